/*
 * Response wrapper that pulls a JWT string out of a nested data object.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.httpclient.authentication.model.ServiceError;

import java.io.Serializable;

/**
 * Class representing JWT Response.
 */
public class JWTResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private class DataResponse {
        private String jwt;
    }
    
    private DataResponse data;
    
    private ServiceError error;
    
    /**
     * Returns null when the response carried no data object.
     */
    public String getValue() {
        return data != null ? data.jwt : null;
    }
}
