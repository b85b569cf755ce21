// Stands in for the ad SDK (downloadnew.a.b.b): builds the download model, controller and event config of an ad.
package com.bytedance.sdk.openadsdk.downloadnew.a.b;

import app.download.lib.api.base.config.event.EventConfigBuilder;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;

import com.bytedance.sdk.openadsdk.core.d.l;

import org.json.JSONObject;

public class b {
    public static ModelBuilder a(String url, String tag, l meta, JSONObject extra) {
        return new ModelBuilder(url, meta, extra);
    }

    public static ControllerBuilder a(l meta) {
        return new ControllerBuilder();
    }

    public static ConfigBuilder a(l meta, String tag) {
        return new ConfigBuilder(tag);
    }

    public static class ModelBuilder {
        final String url;
        final l meta;
        final JSONObject extra;

        ModelBuilder(String url, l meta, JSONObject extra) {
            this.url = url;
            this.meta = meta;
            this.extra = extra;
        }

        // The model id is the ad id's hash, so one ad keeps one model.
        public DownloadModel build() {
            long id = meta != null && meta.ag() != null ? meta.ag().hashCode() & 0xffffffffL : (url == null ? 0 : url.hashCode() & 0xffffffffL);
            return new DownloadModel(id, url, meta != null ? meta.Q() : null, extra != null ? extra.toString() : null);
        }
    }

    public static class ControllerBuilder {
        public DownloadController build() {
            return new DownloadController(true);
        }
    }

    public static class ConfigBuilder {
        final String tag;

        ConfigBuilder(String tag) {
            this.tag = tag;
        }

        public DownloadEventConfig build() {
            EventConfigBuilder builder = new EventConfigBuilder();
            builder.tag = tag;
            return builder.build();
        }
    }
}
