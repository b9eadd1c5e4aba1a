/*
 * Turns a url, method and response class into a Request, lets a RequestBuilder fill in path,
 * query, headers, body and codecs, and on execute sends it through the HttpClientAdapter. The
 * query string is kept aside and only joined onto the url at execute, after every path segment.
 * Each execute gathers the InterceptorFactory's interceptors first and the builder's own after
 * them, and passes that same list to the adapter both as request and as response interceptors.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Joiner;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds requests and hands them to the client adapter with the decoder, the encoder and the
 * interceptors of the request.
 */
public class HttpApiClient {

    /**
     * Static, so one level is shared by every client; nothing in this class changes it from NONE.
     */
    private static LogLevel logLevel = LogLevel.NONE;

    private final HttpClientAdapter adapter;
    private final InterceptorFactory interceptorFactory;
    private final Decoder decoder;

    public HttpApiClient(HttpClientAdapter adapter) {
        // Without a factory no shared interceptors are added; responses are decoded with Gson
        // unless a builder replaces the decoder.
        this(adapter, null, new Decoder.GsonDecoder());
    }

    @Inject
    public HttpApiClient(HttpClientAdapter adapter, InterceptorFactory interceptorFactory, Decoder decoder) {
        this.adapter = adapter;
        this.interceptorFactory = interceptorFactory;
        this.decoder = decoder;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public <T> Request<T> createRequest(String url, Request.Method method, Class<T> responseClass) {
        try {
            return new Request<T>(new URL(url), method, responseClass);
        } catch (MalformedURLException e) {
            // The bad url becomes the exception message, so callers see an unchecked exception
            // here rather than an IOException.
            throw new IllegalArgumentException(url, e);
        }
    }

    public <T> RequestBuilder<T> get(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(createRequest(url, Request.Method.GET, responseClass));
    }

    public <T> RequestBuilder<T> post(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(createRequest(url, Request.Method.POST, responseClass));
    }

    public <T> RequestBuilder<T> put(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(createRequest(url, Request.Method.PUT, responseClass));
    }

    public <T> RequestBuilder<T> delete(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(createRequest(url, Request.Method.DELETE, responseClass));
    }

    /**
     * How much the clients log: headers from HEADERS on, bodies at FULL.
     */
    public enum LogLevel {
        NONE, HEADERS, FULL
    }

    /**
     * Supplies the interceptors that every request of this client gets, before its own ones.
     */
    public interface InterceptorFactory {
        List<Interceptor> createInterceptors();
    }

    /**
     * Fills one request: path segments and query parameters are added to the request's url,
     * headers go straight into the request.
     */
    public class RequestBuilder<T> {
        /**
         * This is the request's own header map, so headers put here or through withHeader land in
         * the request directly.
         */
        public final Map<String, String> httpHeaders;
        private final Request<T> request;
        /**
         * Holds the url as built so far; request.url is only replaced in execute, when the query
         * is added.
         */
        private final StringBuilder url;
        private final List<String> params = new ArrayList<String>();
        private final List<Interceptor> interceptors = new ArrayList<Interceptor>();
        /**
         * Defaults to the client's decoder, while each builder gets its own fresh DefaultEncoder.
         */
        private Decoder responseDecoder = decoder;
        private Encoder requestEncoder = new Encoder.DefaultEncoder();

        public RequestBuilder(Request<T> request) {
            this.request = request;
            this.httpHeaders = request.httpHeaders;
            this.url = new StringBuilder(request.url.toString());
        }

        /**
         * Appends one path segment, percent-encoding it.
         */
        public RequestBuilder<T> appendPath(String segment) {
            return appendEncodedPath(encode(segment));
        }

        /**
         * Appends an already encoded path, which may hold several segments.
         */
        public RequestBuilder<T> appendEncodedPath(String path) {
            if (url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(path.startsWith("/") ? path.substring(1) : path);
            return this;
        }

        public RequestBuilder<T> withParam(String name, String value) {
            // Name and value are encoded separately, so withParam("a b", "x&y") adds
            // "a%20b=x%26y"; a null value becomes the text "null". Repeated names are all kept, in
            // call order.
            params.add(encode(name) + "=" + encode(String.valueOf(value)));
            return this;
        }

        public RequestBuilder<T> withHeader(String name, String value) {
            request.putHeader(name, value);
            return this;
        }

        public RequestBuilder<T> acceptsJson() {
            return withHeader("Accept", "application/json");
        }

        public RequestBuilder<T> setJsonContentType() {
            return withHeader("Content-Type", "application/json");
        }

        public RequestBuilder<T> setUrlEncodedContentType() {
            return withHeader("Content-Type", "application/x-www-form-urlencoded");
        }

        public RequestBuilder<T> withBody(Object body) {
            request.requestBody = body;
            return this;
        }

        public RequestBuilder<T> withErrorPayload(Class<?> errorPayloadClass) {
            request.errorPayloadClass = errorPayloadClass;
            return this;
        }

        public RequestBuilder<T> withResponseDecoder(Decoder responseDecoder) {
            this.responseDecoder = responseDecoder;
            return this;
        }

        public RequestBuilder<T> withRequestEncoder(Encoder requestEncoder) {
            this.requestEncoder = requestEncoder;
            return this;
        }

        public RequestBuilder<T> withInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Response<T> execute() throws IOException {
            // Parameters are joined with '&' after a '?'; with none the url is used as is. A url
            // that no longer parses throws MalformedURLException, which is an IOException.
            request.url = new URL(params.isEmpty() ? url.toString() : url + "?" + Joiner.on('&').join(params));
            List<Interceptor> all = new ArrayList<Interceptor>();
            if (interceptorFactory != null) {
                // createInterceptors runs on every execute, so each request gets its own shared
                // interceptors, and they run before the builder's own.
                all.addAll(interceptorFactory.createInterceptors());
            }
            all.addAll(interceptors);
            // Both lists hold the same interceptors in the same order; the copies compile because
            // an Interceptor is both a RequestInterceptor and a ResponseInterceptor.
            return adapter.submit(request, responseDecoder, requestEncoder,
                    new ArrayList<RequestInterceptor>(all), new ArrayList<ResponseInterceptor>(all));
        }

        private String encode(String value) {
            try {
                // URLEncoder writes spaces as '+', which a path does not read as a space; a real
                // '+' in the input is already "%2B", so only spaces turn into "%20".
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch cannot be reached.
                throw new AssertionError(e);
            }
        }
    }
}
