/*
 * Click handler that finishes the WithdrawActivity it was built with, whichever view was clicked.
 */
package app.ad.download;

import android.view.View;

import com.renvatia.singlead.page.home.WithdrawActivity;

public final class WithdrawCloseListener implements View.OnClickListener {

    public final WithdrawActivity activity;

    public WithdrawCloseListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
