/*
 * Builds the profile screen from a data-bound layout and fills its ad container with a feed ad.
 * onCreateView inflates the binding and gives the layout this fragment as its component. Only
 * while the fragment is attached to an activity, it asks the AdLoader to load into the binding's
 * adContainer, with a ProfileBridge callback built on this fragment. The loader belongs to the
 * fragment instance, not to one view, so onDestroy releases it rather than onDestroyView.
 */
package com.renvatia.singlead.page.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.core.feed.loader.AdLoader;
import app.util.StringDecoder;
import app.ad.download.ProfileBridge;

import cn.lloyd.savage.R;

import com.renvatia.singlead.databinding.FragmentProfileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFragment extends Fragment {
    /**
     * One loader per fragment instance, created at construction and destroyed only in onDestroy,
     * so it survives when the fragment's view is destroyed and recreated.
     */
    public final AdLoader adHelper = new AdLoader();
    /**
     * Assigned in onCreateView; each later read checks for null and throws an
     * uninitialized-property exception instead of continuing.
     */
    public FragmentProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The decoded message is used only when the inflater argument is null, in which case the
        // check throws and the throw below is never reached.
        String message = StringDecoder.decode("");
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, message);
            throw null;
        }
        // Inflation uses the fragment's own inflater rather than the argument, and attachToParent
        // is false because the fragment manager attaches the returned root itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_profile, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        FragmentProfileBinding profileBinding = (FragmentProfileBinding) inflated;
        this.binding = profileBinding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Handing this fragment to the layout lets its binding expressions reach fragment members.
        profileBinding.setComponent(this);
        // Without an activity there is no context for the ad, so the view is returned with no ad
        // request.
        if (this.getActivity() != null) {
            AdLoader loader = this.adHelper;
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
            String placementId = StringDecoder.decode("");
            FragmentProfileBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            FrameLayout adContainer = currentBinding.adContainer;
            Intrinsics.checkExpressionValueIsNotNull(adContainer, StringDecoder.decode(""));
            // mask 4: the null argument is replaced by its default value
            AdLoader.load$default(loader, activity, placementId, null, adContainer, new ProfileBridge(this), 4);
        }

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // The root goes back to the fragment manager, which places it in viewGroup.
        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the loader's ad before the fragment's own teardown runs.
        this.adHelper.destroy();
        super.onDestroy();
    }
}
