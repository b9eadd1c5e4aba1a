/*
 * Turns a response body stream into an object of a requested type. FileDecoder stages the bytes in
 * a temporary file for subclasses that parse from disk. GsonDecoder maps JSON onto the type with
 * Gson, adding Optional support and an optional model validator. JSONObjectDecoder ignores the
 * type and returns a JSON object. Each implementation closes the given stream after a successful
 * decode.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONException;

public interface Decoder {
    Object decode(InputStream inputStream, Type type) throws IOException;

    public static abstract class FileDecoder implements Decoder {
        /**
         * File.createTempFile builds the temp file name from this prefix and suffix and adds a
         * unique middle part.
         */
        private String prefix = "decoderfile";
        private String suffix = ".tmp";

        public abstract Object decodeFile(File file) throws IOException;

        // Copies the content to a temporary file, hands it to decodeFile and deletes it afterwards
        public final Object decode(InputStream content, Type typeOfT) throws IOException {
            long t1 = System.currentTimeMillis();
            File file = File.createTempFile(this.prefix, this.suffix);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                ByteStreams.copy(content, fos);
                fos.flush();
                new StringBuilder("Time to write temp file schedules: ").append(System.currentTimeMillis() - t1);
            } catch (IOException e) {
                // A failed copy deletes the partial file before rethrowing, since decodeFile will
                // not run and clean it up.
                file.delete();
                throw e;
            } finally {
                // Both streams are closed even on success, so the caller's stream is used up. The
                // true flag makes close swallow its IOExceptions.
                Closeables.close(content, true);
                Closeables.close(fos, true);
            }
            try {
                return decodeFile(file);
            } finally {
                // Deleting in finally removes the file even when decodeFile throws.
                file.delete();
            }
        }
    }

    public static final class GsonDecoder implements Decoder {
        private GsonBuilder builder;

        public GsonDecoder() {
            this(new GsonBuilder(), null);
        }

        public GsonDecoder(ModelValidator<?> modelValidator) {
            this(new GsonBuilder(), modelValidator);
        }

        private GsonDecoder(GsonBuilder builder, ModelValidator<?> clazz) {
            Preconditions.checkNotNull(builder, "The GsonBuilder cannot be null.");
            // Optional support is always registered. The validator factory is added only when a
            // validator is given, so the no-argument constructor skips validation.
            builder.registerTypeAdapterFactory(new OptionalTypeAdapterFactory());
            if (clazz != null) {
                builder.registerTypeAdapterFactory(new ModelValidatorTypeAdapterFactory(clazz));
            }
            this.builder = builder;
        }

        public final Object decode(InputStream content, Type typeOfT) throws IOException {
            Object result;
            InputStreamReader reader = new InputStreamReader(content, Charsets.UTF_8);
            // A new Gson is created on each decode from the builder's current settings.
            Gson gson = this.builder.create();
            // At FULL or any later log level, the whole body is read into a string first instead
            // of being streamed into Gson.
            if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
                Object[] objArr = {CharStreams.toString(reader)};
                result = GsonInstrumentation.fromJson(gson, (String) objArr[0], typeOfT);
            } else {
                result = GsonInstrumentation.fromJson(gson, reader, typeOfT);
            }
            Closeables.close(reader, true);
            return result;
        }
    }

    public static final class JSONObjectDecoder implements Decoder {
        public final Object decode(InputStream content, Type typeOfT) throws IOException {
            InputStreamReader reader = new InputStreamReader(content, Charsets.UTF_8);
            String json = CharStreams.toString(reader);
            if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
                Object[] objArr = {json};
            }
            try {
                // The Type argument is ignored, so the result is always a JSON object or an
                // exception.
                return JSONObjectInstrumentation.init(json);
            } catch (JSONException jsone) {
                // Parse errors are wrapped so the method throws only the IOException the interface
                // declares.
                throw new IOException(jsone);
            } finally {
                Closeables.close(reader, true);
            }
        }
    }
}
