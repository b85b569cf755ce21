/*
 * A mutable holder for one ad task's session, running flag and JSON config.
 */
package app.download.task.store;

import app.player.model.MediaItem;

import org.json.JSONObject;

/**
 * What is known about one ad task: the media session it belongs to, whether it runs, its config.
 */
public class TaskInfo {
    public MediaItem session;
    public boolean playing;
    public JSONObject config;

    /**
     * A task is valid when its session is a live one.
     */
    public boolean isValid() {
        // A null session makes the task invalid without calling isLive.
        return session != null && session.isLive();
    }
}
