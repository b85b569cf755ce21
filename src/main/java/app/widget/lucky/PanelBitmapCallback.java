/*
 * Glide target that receives a decoded prize bitmap, stores it in the LuckyPanelView's bitmapCache
 * under the first element of the prize pair, and then asks the view to redraw. A failed load
 * leaves the cache unchanged, so no entry is added for that prize.
 */
package app.widget.lucky;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util.StringDecoder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvatia.singlead.widget.LuckyPanelView;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PanelBitmapCallback extends CustomTarget<Bitmap> {
    public final Pair prize;
    public final LuckyPanelView panelView;

    @Override
    public void onLoadFailed(Drawable resource) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (bitmap == null) {
            Intrinsics.checkNotNullParameter(bitmap, StringDecoder.decode(""));
            throw null;
        }
        // postInvalidate, rather than invalidate, lets the redraw request come from any thread;
        // the key must be non-null, or throwNpe throws before the cache is touched.
        Map<Object, Bitmap> cache = panelView.bitmapCache;
        Object key = this.prize.getFirst();
        if (key == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cache.put(key, bitmap);
        panelView.postInvalidate();
    }

    /** The panel holds no view of this target's, so there is nothing to clear. */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public PanelBitmapCallback(Pair prize, LuckyPanelView panelView) {
        this.prize = prize;
        this.panelView = panelView;
    }
}
