package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
* No Operation Callback. Allows to ignore the return
*/
final class NoOpCallback implements Callback {

    /**
     * Raw Callback, so it fits any result type. Both results and failures are discarded.
     */
    @Override
    public final void onSuccess(Object result) {
        // No Operation
        // as the name suggests
    }

    /**
     * Failures are dropped without notice.
     */
    @Override
    public final void onFailure(UmError ex) {
        // No Operation
    }
}
