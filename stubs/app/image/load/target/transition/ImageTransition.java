// Stand-in for com.bumptech.glide.request.transition.Transition of an image library copy; it is Glide's own Transition.
package app.image.load.target.transition;

import com.bumptech.glide.request.transition.Transition;

public interface ImageTransition<R> extends Transition<R> {
}
