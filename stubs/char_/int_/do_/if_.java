// Stand-in for com.bumptech.glide.Glide (obfuscated Glide 4 copy): if__3(context) = Glide.with(context), handed on to Glide.
package char_.int_.do_;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class if_ {
    private if_() {
    }

    public static else__2 if__3(Context context) {
        return new else__2(Glide.get(context), Glide.with(context), context);
    }
}
