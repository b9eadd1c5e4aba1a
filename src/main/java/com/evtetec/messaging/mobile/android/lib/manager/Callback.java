package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * A generic callback for passing the result of an asynchronous operation
 * to.  A returned UmError indicates that the operation did not succeed.
 *
 * @param <T> the result datatype expected from the operation.
 */
public interface Callback<T> {
    /**
     * Receives the operation's result.
     */
    void onSuccess(T result);

    /**
     * Called instead of onSuccess when the operation fails.
     */
    void onFailure(UmError error);
}
