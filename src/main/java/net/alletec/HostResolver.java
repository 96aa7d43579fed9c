/*
 * Returns the first configured host name whose DNS lookup gives at least one accepted address, as
 * the name itself and not an address. Hosts are tried in list order, and each lookup runs while
 * holding the lock on the shared config object.
 */
package net.alletec;

import java.net.InetAddress;
import java.util.concurrent.Callable;

public class HostResolver implements Callable {
    public final HostConfig config;

    @Override
    public Object call() {
        for (String host : this.config.hosts) {
            String resolved = host;
            // Locking on config makes probes from any resolvers sharing this config instance run
            // one at a time.
            synchronized (this.config) {
                System.currentTimeMillis();
                // Breaking out of this block keeps resolved as the host; reaching its end after a
                // null array, no accepted address or a thrown lookup clears resolved, so the loop
                // moves to the next host.
                probe:
                {
                    try {
                        InetAddress[] addresses = InetAddress.getAllByName(host);
                        if (addresses != null) {
                            for (InetAddress address : addresses) {
                                if (address != null) {
                                    String hostAddress = address.getHostAddress();
                                    // a host counts as reachable once it resolves to an address that is not
                                    // unspecified, broadcast, loopback, multicast, link-local or IPv6 "::"
                                    if (!"0.0.0.0".equals(hostAddress) && !"255.255.255.255".equals(hostAddress)
                                            && !"127.0.0.1".equals(hostAddress) && !"224.0.0.1".equals(hostAddress)
                                            && !hostAddress.startsWith("169.254.") && !hostAddress.contains(" ")
                                            && !hostAddress.startsWith("::")) {
                                        int status = ProbeState.status;
                                        break probe;
                                    }
                                    int status = ProbeState.status;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        System.currentTimeMillis();
                        int status = ProbeState.status;
                    }
                    resolved = null;
                }
            }
            if (resolved != null) {
                return resolved;
            }
        }

        // Reached when hosts is empty or no host resolves to an accepted address.
        return "host.default.example";
    }

    public HostResolver(HostConfig config) {
        this.config = config;
    }
}
