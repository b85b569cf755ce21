package app.download.aidl;

import char_.long_.do_.int_.if_.download.TaskRegistry;

/**
 * Holds the download service S: binds it and hands it tasks.
 */
public interface DownloadServiceHolder<S> {

    /** Registers a task without starting it. */
    void restoreTask(TaskRegistry registry);

    /** Registers a task and starts it. */
    void dispatchTask(TaskRegistry registry);

    void setProcessApi(ProcessApi api);

    void register(TaskRegistry registry);

    void unregister(TaskRegistry registry);

    void bind(int flags);

    void unbind();
}
