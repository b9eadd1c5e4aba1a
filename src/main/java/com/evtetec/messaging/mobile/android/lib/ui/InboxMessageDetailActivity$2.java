package com.evtetec.messaging.mobile.android.lib.ui;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;

/**
 * Handles the message fetch. Success renders the message, and failure hides the progress bar and
 * reports the error.
 */
class InboxMessageDetailActivity$2
    implements Callback<InboxMessage>
{
    final InboxMessageDetailActivity activity;

    InboxMessageDetailActivity$2(InboxMessageDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(InboxMessage message)
    {
        activity.setText(message);
    }

    @Override
    public final void onFailure(UmError ex)
    {
        // The progress bar may not exist, so it is checked before being hidden.
        if (activity.progressBarView != null) {
            activity.progressBarView.setVisibility(8);
        }

        activity.displayError(ex);
    }
}
