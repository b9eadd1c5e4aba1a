package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that takes no action of its own.
 */
class InboxMessageDetailActivity$3
    implements DialogInterface.OnClickListener
{
    final InboxMessageDetailActivity activity;

    InboxMessageDetailActivity$3(InboxMessageDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
