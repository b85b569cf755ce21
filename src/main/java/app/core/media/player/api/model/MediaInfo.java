package app.core.media.player.api.model;

import org.json.JSONObject;

/**
 * Read and write view of one media entry's descriptive fields.
 */
public interface MediaInfo {

    String getUrl();

    void setIndex(int index);

    void setUrl(String url);

    String getTitle();

    String getDescription();

    String getArtist();

    String getAlbum();

    String getGenre();

    String getLyrics();

    String getCopyright();

    String getComposer();

    Object getTag();

    int getDuration();

    boolean isPlaying();

    boolean isLive();

    JSONObject getMetadata();

    JSONObject getExtras();
}
