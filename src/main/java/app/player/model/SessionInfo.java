/*
 * Holds fixed media info in public, mutable fields and serves the MediaInfo getters from them. An
 * instance comes from the public no-argument constructor, which leaves every field at its Java
 * default, or from the private constructor, which copies a SessionInfoBuilder. The builder mirrors
 * all eleven fields as public fields. Description, metadata and extras always come back null and
 * duration always comes back 0, whatever was set.
 */
package app.player.model;

import app.core.media.player.api.model.MediaInfo;

import org.json.JSONObject;

@Deprecated
public class SessionInfo implements MediaInfo {
    public String title;
    public boolean playing;
    public String artist;
    public String album;
    public String genre;
    public String lyrics;
    public String copyright;
    public String composer;
    public Object tag;
    public boolean live;

    public String url;

    /**
     * Copies each of the eleven builder fields one to one; a field added to both classes must also
     * be copied here, or it stays at its default.
     */
    private SessionInfo(SessionInfoBuilder builder) {
        title = builder.title;
        playing = builder.playing;
        artist = builder.artist;
        album = builder.album;
        genre = builder.genre;
        lyrics = builder.lyrics;
        copyright = builder.copyright;
        composer = builder.composer;
        tag = builder.tag;
        live = builder.live;
        url = builder.url;
    }

    /**
     * Leaves strings and tag null and both booleans false; callers then assign the public fields
     * directly.
     */
    public SessionInfo() {
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Has an empty body, so the index passed in is not stored anywhere.
     */
    @Override
    public void setIndex(int index) {

    }

    @Override
    public void setUrl(String url) {

    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public String getAlbum() {
        return album;
    }

    @Override
    public String getGenre() {
        return genre;
    }

    @Override
    public String getLyrics() {
        return lyrics;
    }

    @Override
    public String getCopyright() {
        return copyright;
    }

    @Override
    public String getComposer() {
        return composer;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    /**
     * Always returns 0, whatever the builder or the fields hold.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isLive() {
        return live;
    }

    @Override
    public JSONObject getMetadata() {
        return null;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    /**
     * Plain holder of public fields matching SessionInfo; its values reach a SessionInfo only
     * through the private constructor.
     */
    public final static class SessionInfoBuilder {
        public String title;
        public boolean playing;
        public String artist;
        public String album;
        public String genre;
        public String lyrics;
        public String copyright;
        public String composer;
        public Object tag;
        public boolean live;
        public String url;

        public SessionInfoBuilder() {
        }

    }
}
