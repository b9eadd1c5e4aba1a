/*
 * Caches the current token and the time it stops being reused, both read and written by
 * AuthZTokenProvider.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.model.Token;

import java.util.Date;

public class CurrentTokenHolder {

    private static final Integer DELTA_IN_SECONDS = 10;

    Token currentToken;
    Date expirationDate;

    /**
     * Subtracts a 10-second margin: "3600" gives now plus 3,590,000 ms, while "5" gives a past
     * time so the next getToken refetches.
     */
    static Date createExpirationDate(final String expiresInStr) {
        final Integer expiresIn = Integer.valueOf(expiresInStr);
        final long now = new Date().getTime();
        final long delayInMillis = (expiresIn - DELTA_IN_SECONDS) * 1000L;
        final long expirationDateInMillis = now + delayInMillis;
        return new Date(expirationDateInMillis);
    }
}
