/*
 * Part of the stand-in back end (see StubServer): the base of its handlers. It reads a request
 * into a Call, sends the Reply that serve() computes, and loads the data files from stubdata/.
 */
package com.evtetec.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StubHandler implements HttpHandler {

    protected static final Gson GSON = new Gson();

    protected abstract Reply serve(Call call) throws IOException;

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = serve(new Call(exchange));
            } catch (RuntimeException e) {
                reply = Reply.error(500, "SERVER_ERROR", null, String.valueOf(e));
            }
            byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
            if (reply.body != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Reads a data file of stubs/data from the class path.
     */
    protected static <T> T load(String file, Type type) {
        InputStream in = StubHandler.class.getClassLoader().getResourceAsStream("stubdata/" + file);
        if (in == null) {
            throw new IllegalStateException("Missing data file stubdata/" + file);
        }
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
    }

    /**
     * One request: the method, the path below the handler's context (no leading slash), the query
     * and form parameters, the body and the headers.
     */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final String body;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            String full = exchange.getRequestURI().getPath();
            String context = exchange.getHttpContext().getPath();
            this.path = full.substring(Math.min(full.length(), context.length())).replaceFirst("^/", "");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            this.body = bytes.toString("UTF-8");
            parse(exchange.getRequestURI().getRawQuery());
            String contentType = header("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        private void parse(String encoded) throws UnsupportedEncodingException {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
    }

    /**
     * A status, an optional JSON body and headers.
     */
    public static final class Reply {
        public final int status;
        public final String body;
        public final Map<String, String> headers = new LinkedHashMap<String, String>();

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(int status, Object payload) {
            return new Reply(status, GSON.toJson(payload));
        }

        /**
         * The services' error format: {"error":{"errors":[{"code","inputName","developerMessage"}]}}.
         */
        public static Reply error(int status, String code, String inputName, String developerMessage) {
            JsonObject entry = new JsonObject();
            entry.addProperty("code", code);
            entry.addProperty("inputName", inputName);
            entry.addProperty("developerMessage", developerMessage);
            JsonArray list = new JsonArray();
            list.add(entry);
            JsonObject errors = new JsonObject();
            errors.add("errors", list);
            JsonObject payload = new JsonObject();
            payload.add("error", errors);
            return new Reply(status, payload.toString());
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
