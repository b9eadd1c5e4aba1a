package com.evtetec.wdpro.commons.monitor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Internet reachability helper methods
 */
final class NetworkUtils {

    private static final int CONNECT_TIMEOUT_MS = 5000;

    /**
     * Tell if the host of the given URL accepts a socket connection on its port.
     */
    public static boolean isHostReachable(final String baseUrl) {
        // Starts true; any failure to parse, resolve or connect turns it false.
        boolean isReachable = true;
        Socket socket = null;
        try {
            URL url = new URL(baseUrl);
            // An explicit port in the URL wins; otherwise https uses 443 and any other scheme 80.
            int port = url.getPort() != -1 ? url.getPort() : "https".equalsIgnoreCase(url.getProtocol()) ? 443 : 80;
            // Resolves and connects on the calling thread and blocks until done or the connect times out.
            socket = new Socket();
            socket.connect(new InetSocketAddress(InetAddress.getByName(url.getHost()), port), CONNECT_TIMEOUT_MS);
        } catch (UnknownHostException e) {
            isReachable = false;
        } catch (IOException e) {
            isReachable = false;
        } finally {
            // The socket serves only as a probe, so it is closed whichever way the attempt ended.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        return isReachable;
    }
}
