/*
 * Click handler that sends every click to the presenter of the stored GameHomeFragment.
 */
package app.ad.download;

import android.view.View;

import com.renvatia.singlead.page.home.GameHomeFragment;

public final class GameHomeClickListener implements View.OnClickListener {
    public final Object cover;
    public final GameHomeFragment fragment;

    public GameHomeClickListener(int index, Object cover, GameHomeFragment gameHomeFragment, int coverHeight, int coverMargin) {
        this.cover = cover;
        this.fragment = gameHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // The presenter always receives null, not the clicked view, so it cannot tell which cover
        // was tapped.
        GameHomeFragment.presenterOf(this.fragment).onClick(null);
    }
}
