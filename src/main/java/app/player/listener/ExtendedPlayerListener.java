package app.player.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.media.player.api.model.MediaInfo;
import app.player.model.MediaItem;
import app.player.model.PlayerState;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.core.media.service.internal.request.RequestCallback;

/**
 * Its state change also carries media info, and it adds download, request and message callbacks.
 */
public interface ExtendedPlayerListener {

    /**
     * @param item The media item.
     * @param state The player state, may be null.
     * @param info The media info, may be null.
     */
    void onStateChanged(@NonNull MediaItem item, @Nullable PlayerState state, @Nullable MediaInfo info);

    void onDownloadInfo(@NonNull DownloadInfo info);

    /**
     * @param info The download info.
     * @param callback The callback to notify.
     * @param url The URL for the request.
     */
    void onRequest(@NonNull DownloadInfo info, RequestCallback callback, String url);

    void onMessage(@NonNull DownloadInfo info, String message);

    /**
     * Unlike the other download callbacks, info may be null here.
     */
    void onError(@Nullable DownloadInfo info, String message);

}
