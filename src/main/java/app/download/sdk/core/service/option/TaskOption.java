/*
 * Holds one task's OutputAdapter, which AppHolder sets to a file adapter whenever it registers a
 * task.
 */
package app.download.sdk.core.service.option;

import app.download.sdk.core.service.output.OutputAdapter;

/**
 * Options of one task: where its data is written.
 */
public class TaskOption {

    public OutputAdapter outputAdapter;

    public TaskOption(OutputAdapter outputAdapter) {
        this.outputAdapter = outputAdapter;
    }
}
