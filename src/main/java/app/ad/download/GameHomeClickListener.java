package app.ad.download;

import android.view.View;

import com.renvatia.singlead.page.home.GameHomeFragment;

public final class GameHomeClickListener implements View.OnClickListener {
    public final Object source;
    public final GameHomeFragment fragment;

    public GameHomeClickListener(int kind, Object source, GameHomeFragment gameHomeFragment, int extra, int flags) {
        this.source = source;
        this.fragment = gameHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        GameHomeFragment.viewModelOf(this.fragment).onClick(null);
    }
}
