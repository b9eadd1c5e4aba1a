package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * Helpers for adapting Callback instances.
 */
public class Callbacks {
    /**
     * Adapts a callback for a parent type to a callback for one of its subtypes.
     */
    public static <P, T extends P> Callback<T> cast(final Callback<P> base) {
        // Sound because every T is a P; results and errors pass through unchanged.
        return new Callback<T>() {
            @Override
            public final void onSuccess(T result) {
                base.onSuccess(result);
            }

            @Override
            public final void onFailure(UmError ex) {
                base.onFailure(ex);
            }
        };
    }
}
