package app.core.media.service.internal.source;

/**
 * Where a media item comes from (type only: nothing in the app reads it).
 */
public interface MediaSource {
}
