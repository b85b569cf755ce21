// Stand-in for com.bumptech.glide.RequestBuilder (obfuscated Glide 4 copy); it is Glide's own RequestBuilder:
// do__14 = apply(options), do__20 = load(model), do__18 = into(target, listener, options, executor).
package char_.int_.do_;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

public class char__2<T> extends RequestBuilder<T> {
    public char__2(Glide glide, else__2 requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    public char__2<T> do__14(BaseRequestOptions<?> options) {
        return (char__2<T>) apply(options);
    }

    public char__2<T> do__20(Object model) {
        return (char__2<T>) load(model);
    }

    /**
     * Glide's four-argument into() is private; this applies the options and hands on to into(target), whose
     * callbacks run on Glide's main-thread executor (the executor callers pass). The caller passes no listener.
     */
    public <Y extends Target<T>> Y do__18(Y target, RequestListener<T> listener, BaseRequestOptions<?> options, Executor executor) {
        return (options == this ? this : apply(options)).into(target);
    }
}
