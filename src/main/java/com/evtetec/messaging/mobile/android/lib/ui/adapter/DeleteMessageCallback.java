/*
 * Handles the reply to deleting one inbox message. On success, the header whose id matches
 * selectedMessageId is removed from the InboxAdapter; on failure, an error dialog is shown using
 * the adapter's context and its multiActionFailClickListener.
 */
package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

public class DeleteMessageCallback implements Callback {
    final InboxAdapter adapter;
    final String selectedMessageId;

    public DeleteMessageCallback(InboxAdapter adapter, String selectedMessageId) {
        this.adapter = adapter;
        this.selectedMessageId = selectedMessageId;
    }

    @Override
    public final void onSuccess(Object result) {
        //get item
        InboxMessageHeader message = null;
        // Scans the adapter's items linearly and stops at the first matching id; if none matches,
        // for example because the row is already gone, the list stays unchanged.
        for (InboxMessageHeader header : adapter.items) {
            if (selectedMessageId.equals(header.id)) {
                message = header;
                break;
            }
        }
        if(message != null) {
            adapter.remove(message);
        }
    }

    @Override
    public final void onFailure(UmError ex) {
        String message = adapter.context.getResources().getString(R.string.error_delete);
        String title = adapter.context.getResources().getString(R.string.error_dialog_title);
        UIUtils.showDialog(title, message, adapter.context, adapter.multiActionFailClickListener);
    }
}
