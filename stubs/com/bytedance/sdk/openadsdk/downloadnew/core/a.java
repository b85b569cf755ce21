// Stands in for the ad SDK (downloadnew.core.a): the download handler interface the SDK creates for an app-download ad.
package com.bytedance.sdk.openadsdk.downloadnew.core;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public interface a {
    void a();

    void b();

    void c();

    void d();

    void e();

    void a(int status, a_2 state);

    void f();

    void g();

    boolean h();

    boolean a(boolean flag);

    boolean b(boolean flag);

    boolean i();

    boolean j();

    void a(TTAppDownloadListener listener);

    void a(TTAppDownloadListener listener, boolean flag);

    void a(Activity activity);

    void a(View view);

    interface a_2 {
    }
}
