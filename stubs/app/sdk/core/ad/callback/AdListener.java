// Stand-in for the ad SDK's feed-ad callback (app.sdk.core.ad.callback.AdListener).
package app.sdk.core.ad.callback;

import java.util.Map;

public interface AdListener {
    void onNotice(String str);

    void onRelease();

    void onReport(String str, int first, int second, Map<String, ? extends Object> map);

    void onWarning(String str);

    void onConfirm(String str);

    void onCancel(String str);

    void onEvent(String str, String detail);
}
