package com.ixrerex.sdk.exception;

/**
 * class for exceptions that occurred during Ixrerex flow <br>
 */
public final class IxrerexException extends Exception {

    // ---------------------------------------------------------------------------------------------
    // Public Members
    // ---------------------------------------------------------------------------------------------
    public IxrerexErrorCase mErrorCase;
    /**
     * Public and mutable, so any holder of the exception can reassign the error case or detail
     * after it is thrown.
     */
    public int detailedErrorCase;

    // ---------------------------------------------------------------------------------------------
    // Public Constructor
    // ---------------------------------------------------------------------------------------------

    /**
     * raising exception with a specific error case and detail <br>
     *
     * @param errorCase    error case to be raised <br>
     * @param detailedCase detailed error code for the error case <br>
     */
    public IxrerexException(IxrerexErrorCase errorCase, int detailedCase) {
        // No message is passed to the superclass, so getMessage() returns null; callers must read
        // the error case fields.
        mErrorCase = errorCase;
        detailedErrorCase = detailedCase;

    }
}
