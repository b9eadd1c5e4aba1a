package com.evtetec.wdpro.midichlorian;

/**
 * An event that can carry the exception thrown while it was produced.  A proxied
 * {@link com.evtetec.wdpro.midichlorian.annotations.UIEvent} method that throws posts a new
 * instance of its event type holding the exception.
 */
public interface ExceptionAwareEvent {

  void setException(Throwable exception);
}
