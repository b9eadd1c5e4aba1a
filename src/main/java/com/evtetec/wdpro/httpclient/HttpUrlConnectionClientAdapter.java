/*
 * Sends a Request over HttpURLConnection and turns the reply into a Response or an exception. Each
 * attempt runs the request interceptors, opens a fresh connection, applies the timeouts, method
 * and headers, and encodes any body. A 2xx or 3xx reply is decoded through the Decoder, and any
 * other status has its error body parsed with Gson. Response interceptors may ask for an error
 * response to be retried, which repeats the whole attempt on the same Request object. An error
 * that is not retried becomes an UnSuccessStatusException, and an IOException disconnects the
 * connection and is rethrown.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Strings;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionClientAdapter extends HttpClientAdapter {

    /**
     * Overridable hook for supplying the connection; the opened connection is passed through
     * URLConnectionInstrumentation before use.
     */
    protected HttpURLConnection openUrlConnection(final URL url) throws IOException {
        return (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
    }

    @Override
    public final <T> Response<T> submit(final Request<T> request, final Decoder decoder, final Encoder encoder,
                                        final List<RequestInterceptor> requestInterceptors,
                                        final List<ResponseInterceptor> responseInterceptors) throws IOException {
        // Declared outside the loop so the catch block can disconnect the most recently opened
        // connection, and so the code after the loop can read its response message.
        HttpURLConnection connection = null;
        // Assigned only on the error path; the loop can only exit normally after that assignment,
        // so it is definitely set after the loop.
        Response<Object> errorResponse;

        try {
            boolean retry;

            do {
                if (HttpApiClient.getLogLevel() != HttpApiClient.LogLevel.NONE) {
                    Object[] methodNameUrlData = { request.retryCount, request.method, request.url };
                }

                // Runs on every attempt, retries included, so any change an interceptor makes to
                // the request is picked up by the steps below.
                for (final RequestInterceptor requestInterceptor : requestInterceptors) {
                    requestInterceptor.intercept(request);
                }

                // A new connection is opened per attempt, because the previous one was already
                // disconnected by processPayload or processError.
                connection = openUrlConnection(request.url);

                // set the timeout if set in the request
                if (request.connectTimeout != null) {
                    connection.setConnectTimeout(request.connectTimeout);
                }
                if (request.readTimeout != null) {
                    connection.setReadTimeout(request.readTimeout);
                }

                connection.setRequestMethod(request.method.name());

                // The headers are read through an unmodifiable view; a null httpHeaders map makes
                // unmodifiableMap throw a NullPointerException.
                final Map<String, String> headers = Collections.unmodifiableMap(request.httpHeaders);
                for (final Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }

                if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.HEADERS.ordinal()) {
                    final StringBuilder sb = new StringBuilder("Headers: ");
                    final Gson gson = new Gson();
                    sb.append(GsonInstrumentation.toJson(gson, connection.getRequestProperties()));
                }

                OutputStream dos = null;
                final Object payloadObj = request.requestBody;
                // Output is enabled only when there is a body. The close in finally passes true,
                // so a failure while closing is swallowed and an encoding failure is the one that
                // propagates.
                if (payloadObj != null) {
                    try {
                        connection.setDoOutput(true);

                        // Send the request body.
                        dos = connection.getOutputStream();
                        encoder.encode(payloadObj, dos);
                    } finally {
                        Closeables.close(dos, true);
                    }
                }

                // getResponseCode sends the request if it has not been sent yet, and blocks until
                // the status line arrives.
                final int statusCode = connection.getResponseCode();
                final boolean successfulStatus = statusCode >= 200 && statusCode <= 299;
                final boolean successfulRedirect = statusCode >= 300 && statusCode <= 399;

                // Both 2xx and 3xx count as success, so a 304, for example, goes through the
                // decoder just like a 200.
                if (successfulStatus || successfulRedirect) {
                    final T payload = processPayload(connection, decoder, request.responsePayloadClass);
                    final Response<T> response = new Response<T>(payload, statusCode, connection.getHeaderFields());
                    // Interceptors see the successful response, but any retry they request is
                    // ignored here.
                    interceptResponse(responseInterceptors, response);
                    return response;
                }

                final Object errorPayload = processError(connection, request.errorPayloadClass);
                errorResponse = new Response<Object>(errorPayload, statusCode, connection.getHeaderFields());

                // There is no attempt limit in this method; the loop repeats for as long as some
                // matching interceptor keeps asking for a retry.
                retry = interceptResponse(responseInterceptors, errorResponse);
                if (retry) {
                    // Incremented before the next attempt, so request interceptors and log data on
                    // that attempt see how many retries have already happened.
                    request.retryCount++;
                }
            } while (retry);
        } catch (final IOException e) {
            // The connection is still null if the failure came before it was opened, for example
            // from a request interceptor on the first attempt.
            if (connection != null) {
                connection.disconnect();
            }
            interceptException(responseInterceptors);
            throw e;
        }

        // The error response was not retried any further
        final UnSuccessStatusException exception =
                new UnSuccessStatusException(errorResponse.statusCode, connection.getResponseMessage(), errorResponse.payload);
        Object[] exceptionData = { exception };
        throw exception;
    }

    /**
     * Only interceptors whose interceptResponse(statusCode) returns true handle the response.
     * shouldRetryRequest is evaluated before the OR, so every matching interceptor still runs
     * after one has asked for a retry. For example, if A matches and says retry and B matches and
     * says no, the result is true.
     */
    private static boolean interceptResponse(final List<ResponseInterceptor> responseInterceptors,
            final Response<?> response) throws InterceptException {

        boolean retry = false;
        for (final ResponseInterceptor responseInterceptor : responseInterceptors) {
            if (responseInterceptor.interceptResponse(response.statusCode)) {
                responseInterceptor.intercept(response);
                retry = responseInterceptor.shouldRetryRequest() || retry;
            }
        }
        return retry;
    }

    private static void interceptException(final List<ResponseInterceptor> responseInterceptors)
            throws InterceptException {

        for (final ResponseInterceptor responseInterceptor : responseInterceptors) {}
    }

    /**
     * Returns null when the body cannot be read or parsed; a null error stream makes the
     * InputStreamReader constructor throw, which is caught here.
     */
    private static Object processError(final HttpURLConnection connection, final Class<?> errorPayloadClass) {
        InputStream errorStream = null;
        Object errorPayload = null;
        try {
            errorStream = connection.getErrorStream();
            final InputStreamReader reader = new InputStreamReader(errorStream);
            final Gson gson = new Gson();

            // ServerError types read the whole body as text first, so that a parse failure can
            // fall back to an empty object. For example, a plain-text body such as "Not Found"
            // yields a payload parsed from "{}" whose message becomes that text.
            if (ServerError.class.isAssignableFrom(errorPayloadClass)) {
                // holds the raw body, replaced by the response message once the body parses
                String errorMessage = CharStreams.toString(reader);

                try {
                    errorPayload = GsonInstrumentation.fromJson(gson, errorMessage, errorPayloadClass);
                    // Once the body parses, the fallback message becomes the HTTP reason phrase
                    // instead of the raw JSON.
                    errorMessage = connection.getResponseMessage();

                } catch (final JsonParseException e) {
                    errorPayload = GsonInstrumentation.fromJson(gson, "{}", errorPayloadClass);
                }

                if (Strings.isNullOrEmpty(((ServerError) errorPayload).getErrorMessage())) {
                    ((ServerError) errorPayload).setErrorMessage(errorMessage);
                }

            } else {
                // Non-ServerError types parse straight from the stream, with no fallback.
                errorPayload =  GsonInstrumentation.fromJson(gson, reader, errorPayloadClass);
            }

        } catch (final Exception e) {
            // return whatever error payload was parsed so far
        } finally {
            // Runs whatever the outcome, and any cleanup failure is ignored.
            try {
                Closeables.close(errorStream, true);
                connection.disconnect();
            } catch (final IOException err) {
            }
        }

        return errorPayload;
    }

    /**
     * The decoder's result is cast to T without a check. The stream is closed and the connection
     * disconnected even when decode throws, and an IOException from decode reaches the catch block
     * in submit.
     */
    private static <T> T processPayload(final HttpURLConnection connection, final Decoder decoder,
            final Class<T> returnType) throws IOException {
        InputStream inputStream = null;

        try {
            inputStream = connection.getInputStream();
            return (T) decoder.decode(inputStream, returnType);
        } finally {
            Closeables.close(inputStream, true);
            connection.disconnect();
        }
    }
}
