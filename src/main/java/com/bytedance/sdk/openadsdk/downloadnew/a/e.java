package com.bytedance.sdk.openadsdk.downloadnew.a;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.download.lib.ad.AdDownloader;
import app.download.lib.ad.DownloadConfirmListener;
import app.download.lib.ad.common.GlobalInfo;
import app.download.lib.ad.common.check.DownloadChecker;
import app.download.lib.ad.common.model.ModelManager;
import app.download.lib.ad.event.AdEventLogger;
import app.download.lib.ad.util.ObjectUtils;
import app.download.lib.api.base.Downloader;
import app.download.lib.api.base.config.event.EventConfigBuilder;
import app.download.lib.api.base.model.NativeDownloadModel;
import app.download.lib.core.api.dialog.confirm.ConfirmDialogBuilder;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;
import app.download.lib.core.api.model.EmptyController;
import app.download.lib.core.api.model.EmptyEventConfig;
import app.core.callback.DialogFactory;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.d.l;
import com.bytedance.sdk.openadsdk.core.h.h;
import com.bytedance.sdk.openadsdk.core.i;
import com.bytedance.sdk.openadsdk.core.p;
import com.bytedance.sdk.openadsdk.downloadnew.a.b.b;
import com.bytedance.sdk.openadsdk.downloadnew.core.a;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Handles one ad download. The listener is registered under the download URL with hashCode() as
 * its id, and l() must use the same pair to unbind.
 */
public class e implements a {
    public String b_3;
    public String e_3;
    public WeakReference<Context> a;
    public DownloadModel c;
    public DownloadController f_3;
    public DownloadEventConfig g_3;
    public final l d_3;

    public e(Context context, String downloadUrl, l meta, String tag) {
        this.a = new WeakReference<>(context);
        this.d_3 = meta;
        this.e_3 = tag;
        this.b_3 = downloadUrl;
        this.c = b.a(downloadUrl, tag, meta, null).build();
        this.f_3 = b.a(this.d_3).build();
        this.g_3 = b.a(this.d_3, this.e_3).build();
        // The constructor binds right away, so a new instance already receives download updates.
        a();
    }

    @Override
    public void a() {
        m();
    }

    @Override
    public void b() {
        m();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        // Unbinding comes before the context is dropped. Afterwards k() falls back to p.a().
        l();
        WeakReference<Context> ref = this.a;
        if (ref != null) {
            ref.clear();
            this.a = null;
        }
    }

    @Override
    public void e() {
        // When a(meta) is true, the user sees a popup first. Otherwise the download starts
        // directly. A null meta makes b(null) return at once, so nothing happens.
        if (a(this.d_3)) {
            b(this.d_3);
        } else {
            p();
        }
    }

    @Override
    public void a(int status, a.a_2 state) {
    }

    @Override
    public void f() {
        // The argument is ignored, so this always pauses by URL.
        a(0L);
    }

