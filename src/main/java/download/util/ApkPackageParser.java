package download.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.io.File;

/**
 * Reads the package info of a downloaded APK.
 */
public class ApkPackageParser {
    /**
     * The package info of file, or null when it is no parsable APK or there is no context.
     */
    public static PackageInfo parsePackage(DownloadInfo info, File file) {
        Context context = info.getContext();
        if (context == null || file == null || !file.isFile()) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
    }
}
