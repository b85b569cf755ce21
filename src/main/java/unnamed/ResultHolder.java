/*
 * Plain holder for two result callbacks; both start null until a caller sets them.
 */
package unnamed;

import app.data.callback.ResultCallback;

/** Callbacks that receive a loaded list or a single entry. */
public class ResultHolder {
    public ResultCallback listCallback;
    public ResultCallback entryCallback;
}
