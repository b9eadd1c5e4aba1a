/*
 * Stand-in for the app's back end, which can't be had here: one HTTP server on a local port (the
 * JDK's com.sun.net.httpserver and Gson), with one handler per service area. Each handler computes
 * its answers from its data files (stubs/data, on the class path under stubdata/) and the request,
 * and keeps what the app writes in memory.
 */
package com.evtetec.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;

    /** The token service, under /authz; other handlers check tokens and API keys through it. */
    public final AuthHandler auth;

    /** The profile service, under /profile-service; it keeps the recovery codes it sends. */
    public final ProfileHandler profile;

    private StubServer(HttpServer server) throws IOException {
        this.server = server;
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        auth = new AuthHandler();
        server.createContext("/authz", auth);
        ExplorerHandler explorer = new ExplorerHandler(auth);
        server.createContext("/explorer-service/public", explorer);
        server.createContext("/finder-service/public/finder/list/ancestor", explorer.avatarList);
        server.createContext("/facility-service/avatars", explorer.avatarById);
        profile = new ProfileHandler(auth);
        server.createContext("/profile-service", profile);
        server.createContext("/payment-service", new PaymentHandler(auth));
        server.createContext("/remote-config", new RemoteConfigHandler(auth));
        server.createContext("/um", new MessagingHandler());
    }

    /**
     * Starts a server on the loopback address; port 0 picks a free port.
     */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        stubServer.server.start();
        return stubServer;
    }

    /** e.g. http://127.0.0.1:41234, without a trailing slash. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }
}
