/*
 * Each pass of the loop runs the request interceptors, copies url, headers and encoded body into a
 * fresh OkHttp request, executes it synchronously and closes the body before the pass ends. A
 * success is decoded and returned at once; otherwise the error payload is decoded and the response
 * interceptors decide whether to loop again, with retryCount raised so they can limit themselves.
 * The same Request object serves every pass, so header changes an interceptor makes on one attempt
 * are still there on the next.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.internal.http.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends requests through an OkHttp 2 client, with the same rules as
 * HttpUrlConnectionClientAdapter: request interceptors run before every attempt, 2xx and 3xx are
 * decoded and returned, any other status is decoded as the error payload and thrown as
 * UnSuccessStatusException unless a response interceptor asks for a retry.
 */
public class OkHttpClientAdapter extends HttpClientAdapter {

    private final OkHttpClient client;

    @Inject
    public OkHttpClientAdapter(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final <T> Response<T> submit(Request<T> request, Decoder decoder, Encoder encoder,
                                        List<RequestInterceptor> requestInterceptors,
                                        List<ResponseInterceptor> responseInterceptors) throws IOException {
        com.squareup.okhttp.Response okResponse;
        Response<Object> errorResponse;
        boolean retry;
        do {
            for (RequestInterceptor requestInterceptor : requestInterceptors) {
                requestInterceptor.intercept(request);
            }

            com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(request.url);
            // header() replaces earlier values, so each name is sent once with the map's value.
            for (Map.Entry<String, String> header : request.httpHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            RequestBody body = null;
            // The body's media type comes from the Content-Type header; with no header the body is
            // sent untyped.
            String contentType = request.httpHeaders.get("Content-Type");
            MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
            if (request.requestBody != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The body is encoded again, into memory, on every attempt.
                encoder.encode(request.requestBody, out);
                body = RequestBody.create(mediaType, out.toByteArray());
            } else if (HttpMethod.requiresRequestBody(request.method.name())) {
                body = RequestBody.create(mediaType, new byte[0]);
            }
            builder.method(request.method.name(), body);

            okResponse = client.newCall(builder.build()).execute();
            int statusCode = okResponse.code();
            ResponseBody responseBody = okResponse.body();
            try {
                // All of 2xx and 3xx count as success; the response interceptors still see it, but
                // their retry answer is ignored.
                if (statusCode >= 200 && statusCode <= 399) {
                    T payload = (T) decoder.decode(responseBody.byteStream(), request.responsePayloadClass);
                    Response<T> response = new Response<T>(payload, statusCode, okResponse.headers().toMultimap());
                    interceptResponse(responseInterceptors, response);
                    return response;
                }
                Object errorPayload = processError(responseBody.string(), okResponse.message(), request.errorPayloadClass);
                errorResponse = new Response<Object>(errorPayload, statusCode, okResponse.headers().toMultimap());
            } finally {
                // Runs on both paths and when decoding throws, so every attempt's body is
                // released.
                responseBody.close();
            }

            // Any interceptor asking to retry loops again; the count is raised first so
            // shouldRetryRequest sees it on the next response.
            retry = interceptResponse(responseInterceptors, errorResponse);
            if (retry) {
                request.retryCount++;
            }
        } while (retry);

        // Carries the last attempt's status, reason phrase and decoded error payload.
        throw new UnSuccessStatusException(errorResponse.statusCode, okResponse.message(), errorResponse.payload);
    }

    private static boolean interceptResponse(List<ResponseInterceptor> responseInterceptors, Response<?> response)
            throws InterceptException {
        boolean retry = false;
        for (ResponseInterceptor responseInterceptor : responseInterceptors) {
            if (responseInterceptor.interceptResponse(response.statusCode)) {
                responseInterceptor.intercept(response);
                // shouldRetryRequest comes before the ||, so every matching interceptor is still
                // asked after an earlier one already wanted a retry.
                retry = responseInterceptor.shouldRetryRequest() || retry;
            }
        }
        return retry;
    }

    /**
     * A body that is not JSON becomes an empty ServerError carrying the body as its message; a
     * ServerError without a message gets the reason phrase. Other failures give null.
     */
    private static Object processError(String body, String reason, Class<?> errorPayloadClass) {
        Gson gson = new Gson();
        try {
            // Other error classes are parsed as they come, with no message filled in.
            if (!ServerError.class.isAssignableFrom(errorPayloadClass)) {
                return GsonInstrumentation.fromJson(gson, body, errorPayloadClass);
            }
            Object errorPayload;
            String errorMessage = body;
            try {
                errorPayload = GsonInstrumentation.fromJson(gson, body, errorPayloadClass);
                errorMessage = reason;
            } catch (JsonParseException e) {
                errorPayload = null;
            }
            if (errorPayload == null) {
                // Gson gives null for an empty body, so an empty ServerError is made from "{}" to
                // carry the message.
                errorPayload = GsonInstrumentation.fromJson(gson, "{}", errorPayloadClass);
            }
            // Example: a 500 whose body "<html>" does not parse gives an empty ServerError with
            // message "<html>"; a 400 with JSON lacking errorMessage and reason "Bad Request" gets
            // "Bad Request".
            if (Strings.isNullOrEmpty(((ServerError) errorPayload).getErrorMessage())) {
                ((ServerError) errorPayload).setErrorMessage(errorMessage);
            }
            return errorPayload;
        } catch (RuntimeException e) {
            // Parse failures for classes other than ServerError end here, as does a null
            // errorPayloadClass, whose isAssignableFrom call throws.
            return null;
        }
    }
}
