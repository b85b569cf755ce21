/*
 * Shows a themed dialog with a title, a message and one button, and can load an ad into a
 * container below them. The constructor resolves defaulted arguments from a bit mask. onCreate
 * applies cancelability to the window, inflates the layout and fills the three text views. It then
 * either starts the AdLoader with a size map and a listener, or hides the ad container. The
 * listener forwards show and request events to MyApplication.AdLauncher.launchAd. Pressing the
 * button runs the confirm callback and then dismiss, which destroys the loader, closes the dialog
 * and finally runs the dismiss callback if one is set.
 */
package app.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.util.StringDecoder;
import app.sdk.ad.core.listener.AdListener;
import app.sdk.ad.core.loader.AdLoader;

import cn.lloyd.savage.R;

import com.renvatia.singlead.utils.MyApplication;
import com.renvatia.singlead.widget.AdPowerTextView;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;


public final class AdDialog extends Dialog {

    public final Activity activity;
    public final Function0<Unit> confirmCallback;
    public final Function0<Unit> dismissCallback;
    /**
     * When true, onCreate loads an ad into adContainer; when false it removes the container from
     * the layout.
     */
    public final boolean showAd;
    public final String buttonText;
    public final SpannableStringBuilder message;
    public final String title;
    /**
     * Applied in onCreate both to back-key cancel and to touch-outside cancel.
     */
    public final boolean cancelable;

    /**
     * In defaults, bit 8 replaces buttonText, bit 0x10 forces cancelable to false, bit 0x20 forces
     * showAd to true and bit 0x40 drops dismissCallback. For example, defaults 0x30 gives
     * cancelable false and showAd true whatever was passed. title, message and confirmCallback are
     * never replaced.
     */
    public AdDialog(Activity activity, String title, SpannableStringBuilder message, String buttonText,
                    boolean cancelable, boolean showAd, Function0<Unit> dismissCallback,
                    Function0<Unit> confirmCallback,
                    int defaults
    ) {
        super(activity,R.style.Theme_Light_NoTitle_Dialog);
        // each set bit in defaults replaces the matching argument with its default value
        String buttonText1 = (defaults & 8) != 0 ? StringDecoder.decode("") : buttonText;
        cancelable = (defaults & 0x10) == 0 ? cancelable : false;
        showAd = (defaults & 0x20) != 0 ? true : showAd;
        dismissCallback = (defaults & 0x40) != 0 ? null : dismissCallback;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText1;
        this.cancelable = cancelable;
        this.showAd = showAd;
        this.dismissCallback = dismissCallback;
        this.confirmCallback = confirmCallback;
        // Each dialog creates its own loader, and dismiss releases it.
        this.adLoader = new AdLoader();
    }


    public final AdLoader adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        // The cancel flags are set only when the window and its window manager exist; otherwise
        // the dialog keeps its default cancel behaviour.
        if (window != null && window.getWindowManager() != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setCancelable(this.cancelable);
            this.setCanceledOnTouchOutside(this.cancelable);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_simple, null, false));
        ((AdPowerTextView)this.findViewById(R.id.title))
                .setText(this.title);
        ((AdPowerTextView)this.findViewById(R.id.msg))
                .setText(this.message);
        ((AdPowerTextView)this.findViewById(R.id.btn))
                .setText(this.buttonText);
        // In the code shown, this listener is the only place that runs confirmCallback.
        this.findViewById(R.id.btn)
                .setOnClickListener(new AdDialog.ConfirmClickListener());
        if (this.showAd) {
            // The size map carries the values 300 and 150 under decoded keys, and the anonymous
            // listener receives the events of this one load.
            this.adLoader.load(this.activity, StringDecoder.decode(""), MapsKt.mapOf(new Pair[]{
                    new Pair<>(StringDecoder.decode(""), 300),
                    new Pair<>(StringDecoder.decode(""), 150)
            }), (FrameLayout)this.findViewById(R.id.adContainer), new AdListener() {
                /**
                 * 广告加载错误
                 */
                @Override
                public void onAdError(@NonNull String name, String error) {
                }

                /**
                 * 广告被点击
                 */
                @Override
                public void onAdClick(@NonNull String name) {
                }

                /**
                 * 广告展示
                 */
                @Override
                public void onAdShow(String name) {
                    // Each time the ad is shown, the launcher is called with two decoded strings,
                    // no extras and the flag 8.
                    MyApplication.AdLauncher.launchAd(MyApplication.Companion, AdDialog.this.activity, StringDecoder.decode(""), StringDecoder.decode(""), null, 8);
                }

                /**
                 * 广告关闭
                 */
                @Override
                public void onAdClose(@NonNull String name) {
                }

                /**
                 * 广告请求
                 */
                @Override
                public void onAdRequest(String name, int width, int height, Map<String, ? extends Object> localExtra) {
                    // Height and width go in first as strings, so a localExtra key equal to either
                    // one replaces it. localExtra and each of its values must be non-null, since
                    // the entries are read through entrySet and toString.
                    Map<String, Object> extras = MapsKt.hashMapOf(new Pair[]{
                            new Pair<>(StringDecoder.decode(""), String.valueOf(height)),
                            new Pair<>(StringDecoder.decode(""), String.valueOf(width))
                    });
                    for (Map.Entry<String, ? extends Object> extraEntry : localExtra.entrySet())
                        extras.put(extraEntry.getKey(), extraEntry.getValue().toString());
                    // The request path passes null as the second string, the merged extras and
                    // flag 4, where the show path passes flag 8.
                    MyApplication.AdLauncher.launchAd(MyApplication.Companion, AdDialog.this.activity, StringDecoder.decode(""), null, extras, 4);
                }

                /**
                 * 广告跳过
                 */
                @Override
                public void onAdSkip(@NonNull String name) {
                }

                /**
                 * 广告加载成功
                 */
                @Override
                public void onAdLoaded() {
                }
            });
        } else {
            // GONE frees the container's space in the layout rather than leaving a blank area.
            this.findViewById(R.id.adContainer).setVisibility(View.GONE);
        }

    }

    @Override
    public void dismiss() {
        // The loader is destroyed before the dialog closes, on every call to dismiss, including
        // the one made by the confirm button.
        this.adLoader.destroy();
        super.dismiss();
        // Runs after super.dismiss, so the dialog is already closed; the callback is null when bit
        // 0x40 was set in defaults.
        if (this.dismissCallback != null) {
            this.dismissCallback.invoke();
        }

    }

    /**
     * Confirm runs before dismiss, so the confirm callback fires first and the dismiss callback
     * second; confirmCallback must be non-null or the click throws.
     */
    private final class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AdDialog.this.confirmCallback.invoke();
            AdDialog.this.dismiss();
        }
    }
}
