/*
 * Stateless static helpers for the download engine. They tell which process the code runs in from
 * its name, start the download service, sum the bytes held by a task's segments, and check that a
 * finished file exists. They also build and compare the conditional and range request headers that
 * are kept as TaskKey lists. Both process checks go through processName.
 */
package ipc.kotlin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.download.aidl.DownloadComponentManager;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.TaskKey;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process checks and small helpers of the download engine.
 */
public class CacheUtilsKt {

    /**
     * Prefers Application.getProcessName and falls back to the package name of the
     * DownloadComponentManager context when that name is empty. Returns null when neither is
     * known, and the two checks below read null in opposite ways.
     */
    public static String processName() {
        String name = Application.getProcessName();
        if (TextUtils.isEmpty(name)) {
            Context context = DownloadComponentManager.getContext();
            name = context == null ? null : context.getPackageName();
        }
        return name;
    }

    /** True in the app's own process (no ":suffix"). */
    public static boolean isMainProcess() {
        String name = processName();
        // A null name counts as the main process, so code that cannot tell which process it is in
        // behaves as it would in the app's own process.
        return name == null || !name.contains(":");
    }

    /** True in the ":downloader" process that hosts IndependentProcessDownloadService. */
    public static boolean isDownloadProcess() {
        String name = processName();
        // Here a null name gives false, so an unknown process is never taken for the downloader.
        return name != null && name.endsWith(":downloader");
    }

    /**
     * Brings the download service up unless auto boot is switched off.
     */
    public static void initService(Context context) {
        DownloadComponentManager.initContext(context);
        if (!DownloadComponentManager.isNotAutoBootService()) {
            DownloadComponentManager.startDownloadService();
        }
    }

    /**
     * A null list and null entries add nothing, so a missing or empty list gives 0. For example,
     * segments holding 100 and 250 bytes plus a null entry give 350.
     */
    public static long sumChunkBytes(List<CacheSegment> segments) {
        long sum = 0;
        if (segments != null) {
            for (CacheSegment segment : segments) {
                if (segment != null) {
                    sum += segment.getDownloadedBytes();
                }
            }
        }
        return sum;
    }

    /**
     * True when a succeeded task's file is on disk.
     */
    public static boolean fileExists(int status, String savePath, String fileName) {
        // Any status other than -3, or an empty directory or file name, answers false without
        // touching the disk.
        if (status != -3 || TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        return new File(savePath, fileName).exists();
    }

    /**
     * Request headers for a HEAD/GET: If-None-Match from the etag, If-Modified-Since, and a Range from the byte
     * offsets (end 0 = open-ended); none when nothing is given.
     */
    public static List<TaskKey> buildTaskKeys(String etag, String lastModified, long start, long end) {
        List<TaskKey> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(etag)) {
            keys.add(new TaskKey("If-None-Match", etag));
        }
        if (!TextUtils.isEmpty(lastModified)) {
            keys.add(new TaskKey("If-Modified-Since", lastModified));
        }
        // Range is added only when an offset is set. Start 100 with end 0 gives bytes=100-, start
        // 0 with end 499 gives bytes=0-499, and start 0 with end 0 adds no Range header.
        if (start > 0 || end > 0) {
            keys.add(new TaskKey("Range", "bytes=" + start + "-" + (end > 0 ? String.valueOf(end) : "")));
        }
        return keys;
    }

    /**
     * Two header lists match when they hold the same name/value pairs in order; null counts as
     * empty.
     */
    public static boolean taskKeysMatch(List<TaskKey> first, List<TaskKey> second) {
        // Sizes are compared first so the loop can index both lists by the same position. A null
        // list reaches the loop only when both sizes are 0, and then the loop body never runs.
        int size = first == null ? 0 : first.size();
        int otherSize = second == null ? 0 : second.size();
        if (size != otherSize) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            TaskKey header = first.get(i);
            TaskKey otherHeader = second.get(i);
            // TextUtils.equals treats two nulls as equal, so a null name or value matches a null
            // in the same place.
            if (!TextUtils.equals(header.name, otherHeader.name) || !TextUtils.equals(header.value, otherHeader.value)) {
                return false;
            }
        }
        return true;
    }
}
