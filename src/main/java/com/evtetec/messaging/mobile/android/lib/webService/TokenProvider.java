package com.evtetec.messaging.mobile.android.lib.webService;

import com.evtetec.messaging.mobile.android.lib.model.Token;

public interface TokenProvider {

    /**
     * Gets a ready-to-use UM token from the holder. If the current token is not available or expired, creates a new
     * one first, updates the holder and returns the updated token.
     *
     * @return ready-to-use UM token
     */
    Token getToken();
}
