/*
 * Click handler that unfolds the intro text of a GameHomeFragment and then hides the view that was
 * clicked, so the control stays hidden unless other code shows it again.
 */
package app.ad.download;

import android.view.View;

import com.renvatia.singlead.databinding.FragmentGameHomeBinding;
import com.renvatia.singlead.page.home.GameHomeFragment;
import com.renvatia.singlead.widget.AutoFoldTextView;
import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class IntroToggleListener implements View.OnClickListener {
    public final GameHomeFragment fragment;

    public IntroToggleListener(GameHomeFragment gameHomeFragment) {
        this.fragment = gameHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentGameHomeBinding binding = this.fragment.binding;
        // The binding is set by the fragment; a click that arrives before it exists throws an
        // uninitialized-property exception and touches no view.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        AutoFoldTextView autoFoldTextView = binding.introTxt;
        Intrinsics.checkExpressionValueIsNotNull(autoFoldTextView, StringDecoder.decode(""));
        autoFoldTextView.setIsFolded(false);
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        // GONE, unlike INVISIBLE, removes the view from layout, so it takes up no space once the
        // text is unfolded.
        view.setVisibility(View.GONE);
    }
}
