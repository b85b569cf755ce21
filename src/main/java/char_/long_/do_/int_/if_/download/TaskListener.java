package char_.long_.do_.int_.if_.download;

import app.service.ipc.RequestHandler;

/**
 * A request handler kept in a TaskRegistry's list (same thing as RequestHandler).
 */
public interface TaskListener extends RequestHandler {
}
