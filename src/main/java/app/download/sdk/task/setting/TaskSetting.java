package app.download.sdk.task.setting;

/**
 * Per-task settings; none are set.
 */
public class TaskSetting {
}
