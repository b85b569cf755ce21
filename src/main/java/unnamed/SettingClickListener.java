/*
 * Routes clicks on a SettingActivity by action code. Action 0 finishes the activity, and action 1
 * shows a toast without leaving the screen.
 */
package unnamed;

import android.view.View;

import app.util.StringDecoder;
import download.util.DownloadUtilsKt;

import com.renvatia.singlead.page.home.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which of the bundled actions this instance runs.
    public final int action;
    /**
     * Cast to SettingActivity on every click, so it must be one for both actions.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity activity = (SettingActivity) this.target;
                activity.finish();
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) this.target;
                DownloadUtilsKt.showToast(settingActivity, StringDecoder.decode(""));
                return;
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }
    }

    public SettingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
