package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InboxAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.DeleteMessageCallback;

/**
 * Deletes the open message through the inbox list's shared adapter, then closes the screen.
 */
class InboxMessageDetailActivity$4
    implements DialogInterface.OnClickListener
{
    final InboxMessageDetailActivity activity;

    InboxMessageDetailActivity$4(InboxMessageDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        InboxAdapter inboxAdapter = InboxListView.getInboxAdapter();
        String messageId = activity.messageId;

        // A null or empty id skips the delete, but the activity still finishes.
        if (!TextUtils.isEmpty(messageId) && inboxAdapter != null) {
            DeleteMessageCallback deleteCallback = new DeleteMessageCallback(inboxAdapter, messageId);

            // Uses the adapter's domain when one is defined. Otherwise it deletes by message id
            // alone.
            if (inboxAdapter.isDomainDefined())
                inboxAdapter.inboxManager.deleteMessage(inboxAdapter.inboxDomainId, messageId, deleteCallback);
            else {
                inboxAdapter.inboxManager.deleteMessage(messageId, deleteCallback);
            }
        } else if (!TextUtils.isEmpty(messageId)) {
            // No inbox list is alive to update, so the message is only deleted on the server.
            Callback<Void> deleteCallback = new Callback<Void>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onFailure(UmError error) {
                }
            };
            if (activity.inboxDomainId != null)
                activity.inboxManager.deleteMessage(activity.inboxDomainId, messageId, deleteCallback);
            else {
                activity.inboxManager.deleteMessage(messageId, deleteCallback);
            }
        }

        activity.finish();
    }
}
