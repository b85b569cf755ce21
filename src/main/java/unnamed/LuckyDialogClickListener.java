/*
 * Handles three buttons of a LuckyRewardDialog through one click listener keyed by an action code.
 * Action 0 only dismisses the dialog. Action 1 dismisses it and reports the close through the
 * dialog's callback. Action 2 opens AdActivity when adData is present and otherwise behaves like
 * action 1.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.common.LuckyRewardDialog;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyDialogClickListener implements View.OnClickListener {
    // Selects which of the bundled actions this instance runs.
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LuckyRewardDialog dialog = (LuckyRewardDialog) this.target;
                dialog.dismiss();
                return;
            case 1:
                LuckyRewardDialog dialog2 = (LuckyRewardDialog) this.target;
                dialog2.dismiss();
                dialog2.callback.onClosed();
                return;
            case 2:
                LuckyRewardDialog dialog3 = (LuckyRewardDialog) this.target;
                // With ad data present, AdActivity starts while the dialog is neither dismissed
                // nor reported as closed on this path.
                if (dialog3.adData != null) {
                    FragmentActivity activity = dialog3.getActivity();
                    // A dialog with no attached activity fails here with a NullPointerException.
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AdActivity.start(activity);
                    return;
                }
                dialog3.dismiss();
                dialog3.callback.onClosed();
                return;
            default:
                // Other action codes throw a NullPointerException.
                throw null;
        }
    }

    public LuckyDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
