package app.ad.download;

import android.view.View;

import com.renvatia.singlead.databinding.FragmentGameHomeBinding;
import com.renvatia.singlead.page.home.GameHomeFragment;
import com.renvatia.singlead.widget.AutoFoldTextView;
import app.util.StringDecoder;
import long_.catch_.for_.case_;

public final class IntroToggleListener implements View.OnClickListener {
    public final GameHomeFragment fragment;

    public IntroToggleListener(GameHomeFragment gameHomeFragment) {
        this.fragment = gameHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentGameHomeBinding binding = this.fragment.binding;
        if (binding == null) {
            case_.if__3(StringDecoder.decode(""));
            throw null;
        }
        AutoFoldTextView autoFoldTextView = binding.introTxt;
        case_.do__7(autoFoldTextView, StringDecoder.decode(""));
        autoFoldTextView.setIsFolded(false);
        case_.do__7(view, StringDecoder.decode(""));
        view.setVisibility(8);
    }
}
