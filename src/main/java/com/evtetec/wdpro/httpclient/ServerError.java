package com.evtetec.wdpro.httpclient;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The default error payload: the server's list of errors and a message, which is the HTTP reason
 * phrase, or the raw body when the body is not JSON.
 */
public class ServerError implements Serializable {
    private static final long serialVersionUID = 1L;

    private String errorMessage;
    private List<Error> errors;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<Error> getErrors() {
        return errors != null ? errors : Collections.<Error>emptyList();
    }

    public static class Error implements Serializable {
        private static final long serialVersionUID = 1L;

        public String systemErrorCode;
    }
}
