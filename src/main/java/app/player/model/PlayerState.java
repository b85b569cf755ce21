/*
 * Mutable playback state: volume, mute and position have setters, while paused, stopped, repeating
 * and shuffling can only be read.
 */
package app.player.model;

public interface PlayerState {

    int getVolume();

    void setVolume(int volume);

    void setMuted(boolean muted);

    int getPosition();

    boolean isMuted();

    boolean isPaused();

    void setPosition(int seconds);

    boolean isStopped();

    boolean isRepeating();

    boolean isShuffling();
}
