/*
 * Builds the prize dialog from fields the caller sets before showing it: title, result text and an
 * optional icon. Its three buttons each get a LuckyDialogClickListener holding this dialog and a
 * number, 0, 1 or 2, that tells them apart. The OnDismissListener passed in is stored as callback;
 * this class itself never calls it.
 */
package com.renvatia.singlead.page.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lloyd.savage.R;

import unnamed.LuckyDialogClickListener;

/** Shows the prize the lucky panel stopped on, with close, continue and "watch ad" buttons. */
public final class LuckyRewardDialog extends BaseDialogFragment {
    public final OnDismissListener callback;
    public String title;
    public String resultText;
    // Drawable id of the prize icon.
    public Integer resultValue;
    // The ad behind the "watch ad" button; without one that button closes the dialog.
    public Object adData;

    public LuckyRewardDialog(OnDismissListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View root = inflater.inflate(R.layout.dialog_lucky_reward, container, false);
        ((TextView) root.findViewById(R.id.title)).setText(title);
        ((TextView) root.findViewById(R.id.msg)).setText(resultText);
        // With no icon id, the layout's own image stays in place.
        if (resultValue != null) {
            ((ImageView) root.findViewById(R.id.rewardIcon)).setImageResource(resultValue);
        }
        // Close, continue and the ad button share one listener class and are told apart only by 0,
        // 1 and 2. Keep each number paired with its button.
        root.findViewById(R.id.rewardClose).setOnClickListener(new LuckyDialogClickListener(0, this));
        root.findViewById(R.id.rewardContinue).setOnClickListener(new LuckyDialogClickListener(1, this));
        root.findViewById(R.id.btn).setOnClickListener(new LuckyDialogClickListener(2, this));
        return root;
    }

    /** Told when the dialog is closed so the lottery can go on. */
    public interface OnDismissListener {
        void onClosed();
    }
}
