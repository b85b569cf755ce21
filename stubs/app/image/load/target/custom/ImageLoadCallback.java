// Stand-in for com.bumptech.glide.request.target.CustomTarget of an image library copy; it is Glide's own
// CustomTarget: onLoaded = onResourceReady, onLoadFailed is CustomTarget's.
package app.image.load.target.custom;

import android.graphics.drawable.Drawable;

import app.image.load.target.transition.ImageTransition;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageLoadCallback<T> extends CustomTarget<T> {

    public abstract void onLoaded(Object resource, ImageTransition transition);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onLoaded(resource, transition == null ? null : (ImageTransition<T>) transition::transition);
    }

    /** Subclasses hold no view of their own, so there is nothing to clear. */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
