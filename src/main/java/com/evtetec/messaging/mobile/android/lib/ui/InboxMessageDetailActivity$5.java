package com.evtetec.messaging.mobile.android.lib.ui;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

/**
 * Success closes the screen and dismisses the wait dialog. Failure only reports the error.
 */
class InboxMessageDetailActivity$5
    implements Callback<Void>
{
    final InboxMessageDetailActivity activity;

    InboxMessageDetailActivity$5(InboxMessageDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void result)
    {
        activity.handleAutoDeleteOnOpenInbox();
        activity.finish();

        UIUtils.dismissPleaseWaitDialog();
    }

    @Override
    public final void onFailure(UmError ex)
    {
        activity.displayError(ex);
    }
}
