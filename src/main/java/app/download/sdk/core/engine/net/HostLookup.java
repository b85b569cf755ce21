/*
 * Resolves a name to a list of addresses and signals failure with UnknownHostException.
 */
package app.download.sdk.core.engine.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Resolves a host name.
 */
public interface HostLookup {

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
