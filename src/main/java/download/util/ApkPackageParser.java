/*
 * Holds one static helper that asks the package manager, reached through the download's context,
 * to parse an archive at a file path.
 */
package download.util;

import android.content.pm.PackageInfo;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.io.File;

/**
 * Reads the package info of a downloaded APK.
 */
public class ApkPackageParser {
    /**
     * The package info of file, or null when it is no parsable APK.
     */
    public static PackageInfo parsePackage(DownloadInfo info, File file) {
        // Flags 0 request no optional sections such as activities or signatures.
        return info.getContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
    }
}
