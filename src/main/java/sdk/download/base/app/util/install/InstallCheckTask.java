/*
 * Runnable that reports an install result of 1 for a finished download once its file exists on
 * disk and parses into package info. It reads the shared install listener from
 * InstallCallbackHolder and the task's recorder from DownloadDialogHelper by task id. It returns
 * without reporting when both are absent, the file is missing, or parsing yields null.
 */
package sdk.download.base.app.util.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.download.aidl.DownloadDialogHelper;

import app.service.ipc.AppInstallRecorder;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import sdk.download.base.callback.InstallListener;

import download.util.ApkPackageParser;
import download.util.InstallCallbackHolder;

import java.io.File;

public final class InstallCheckTask implements Runnable {

    public final Context context;
    public final DownloadInfo task;
    public final int mode;

    public InstallCheckTask(Context context, DownloadInfo task, int mode) {
        this.context = context;
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        InstallListener listener = InstallCallbackHolder.getInstance().installListener;
        AppInstallRecorder installRecorder = DownloadDialogHelper.getInstance(context).getInstallRecorder(task.getId());
        // Either the listener or the recorder alone is enough to go on, and no file or parse work
        // is done when neither would receive the result.
        if (listener == null && installRecorder == null) {
            return;
        }

        File file = new File(task.savePath, task.fileName);
        if (!file.exists()) {
            return;
        }

        // Any exception from parsing or from the callbacks is printed and swallowed, so run never
        // throws; if onInstallResult throws, the recorder update is skipped.
        try {
            PackageInfo packageInfo = ApkPackageParser.parsePackage(task, file);
            if (packageInfo == null) {
                return;
            }
            // Mode 1 always reports the package name parsed from the APK
            String appName;
            if (mode == 1 || TextUtils.isEmpty(task.appName)) {
                appName = packageInfo.packageName;
            } else {
                appName = task.appName;
            }

            if (listener != null) {
                listener.onInstallResult(task.getId(), 1);
            }

            if (installRecorder != null) {
                installRecorder.update(1, task, appName, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
