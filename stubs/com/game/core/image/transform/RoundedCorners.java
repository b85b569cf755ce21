// Stand-in for the rounded-corner Glide transformation of an image library copy (com.game.core.image.transform)
// that is not available; the rounding is handed on to Glide's own TransformationUtils.roundedCorners, as Glide's
// RoundedCorners does. All four corners are rounded; margin and cornerType are kept for the cache key only.
package com.game.core.image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RoundedCorners extends BitmapTransformation {
    private static final String ID = "com.game.core.image.transform.RoundedCorners";
    public final int radius;
    public final int margin;
    public final int cornerType;

    public RoundedCorners(int radius, int margin, int cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedCorners)) {
            return false;
        }
        RoundedCorners that = (RoundedCorners) other;
        return radius == that.radius && margin == that.margin && cornerType == that.cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * (radius * 961 + margin * 31 + cornerType);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + margin + "," + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
