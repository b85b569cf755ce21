/*
 * Receives repeated progress updates and a final completion, each carrying a non-null
 * ProgressInfo.
 */
package app.core.callback;

import androidx.annotation.NonNull;

import app.core.media.player.api.session.ProgressInfo;

public interface ProgressListener {

    void onProgress(@NonNull ProgressInfo progress);
    void onComplete(@NonNull ProgressInfo progress);
}
