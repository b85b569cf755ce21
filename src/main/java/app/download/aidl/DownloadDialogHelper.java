package app.download.aidl;

import android.content.Context;

import app.download.service.handler.DownloadServiceProxy;
import app.service.ipc.AppInstallRecorder;
import char_.long_.do_.int_.if_.download.TaskRegistry;

/**
 * What the install and delete dialogs ask of the engine.
 */
public class DownloadDialogHelper {

    public static volatile DownloadDialogHelper instance;
    public final DownloadServiceProxy service = new DownloadServiceProxy(true);

    public static DownloadDialogHelper getInstance(Context context) {
        DownloadComponentManager.initContext(context);
        if (instance == null) {
            synchronized (DownloadDialogHelper.class) {
                if (instance == null) {
                    instance = new DownloadDialogHelper();
                }
            }
        }
        return instance;
    }

    public AppInstallRecorder getInstallRecorder(int id) {
        TaskRegistry registry = DownloadComponentManager.getTaskManager().findTask(id);
        return registry == null ? null : registry.installRecorder;
    }

    public void resumeTask(int id) {
        service.resumeTask(id);
    }

    public void resumeTaskAsync(final int id) {
        DownloadComponentManager.executeTask(new Runnable() {
            @Override
            public void run() {
                resumeTask(id);
            }
        });
    }
}
