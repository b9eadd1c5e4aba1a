/*
 * Handles the reply to deleting several inbox messages at once. On success, each selected header
 * is removed from the InboxAdapter. Either way the please-wait dialog is closed, and on failure an
 * error dialog is shown as well.
 */
package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

import java.util.List;

public class DeleteSelectedMessagesCallback implements Callback {
    final InboxAdapter adapter;
    /**
     * Raw list; each element is cast to InboxMessageHeader in onSuccess, so any other element type
     * throws ClassCastException there.
     */
    final List selectedMessages;

    public DeleteSelectedMessagesCallback(InboxAdapter adapter, List selectedMessages) {
        this.adapter = adapter;
        this.selectedMessages = selectedMessages;
    }

    @Override
    public final void onSuccess(Object result) {
        for (Object m : selectedMessages) {
            InboxMessageHeader inboxMessageHeader = (InboxMessageHeader) m;
            adapter.remove(inboxMessageHeader);
        }
        UIUtils.dismissPleaseWaitDialog();
    }

    @Override
    public final void onFailure(UmError ex) {
        String message = adapter.context.getResources().getString(R.string.error_delete);
        // The please-wait dialog is closed before the error dialog opens.
        UIUtils.dismissPleaseWaitDialog();
        String title = adapter.context.getResources().getString(R.string.error_dialog_title);
        UIUtils.showDialog(title, message, adapter.context, adapter.multiActionFailClickListener);
    }
}
