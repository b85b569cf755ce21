package app.widget.lucky;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image.load.target.custom.ImageLoadCallback;
import app.image.load.target.transition.ImageTransition;
import app.util.StringDecoder;

import com.renvatia.singlead.widget.LuckyPanelView;

import java.util.Map;

import long_.try_;
import runtime.support.checks.Checks;

public final class PanelBitmapCallback extends ImageLoadCallback {
    public final try_ cacheKey;
    public final LuckyPanelView panelView;

    @Override
    public void onLoadFailed(Drawable resource) {
    }

    @Override
    public void onLoaded(Object obj, ImageTransition transition) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap == null) {
            Checks.throwParameterIsNull(StringDecoder.decode(""));
            throw null;
        }
        Map<Object, Bitmap> cache = panelView.bitmapCache;
        Object key = this.cacheKey.int__2;
        if (key == null) {
            Checks.throwNpe();
            throw null;
        }
        cache.put(key, bitmap);
        panelView.postInvalidate();
    }

    public PanelBitmapCallback(try_ cacheKey, LuckyPanelView panelView) {
        this.cacheKey = cacheKey;
        this.panelView = panelView;
    }
}
