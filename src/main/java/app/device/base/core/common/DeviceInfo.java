package app.device.base.core.common;

/**
 * Stand-in for the hex decoder of hidden strings: it decodes NOTHING; fromHex returns its argument unchanged.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String fromHex(String hex) {
        return hex;
    }
}
