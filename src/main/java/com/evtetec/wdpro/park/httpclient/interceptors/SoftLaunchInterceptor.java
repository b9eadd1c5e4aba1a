/*
 * Adds a fixed header name and value to every outgoing request and otherwise leaves traffic alone.
 * Responses pass through untouched, retries are never requested, and no status code is claimed for
 * interception.
 */
package com.evtetec.wdpro.park.httpclient.interceptors;

import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;

@SuppressWarnings("unused")
public final class SoftLaunchInterceptor implements Interceptor {
    @Override
    public final void intercept(Request<?> request) {
        request.putHeader("X-Disney-Internal-PoolOverride-WDPROAPI",
                "YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
    }

    @Override
    public final void intercept(Response<?> response) throws InterceptException {
    }

    @Override
    public final boolean shouldRetryRequest() {
        // Returning false means a response seen here never causes the request to be sent again.
        return false;
    }

    @Override
    public final boolean interceptResponse(int statusCode) {
        return false;
    }
}
