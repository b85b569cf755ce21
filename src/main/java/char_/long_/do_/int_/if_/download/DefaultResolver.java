package char_.long_.do_.int_.if_.download;

import app.download.aidl.IntResultSource;

public class DefaultResolver implements IntResultSource {
    
    public DefaultResolver(TaskRegistry registry) {}
    
    @Override
    public int resolve(long contentLength) {
        // Both the registry and the content length are ignored; every length resolves to 1.
        return 1;
    }
}
