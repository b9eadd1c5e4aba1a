package com.evtetec.messaging.mobile.android.lib.model;

/**
 * Contains token auth specific information.
 * Used to parse service token auth response.
 */
public class Token {

    /**
     * Field names use underscores to match the keys of the token response.
     */
    public String access_token;
    public String token_type;
    public String expires_in;

}
