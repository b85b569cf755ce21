package app.core.callback;

import app.core.media.player.api.model.MediaInfo;
import app.player.model.MediaItem;
import app.player.model.PlayerState;

/**
 * Action that receives a media item together with its media info
 * and the player state.
 */
public interface RequestAction {

    /**
     * Receives item, info and state together and returns nothing.
     */
    void perform(MediaItem item, MediaInfo info, PlayerState state);
}
