package app.ad.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.EarnFragment;
import app.util.StringDecoder;
import long_.catch_.for_.case_;

public final class EarnAdClickListener implements View.OnClickListener {
    public final EarnFragment fragment;

    public EarnAdClickListener(EarnFragment earnFragment) {
        this.fragment = earnFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            case_.if__4();
            throw null;
        }
        case_.do__7(activity, StringDecoder.decode(""));
        AdActivity.start(activity);
    }
}