    @Override
    public void g() {
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public boolean a(boolean flag) {
        return false;
    }

    @Override
    public boolean b(boolean flag) {
        return false;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public void a(TTAppDownloadListener listener) {
    }

    @Override
    public void a(TTAppDownloadListener listener, boolean flag) {
    }

    @Override
    public void a(Activity activity) {
    }

    @Override
    public void a(View view) {
    }

    /**
     * This is synchronized with m() so that bind and unbind on this instance never interleave.
     */
    private synchronized void l() {
        g.d().unbindDownload(this.b_3, hashCode());
    }

    private synchronized void m() {
        if (n()) {
            Downloader downloader = g.d().getDownloader();
            Context context = k();
            long id = this.c.getId();
            String extra = this.c.getExtra();
            int hashCode = hashCode();
            // The cast assumes the downloader is an AdDownloader whenever n() is true.
            AdDownloader adDownloader = (AdDownloader) downloader;
            adDownloader.bindById(context, id, extra, null, hashCode);
        } else {
            g.d().bindDownload(k(), hashCode(), null, this.c);
        }
    }

    private void p() {
        TTCustomController controller = i.d().e();
        if (controller != null && !controller.isCanUseWriteExternal()) {
            // A Throwable during this check is swallowed, and the download then goes ahead.
            try {
                String path = g.a_4;
                String dataDir = Environment.getDataDirectory().getAbsolutePath();
                // Without external write access only paths inside the data directory may be used.
                if (path != null && !path.startsWith(dataDir)) {
                    return;
                }
            } catch (Throwable ignored) {
            }
        }
        if (n()) {
            Downloader downloader = g.d().getDownloader();
            Context context = k();
            DownloadModel model = this.c;
            DownloadEventConfig eventConfig = this.g_3;
            DownloadController downloadController = this.f_3;
            int hashCode = hashCode();
            AdDownloader adDownloader = (AdDownloader) downloader;
            DownloadController storedController = null;
            long id = model.getId();
            DownloadModel cachedModel = ModelManager.Holder.INSTANCE.models.get(id);
            int directFlag = 1;
            // The id is already known as a full or native model, so that download is resumed from
            // its stored state and no dialog is shown.
            if ((cachedModel == null && ModelManager.Holder.INSTANCE.nativeModels.get(Long.valueOf(id)) == null
                    ? 0 : 1) != 0) {
                long modelId = model.getId();
                DownloadModel storedModel = ModelManager.Holder.INSTANCE.models.get(modelId);
                NativeDownloadModel nativeModel = ModelManager.Holder.INSTANCE.nativeModels.get(modelId);
                if (storedModel == null && nativeModel != null) {
                    storedModel = nativeModel.toDownloadModel();
                }
                if (storedModel != null) {
                    DownloadEventConfig storedConfig = ModelManager.Holder.INSTANCE.eventConfigs.get(modelId);
                    DownloadController savedController = ModelManager.Holder.INSTANCE.controllers.get(modelId);
                    // Empty placeholders count as absent so that the defaults below replace them.
                    if (storedConfig instanceof EmptyEventConfig) {
                        storedConfig = null;
                    }
                    if (!(savedController instanceof EmptyController)) {
                        storedController = savedController;
                    }
                    // A full model takes the global defaults. A native-only model rebuilds its
                    // config and controller from the native record.
                    if (nativeModel == null) {
                        if (storedConfig == null) {
                            storedConfig = AdDownloader.defaultEventConfig();
                        }
                        if (storedController == null) {
                            storedController = AdDownloader.defaultController();
                        }
                    } else {
                        if (storedConfig == null) {
                            EventConfigBuilder configBuilder = new EventConfigBuilder();
                            configBuilder.tag = nativeModel.eventTag;
                            configBuilder.label = nativeModel.eventLabel;
                            configBuilder.flag = nativeModel.eventFlag;
                            configBuilder.enabled = false;
                            configBuilder.clickStartLabel = "click_start_detail";
                            configBuilder.clickPauseLabel = "click_pause_detail";
                            configBuilder.clickContinueLabel = "click_continue_detail";
                            configBuilder.clickInstallLabel = "click_install_detail";
                            configBuilder.storageDenyLabel = "storage_deny_detail";
                            storedConfig = configBuilder.build();
                        }
                        if (storedController == null) {
                            storedController = nativeModel.toController();
                        }
                    }
                    // The fallback chains above always leave storedConfig non-null, so this call
                    // is safe.
                    storedConfig.setDownloadScene(1);
                    adDownloader.dispatcher.sendDownload(storedModel.getDownloadUrl(), modelId, 2, storedConfig, storedController);
                }
            } else if (context != null && !TextUtils.isEmpty(model.getDownloadUrl())) {
                adDownloader.dispatcher.bindDownload(context, hashCode, null, model);
                DownloadEventConfig config = ObjectUtils.firstNonNull(new DownloadEventConfig[]{eventConfig, AdDownloader.defaultEventConfig()});
                DownloadController pickedController = ObjectUtils.firstNonNull(new DownloadController[]{downloadController, AdDownloader.defaultController()});
                config.setDownloadScene(1);
                int dialogDisabled = GlobalInfo.getSettings().optInt("disable_lp_dialog", 0) == 1 ? 1 : 0;
                // The download is sent directly when the controller allows the dialog and the
                // checker accepts the model. It is also sent directly when "disable_lp_dialog" is
                // 1. In every other case the confirmation dialog is shown.
                if ((!pickedController.isDialogEnabled() || !DownloadChecker.Holder.INSTANCE.check(model) ? dialogDisabled : directFlag) != 0) {
                    adDownloader.dispatcher.sendDownload(model.getDownloadUrl(), model.getId(), 2, config, pickedController);
                } else {
                    model.getDownloadUrl();
                    GlobalInfo.prepare();
                    DialogFactory dialogFactory = GlobalInfo.getDialogFactory();
                    ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(context);
                    dialogBuilder.title = model.getName();
                    dialogBuilder.message = "\u786e\u8ba4\u8981\u4e0b\u8f7d\u6b64\u5e94\u7528\u5417\uff1f";
                    dialogBuilder.positiveText = "\u786e\u8ba4";
                    dialogBuilder.negativeText = "\u53d6\u6d88";
                    // The download starts only from the listener, after the user confirms.
                    dialogBuilder.listener = new DownloadConfirmListener(adDownloader, model, config, pickedController);
                    dialogBuilder.type = 0;
                    dialogFactory.createDialog(dialogBuilder.build()).show();
                    AdEventLogger.Holder.INSTANCE.sendEvent("landing_download_dialog_show", model, config, pickedController);
                }
            }
        } else {
            // When n() is false, the generic downloader uses the URL given at construction, with
            // action 2.
            g.d().sendDownload(this.b_3, this.c.getId(), 2, this.g_3, this.f_3);
        }
    }

    /**
     * This logs "pop_up" before the dialog appears. Confirming starts p() and logs
     * "pop_up_download". Cancelling logs "pop_up_cancel". The b() callback does nothing.
     */
    private void b(l meta) {
        if (meta == null) {
            return;
        }
        String appName = meta.Q();
        String displayName = f.a(meta);
        k extra = meta.U();
        // When meta has no extra, an empty string is passed.
        String extraValue = extra != null ? extra.a() : "";
        boolean isInteractionType4 = meta.T() == 4;
        com.bytedance.sdk.openadsdk.c.d.b(p.a(), meta, this.e_3, "pop_up", o());
        com.bytedance.sdk.openadsdk.utils.g.a(meta.ag(), appName, new com.bytedance.sdk.openadsdk.utils.g.a() {
            @Override
            public void a() {
                e.this.p();
                com.bytedance.sdk.openadsdk.c.d.b(p.a(), meta, e.this.e_3, "pop_up_download", e.this.o());
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
                com.bytedance.sdk.openadsdk.c.d.b(p.a(), meta, e.this.e_3, "pop_up_cancel", e.this.o());
            }
        }, displayName, extraValue, isInteractionType4);
    }

    /**
     * This returns true, meaning the popup path, only when meta is null or L() is non-zero.
     */
    private boolean a(l meta) {
        boolean popupOff = true;
        if (meta == null) {
            return true;
        }
        if (meta.L() != 0) {
            popupOff = false;
        }
        return !popupOff;
    }

    public void a(long value) {
        g.d().setDownloadPaused(this.b_3, true);
    }

    private Context k() {
        WeakReference<Context> ref = this.a;
        // If the weak reference was cleared by d() or by GC, the fallback is p.a().
        return (ref == null || ref.get() == null) ? p.a() : this.a.get();
    }

    private boolean n() {
        // Without an ad config, the generic downloader path is used.
        h adConfig = p.h();
        return adConfig != null && adConfig.q();
    }

    private JSONObject o() {
        JSONObject params = new JSONObject();
        try {
            // The result always carries download_type 3. A failed put is only logged, and the
            // object is still returned.
            params.put("download_type", 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }
}
