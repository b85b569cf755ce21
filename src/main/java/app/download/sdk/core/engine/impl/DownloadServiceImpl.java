/*
 * The same holder contract for an engine running in this process. Registering and dispatching call
 * the task manager directly, binding starts the download service, and there is no binder to pass
 * on or unbind.
 */
package app.download.sdk.core.engine.impl;

import app.download.aidl.ProcessApi;
import app.download.sdk.core.engine.aidl.AppHolder;
import app.download.sdk.core.service.component.ServiceHolderImpl;
import char_.long_.do_.int_.if_.download.TaskRegistry;

/**
 * Service holder of the in-process engine: tasks go straight to the task manager.
 */
public class DownloadServiceImpl extends ServiceHolderImpl {

    @Override
    public void restoreTask(TaskRegistry registry) {
        AppHolder.getTaskManager().restoreTask(registry);
    }

    @Override
    public void dispatchTask(TaskRegistry registry) {
        // Unlike register, this starts the task rather than only restoring its registry.
        AppHolder.getTaskManager().startTask(registry);
    }

    @Override
    public void setProcessApi(ProcessApi api) {
        // in process: no binder to hand on
    }

    @Override
    public void register(TaskRegistry registry) {
        // Registering is the same call as restoring, so no task is started here.
        restoreTask(registry);
    }

    @Override
    public void unregister(TaskRegistry registry) {
        // Queued registries don't exist in-process, so unregistering goes straight to the task
        // manager.
        AppHolder.getTaskManager().unregister(registry);
    }

    @Override
    public void bind(int flags) {
        AppHolder.startDownloadService();
    }

    @Override
    public void unbind() {
    }
}
