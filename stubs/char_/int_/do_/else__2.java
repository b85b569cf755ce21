// Stand-in for com.bumptech.glide.RequestManager (obfuscated Glide 4 copy): int__2 = the Glide, new__2 = the context,
// break__2 = RequestManager's DECODE_TYPE_BITMAP options. Requests go through Glide's own RequestManager.
package char_.int_.do_;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class else__2 {
    public static final RequestOptions break__2 = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final Glide int__2;
    public final RequestManager manager;
    public final Context new__2;

    public else__2(Glide glide, RequestManager manager, Context context) {
        this.int__2 = glide;
        this.manager = manager;
        this.new__2 = context;
    }
}
