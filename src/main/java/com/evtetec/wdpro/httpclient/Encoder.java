/*
 * Writes an object to an output stream as a request body. GsonEncoder serialises the object to
 * UTF-8 JSON with Optional support. DefaultEncoder sends strings and byte arrays as raw bytes and
 * falls back to the Gson path for any other non-null object.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Charsets;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public interface Encoder {
    void encode(Object obj, OutputStream outputStream) throws IOException;

    public static class GsonEncoder implements Encoder {
        private GsonBuilder builder;

        public GsonEncoder() {
            this(new GsonBuilder());
        }

        public GsonEncoder(GsonBuilder gsonBuilder) {
            this.builder = gsonBuilder;
            // The Optional factory is registered on the builder passed in, so a shared builder
            // changes for its other users too.
            this.builder.registerTypeAdapterFactory(new OptionalTypeAdapterFactory());
        }

        public void encode(Object obj, OutputStream out) throws IOException {
            OutputStreamWriter writer = new OutputStreamWriter(out, Charsets.UTF_8);
            // A new Gson is created on each call from the builder's current settings.
            Gson gson = this.builder.create();
            GsonInstrumentation.toJson(gson, obj, writer);
            if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
                Object[] objArr = {GsonInstrumentation.toJson(gson, obj)};
            }
            // Closing the writer flushes the JSON and also closes the underlying stream.
            Closeables.close(writer, true);
        }
    }

    public static final class DefaultEncoder extends GsonEncoder {
        public final void encode(Object obj, OutputStream out) throws IOException {
            // A String is written as its UTF-8 bytes with no JSON quoting: abc becomes three bytes
            // rather than the five of "abc".
            if (obj instanceof String) {
                if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
                    Object[] objArr = {(String) obj};
                }
                // The String and byte[] branches write straight to the stream and leave it open;
                // only the Gson path closes it.
                out.write(((String) obj).getBytes(Charsets.UTF_8));
            } else if (obj instanceof byte[]) {
                out.write((byte[]) obj);
            } else if (obj != null) {
                // Any other non-null object goes through Gson. A null body matches no branch and
                // writes nothing.
                super.encode(obj, out);
            }
        }
    }
}
