/*
 * Holds one process-wide TaskOptionRegistry, created when the class loads and shared by every
 * caller.
 */
package app.download.service.handler;

import app.download.sdk.core.service.option.TaskOptionRegistry;

/**
 * Options of the tasks the task manager knows.
 */
public class TaskOptions {

    public static final TaskOptionRegistry registry = new TaskOptionRegistry();
}
