package app.device.info.source.local;

import app.config.ParcelableQuad;

import com.config.core.data.source.ConfigResolver;

import java.util.ArrayList;
import java.util.List;

/** Items the live home shows before the feature list updates them. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** Six placeholder items: title, tag, description, cover. */
    public static List<ParcelableQuad> defaultItems() {
        List<ParcelableQuad> items = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            items.add(new ParcelableQuad("Item " + i, "", "", ""));
        }
        return items;
    }

    /** Same resolution as {@link ConfigResolver#resolveConfig(String)}. */
    public static String parseFeatures(String features) {
        return ConfigResolver.resolveConfig(features);
    }
}
