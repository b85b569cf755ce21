/*
 * Describes one playable item through its identity, its location (URL, path, headers, source),
 * descriptive text and tags, flags such as live, local, video, restricted and autoplay, and its
 * timing and ordering values. withTitle is the only member that takes an argument, and every other
 * member is a getter.
 */
package app.player.model;

import app.core.media.player.api.session.PlaybackInfo;
import app.core.media.player.api.session.TrackInfo;
import app.core.media.service.internal.source.MediaSource;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Interface that represents a playable media item in the player.
 */
public interface MediaItem {

    /**
     * Returns a MediaItem carrying the given title; the interface does not say whether the result
     * is this instance or a new one.
     */
    MediaItem withTitle(String title);

    String getId();

    List<String> getTags();

    List<String> getGenres();

    String getUrl();

    int getTrackNumber();

    PlaybackInfo getPlaybackInfo();

    /**
     * Start time, end time and duration are longs, while offset, position, sort order and track
     * number are ints, so code that mixes them widens the ints.
     */
    long getStartTime();

    boolean isRestricted();

    String getTitle();

    JSONObject getMetadata();

    long getEndTime();

    MediaSource getSource();

    long getDuration();

    int getOffset();

    String getMimeType();

    String getLabel();

    String getPath();

    String getThumbnailUrl();

    Map<String, String> getHeaders();

    boolean isLive();

    boolean isLocal();

    boolean isAutoPlay();

    String getProviderName();

    boolean isAvailable();

    String getMediaId();

    JSONObject getExtras();

    boolean isPlaying();

    int getSortOrder();

    String getAlbum();

    boolean isVideo();

    int getPosition();

    String getArtist();

    String getDescription();

    String getLanguage();

    TrackInfo getTrackInfo();
}
