package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Interface to define methods to be used for submitting all http requests
 * Sub-classes can be used to swap out different http client implementations
 *
 */
public abstract class HttpClientAdapter {

    private static final ExecutorService EXECUTOR = Executors
            .newFixedThreadPool(4);

    /**
     * Implementations send the request through the given codec and interceptor lists and return
     * the decoded response.
     */
    public abstract <T> Response<T> submit(Request<T> request, Decoder decoder, Encoder encoder,
            List<RequestInterceptor> requestInterceptors,
            List<ResponseInterceptor> responseResponseInterceptors) throws IOException;
}
