package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.midichlorian.ExceptionAwareEvent;

/**
 * The event that a manager returns for the UI: the payload of a successful call, or the
 * exception that made it fail.
 *
 * @param <T> the type of the payload
 */
public class ResponseEvent<T> implements ExceptionAwareEvent {

    public T payload;
    public boolean success;
    public Throwable throwable;

    public T getPayload() {
        return payload;
    }

    /**
     * Sets the payload and marks the event successful.
     */
    public void setResult(T result) {
        this.payload = result;
        this.success = true;
    }

    /**
     * Keeps the exception and marks the event failed.
     */
    @Override
    public void setException(Throwable exception) {
        this.throwable = exception;
        this.success = false;
    }

    public boolean isSuccess() {
        return success;
    }
}
