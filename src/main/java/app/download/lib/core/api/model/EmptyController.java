/*
 * Passes false to the parent, so isDialogEnabled on this placeholder always returns false.
 */
package app.download.lib.core.api.model;

/**
 * Placeholder controller stored for a model without one; readers replace it with the default.
 */
public class EmptyController extends DownloadController {
    public EmptyController() {
        super(false);
    }
}
