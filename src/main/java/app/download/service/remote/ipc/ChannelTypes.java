/*
 * Defines the three listener channels and turns a received ordinal back into its constant.
 */
package app.download.service.remote.ipc;

/**
 * Listener channels of a task. The ordinal crosses the binder, so the order is fixed.
 */
public class ChannelTypes {

    public enum ChannelType {
        MAIN, SUB, NOTIFICATION
    }

    /** Maps an ordinal back to its channel. */
    public static ChannelType fromIndex(int index) {
        // Index 1 gives SUB; any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return ChannelType.values()[index];
    }
}
