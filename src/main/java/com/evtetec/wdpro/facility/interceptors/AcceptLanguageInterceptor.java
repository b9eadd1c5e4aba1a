/*
 * Adds an Accept-Language header, taken from the locale's language, to each outgoing request. It
 * does nothing with responses and never asks for a retry.
 */
package com.evtetec.wdpro.facility.interceptors;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;

/**
 * An interceptor which puts the Accept-Language header into the request call.
 */
public final class AcceptLanguageInterceptor implements Interceptor {

  private final DisneyLocale locale;

  public AcceptLanguageInterceptor(final DisneyLocale locale) {
    this.locale = locale;
  }

  @Override
  public final void intercept(Request<?> request) throws InterceptException {
    // Only the language is sent and the region is left out, so a locale of en and US gives the
    // header value en.
    request.putHeader("Accept-Language", this.locale.language);
  }

  @Override
  public final boolean interceptResponse(int statusCode) {
    // Returns false for every status code, so this interceptor never asks to handle a response.
    return false;
  }

  @Override
  public final void intercept(Response<?> response) throws InterceptException {
  }

  @Override
  public final boolean shouldRetryRequest() {
    return false;
  }

}
