/*
 * An immutable record of a stopped task: its session, whether it was playing, its JSON config and
 * the error code it stopped with. TaskRepository queues these in its pending list.
 */
package app.launch.model;

import app.player.model.MediaItem;

import org.json.JSONObject;

/**
 * A task's session, whether it was running, its config and the error code it stopped with.
 */
public class PlayerStateInfo {
    public final MediaItem session;
    public final boolean playing;
    public final JSONObject config;
    public final int errorCode;

    public PlayerStateInfo(MediaItem session, boolean playing, JSONObject config, int errorCode) {
        this.session = session;
        this.playing = playing;
        this.config = config;
        this.errorCode = errorCode;
    }
}
