/*
 * Part of the stand-in back end (see StubServer): the remote configuration service. To a request
 * that carries a valid token it answers the configuration of the platform that the path names,
 * from stubdata/remote_config.json (feature flags, map tile version, minimum app versions).
 *
 *   GET {platform}   Authorization: BEARER <token>   -> {"ttl": seconds, "values": {...}}
 */
package com.evtetec.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RemoteConfigHandler extends StubHandler {

    private final AuthHandler auth;
    private final Map<String, JsonObject> configurations;

    RemoteConfigHandler(AuthHandler auth) {
        this.auth = auth;
        configurations = load("remote_config.json", new TypeToken<Map<String, JsonObject>>() { }.getType());
    }

    @Override
    protected Reply serve(Call call) {
        if (!"GET".equals(call.method)) {
            return Reply.error(405, "METHOD_NOT_ALLOWED", null, call.method);
        }
        Reply rejected = auth.checkToken(call);
        if (rejected != null) {
            return rejected;
        }
        JsonObject configuration = configurations.get(call.path);
        if (configuration == null) {
            return Reply.error(404, "NOT_FOUND", null, "No configuration for " + call.path);
        }
        return new Reply(200, configuration.toString());
    }
}
