// Stand-in for com.bumptech.glide.util.Executors (obfuscated Glide 4 copy): do__4 = Glide's main-thread executor.
package char_.int_.do_.const_;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class int_ {
    public static final Executor do__4 = Executors.mainThreadExecutor();

    private int_() {
    }
}
