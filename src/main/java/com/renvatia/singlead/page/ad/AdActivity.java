/*
 * Opens the reward video page. From an activity it is a plain start; from a fragment it is a start
 * for a result with request code 2, which arrives in that fragment's onActivityResult. onCreate
 * builds an AdSession bound to this activity with a RewardAdListener and starts loading the reward
 * video at once. The rewarded flag is never set in this class.
 */
package com.renvatia.singlead.page.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ad.reward.RewardAdListener;
import app.adsdk.core.base.session.AdSession;
import app.util.StringDecoder;

/** Full-screen reward video page; {@link RewardAdListener} finishes it, with RESULT_OK once rewarded. */
public final class AdActivity extends AppCompatActivity {
    /**
     * CinemaHomeFragment hands every result it gets to its presenter, which receives this code
     * along with the result code.
     */
    public static final int REQUEST_CODE = 2;

    public boolean rewarded;
    public AdSession session;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    public static void startFromFragment(Fragment fragment) {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), AdActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AdSession(this, StringDecoder.decode(""), new RewardAdListener(this));
        session.loadRewardVideo();
    }
}
