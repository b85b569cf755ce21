/*
 * Declares the operations on one download: lifecycle calls for cancelling, resetting, pausing,
 * checking whether it is finished, checking status and reading the downloaded byte count, plus
 * setters for callbacks, task info, total size and context. Each setter returns a
 * DownloadController, so configuration calls can be chained in one expression.
 */
package app.download.task;

import android.content.Context;

import app.core.callback.AppHolder;
import app.core.callback.SuccessCallback;
import app.core.callback.BooleanCallback;
import app.player.model.MediaItem;
import app.player.model.PlayerEventListener;
import app.player.model.PlayerState;

public interface DownloadController {
    void cancel();

    boolean isFinished();

    void reset();

    long getDownloadedBytes();

    boolean isStatusOk(int i);

    void setStatus(int i);

    void setPaused(boolean z);

    DownloadController setErrorCallback(int i, PlayerEventListener playerEventListener);

    DownloadController setPauseCallback(PlayerState playerState);

    DownloadController setRetryCallback(BooleanCallback booleanCallback);

    DownloadController setStartCallback(AppHolder appHolder);

    DownloadController setSuccessCallback(SuccessCallback successCallback);

    DownloadController setTaskInfo(MediaItem mediaItem);

    DownloadController setTotalSize(long j);

    DownloadController withContext(Context context);
}
