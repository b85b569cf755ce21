/*
 * A single-method strategy that maps a long input to an int.
 */
package app.download.task;

/**
 * Decides a value for a task from a long input (e.g. a chunk count from a content length).
 */
public interface DownloadGate {
    int evaluate(long value);
}
