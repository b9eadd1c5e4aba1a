package com.evtetec.wdpro.httpclient;

import com.google.gson.JsonParseException;

/**
 * Interface to validate an model object
 *
 */
public interface ModelValidator<T> {

    /**
     * Validate the model field values
     *
     * @param model the model to validate
     * @throws JsonParseException on validation failure
     */
    void validate(T model) throws JsonParseException;
}
