/*
 * Error payload for guest calls that carries a ServiceError and exposes it directly, by error
 * code, and through the ApiKeyError interface.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.httpclient.ServerError;
import com.evtetec.wdpro.httpclient.authentication.model.ApiKeyError;
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError;

import java.io.Serializable;

/**
 * Guest Error class.
 */
public class GuestError extends ServerError implements ApiKeyError, Serializable {
    private static final long serialVersionUID = 1L;

    private ServiceError error;

    public ServiceError getErrorData() {
        return error;
    }

    /**
     * Returns null when the payload carried no error data; otherwise delegates the code lookup to
     * ServiceError.
     */
    public ServiceError.ErrorEntry getErrorByCode(final String errorCode) {
        ServiceError.ErrorEntry myEntry = null;
        if (error != null) {
            myEntry = error.getErrorByCode(errorCode);
        }
        return myEntry;
    }

    @Override
    public ServiceError getApiKeyErrorData() {
        return getErrorData();
    }
}
