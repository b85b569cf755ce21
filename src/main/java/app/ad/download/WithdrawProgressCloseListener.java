/*
 * Click handler that finishes the WithdrawProgressActivity it was built with, closing that screen
 * when the bound view is tapped.
 */
package app.ad.download;

import android.view.View;

import com.renvatia.singlead.page.home.WithdrawProgressActivity;

public final class WithdrawProgressCloseListener implements View.OnClickListener {
    public final WithdrawProgressActivity activity;

    public WithdrawProgressCloseListener(WithdrawProgressActivity withdrawProgressActivity) {
        this.activity = withdrawProgressActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
