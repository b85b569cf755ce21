package app.core.media.player.api.session;

/**
 * Progress of one task: the error code it carries and the percent done (0..100).
 */
public class ProgressInfo {
    public final int errorCode;
    public final int percent;

    public ProgressInfo(int errorCode, int percent) {
        this.errorCode = errorCode;
        this.percent = percent;
    }
}
