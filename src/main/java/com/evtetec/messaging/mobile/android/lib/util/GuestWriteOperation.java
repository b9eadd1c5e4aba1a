package com.evtetec.messaging.mobile.android.lib.util;

/**
 * Guest write operation interface that is implemented by anything that wants to use
 * ResponseUtils.handleGuestWriteOperation. Errors are handled using custom exceptions, which allows the
 * handleGuestWriteOperation function to provide the retry functionality.
 *
 */
public interface GuestWriteOperation {

    /**
     * Perform the guest write operation. Each implementation specifies its own call here, including any etag behavior
     * such as getting etag downloaded locally and setting it in the operations parameter, or getting etag by
     * pulling in a fresh guest profile. This method can throw an {@link OutdatedGuestException}
     * so that handleGuestWriteOperation can perform its retry functionality.
     *
     * For operations that do not perform etag interactions, they can just not worry about that.
     *
     * @param retried True if this is a retry, false otherwise
     * @throws OutdatedGuestException
     */
    void doWrite(boolean retried) throws OutdatedGuestException;
}
