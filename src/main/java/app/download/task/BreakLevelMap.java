/*
 * Builds a static lookup table from ConnectionQuality constants to the codes 1 through 5, with one
 * slot per constant. Slots 0 to 4 are filled in the order POOR, MODERATE, GOOD, EXCELLENT,
 * UNKNOWN, and a slot whose block throws NoSuchFieldError stays at 0.
 */
package app.download.task;

import app.downloader.network.ConnectionQuality;

public class BreakLevelMap {
    public static final int[] $SwitchMap$app$downloader$network$ConnectionQuality = new int[ConnectionQuality.values().length];

    static {
        // Each block reads its constant before writing, so a NoSuchFieldError skips only that
        // slot's write.
        try {
            ConnectionQuality quality = ConnectionQuality.POOR;
            $SwitchMap$app$downloader$network$ConnectionQuality[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionQuality quality = ConnectionQuality.MODERATE;
            $SwitchMap$app$downloader$network$ConnectionQuality[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionQuality quality = ConnectionQuality.GOOD;
            $SwitchMap$app$downloader$network$ConnectionQuality[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionQuality quality = ConnectionQuality.EXCELLENT;
            $SwitchMap$app$downloader$network$ConnectionQuality[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionQuality quality = ConnectionQuality.UNKNOWN;
            $SwitchMap$app$downloader$network$ConnectionQuality[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
