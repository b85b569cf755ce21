/*
 * An OutputAdapter that only records the file a task is saved to.
 */
package app.download.sdk.core.service.output;

import java.io.File;

/**
 * A task written to a file.
 */
public class FileOutputAdapter implements OutputAdapter {

    public final File file;

    public FileOutputAdapter(File file) {
        this.file = file;
    }
}
