/*
 * Dispatches a view click to one of two behaviours on a FeedbackActivity, chosen by the action
 * code given at construction. Action 0 closes the activity. Action 1 reads the feedback text field
 * and shows a toast in either case, then opens AdActivity only when the field holds some text.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.util.StringDecoder;
import download.util.DownloadUtilsKt;

import cn.lloyd.savage.R;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    // Selects which of the bundled actions this instance runs.
    public final int action;
    /**
     * Cast to FeedbackActivity on every click, so the creator must pass one for both action 0 and
     * action 1.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedbackActivity activity = (FeedbackActivity) this.target;
                activity.finish();
                return;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                EditText editText = (EditText) feedbackActivity.findCachedViewById(R.id.content);
                Editable text = editText.getText();
                // A null Editable and a zero-length one are treated alike as empty, so blank
                // feedback never reaches AdActivity.
                boolean isNullOrEmpty = text == null || text.length() == 0;
                if (isNullOrEmpty) {
                    DownloadUtilsKt.showToast(feedbackActivity, StringDecoder.decode(""));
                }
                if (!isNullOrEmpty) {
                    DownloadUtilsKt.showToast(feedbackActivity, StringDecoder.decode(""));
                    AdActivity.start(feedbackActivity);
                    return;
                }
                return;
            default:
                // Any action code other than 0 or 1 throws a NullPointerException here.
                throw null;
        }
    }

    public FeedbackClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
