package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.Paginable;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.ui.util.InflaterUtils;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;
import com.evtetec.messaging.mobile.android.lib.util.Callbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the inbox message headers, using the view holder pattern.
 */
public class InboxAdapter extends InfiniteScrollAdapter<InboxMessageHeader> {

    public UmInboxManager inboxManager;
    /**
     * Keys are row positions, so each entry refers to whatever item currently sits at that index.
     */
    public SparseBooleanArray selectedPositions; //used to handle the selected messages
    public String inboxDomainId;
    /**
     * Read flag of the message selected when the selection began; markMessagesAs marks all
     * selected messages with the opposite value.
     */
    public boolean firstSelectedValue;
    public Context context;
    DialogInterface.OnClickListener multiActionFailClickListener;

    public InboxAdapter(Context context, DialogInterface.OnClickListener multiActionFailClickListener, String inboxDomainId) {
        super(context, R.layout.row_inbox_header);
        this.inboxManager = UmManagerProvider.getUmInboxManager();

        this.context = context;
        this.multiActionFailClickListener = multiActionFailClickListener;
        this.inboxDomainId = inboxDomainId;
        this.selectedPositions = new SparseBooleanArray();
    }

    @Override
    public final View getCustomView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = InflaterUtils.inflateInboxRow(this.context, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InboxMessageHeader inboxMessageHeader = getItem(position);

        // SparseBooleanArray.get returns false for positions never stored.
        boolean isSelected = selectedPositions.get(position); //marking with color and icon when selected

        holder.fromTextView.setText(inboxMessageHeader.sender);
        holder.subjectTextView.setText(inboxMessageHeader.subject);

        String dateReceived = inboxMessageHeader.dateReceived;
        // dateReceived is parsed as epoch milliseconds, so a non-numeric string throws
        // NumberFormatException; null clears the text.
        holder.dateTextView.setText(dateReceived != null ? DateUtils.getRelativeTimeSpanString(Long.parseLong(dateReceived)) : null);

        // Both branches set typeface, icon and background because a reused row keeps the previous
        // row's styling.
        if (inboxMessageHeader.flags.read) {
            holder.fromTextView.setTypeface(null, Typeface.NORMAL);
            holder.subjectTextView.setTypeface(null, Typeface.NORMAL);
            holder.iconImageView.setImageResource(R.drawable.envelopeopen);
            holder.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            holder.fromTextView.setTypeface(null, Typeface.BOLD);
            holder.subjectTextView.setTypeface(null, Typeface.BOLD);
            holder.iconImageView.setImageResource(R.drawable.envelopeclose);
            holder.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Applied after the read styling so the selected colour and icon take precedence.
        if (isSelected) {
            holder.setBackgroundColor(Color.parseColor("#cfe9f3"));
            holder.iconImageView.setImageResource(R.drawable.messageselected);
        }

        // Assumes the parent is a ListView. The icon click flips only the ListView's checked
        // state; selectedPositions changes only through toggleSelection.
        final ListView view = (ListView) parent;
        holder.iconImageView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = view.isItemChecked(position);
                view.setItemChecked(position, !isSelected);
            }
        }));
        return convertView;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void fetchPage(int offset, Callback<Paginable<InboxMessageHeader>> callback) {
        Callback<InboxPage> inboxListCallback = Callbacks.cast(callback);
        // A null domain id fetches the inbox without a domain.
        if (isDomainDefined()) {
            inboxManager.fetchInboxList(inboxDomainId, offset, inboxListCallback);
        } else {
            inboxManager.fetchInboxList(offset, inboxListCallback);
        }
    }

    public final void toggleSelection(int position) {
        boolean wasPreviouslySelected = selectedPositions.get(position);
        selectedPositions.put(position, !wasPreviouslySelected);
        // size() also counts positions stored as false, so this holds only while a single position
        // has ever been toggled; get(0) is then that message.
        if (selectedPositions.size() == 1) {
            if (!wasPreviouslySelected) {
                //We need to remember state
                firstSelectedValue = getSelectedMessagesHeaders().get(0).flags.read;
            }
        }
        notifyDataSetChanged();
    }

    public final List<String> getSelectedMessagesIds() {
        List<String> ids = new ArrayList<String>();
        // Only positions below getCount() are checked, and ids come out in list order.
        for (int i = 0; i < getCount(); i++) {
            if (selectedPositions.get(i)) {
                InboxMessageHeader inboxMessageHeader = getItem(i);
                ids.add(inboxMessageHeader.id);
            }
        }
        return ids;
    }

    public final List<InboxMessageHeader> getSelectedMessagesHeaders() {
        List<InboxMessageHeader> inboxMessageHeaders = new ArrayList<InboxMessageHeader>();
        for (int i = 0; i < getCount(); i++) {
            if (selectedPositions.get(i)) {
                InboxMessageHeader inboxMessageHeader = getItem(i);
                inboxMessageHeaders.add(inboxMessageHeader);
            }
        }
        return inboxMessageHeaders;
    }

    /**
     * Example: if the first selected message was read, every selected message is marked unread.
     */
    public final void markMessagesAs() {
        UIUtils.showPleaseWaitDialog(this.context);
        // Captured before the request so the callback updates exactly these headers.
        final List<String> selectedMessagesIds = getSelectedMessagesIds();
        final List<InboxMessageHeader> selectedMessages = getSelectedMessagesHeaders();

        final boolean asRead = !firstSelectedValue; //this is the toggle logic
        Callback<Void> deletionCallback = new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                for (InboxMessageHeader inboxMessageHeader : selectedMessages) {
                    if (asRead) {
                        inboxMessageHeader.markAsRead();
                    } else {
                        inboxMessageHeader.markAsUnread();
                    }
                    refreshRow(inboxMessageHeader);
                }
                UIUtils.dismissPleaseWaitDialog();
            }

            @Override
            public void onFailure(UmError ex) {
                String message = context.getResources().getString(R.string.error_markAs);
                // The wait dialog is closed before the error dialog opens.
                UIUtils.dismissPleaseWaitDialog();
                String title = context.getResources().getString(R.string.error_dialog_title);
                UIUtils.showDialog(title, message, context, multiActionFailClickListener);
            }
        };
        if (isDomainDefined()) {
            inboxManager.markMessages(inboxDomainId, selectedMessagesIds, asRead, deletionCallback);
        } else {
            inboxManager.markMessages(selectedMessagesIds, asRead, deletionCallback);
        }
    }

    public final void refreshRow(InboxMessageHeader inboxMessageHeader) {
        //re-insert the item at the same position so its row gets redrawn
        final int position = getPosition(inboxMessageHeader);
        // Removing and re-inserting at the same index redraws the row. A header not in the adapter
        // gives position -1, and getItem then throws.
        remove(getItem(position));
        insert(inboxMessageHeader, position);
    }

    /**
     * Check if the domain is defined.
     *
     * @return {@code true} if domain id is defined, {@code false} otherwise
     */
    public final boolean isDomainDefined() {
        return inboxDomainId != null;
    }

    /**
     * View holder for use in rows
     */
    public static class ViewHolder {

        TextView fromTextView;
        TextView subjectTextView;
        TextView dateTextView;
        ImageView iconImageView;

        public ViewHolder(View view) {
            fromTextView = (TextView) view.findViewById(R.id.fromTextView);
            subjectTextView = (TextView) view.findViewById(R.id.subjectTextView);
            dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            iconImageView = (ImageView) view.findViewById(R.id.icon);
        }

        /**
         * Colours the icon's parent view, which is expected to be the whole row.
         */
        final void setBackgroundColor(int color) {
            ((View)iconImageView.getParent()).setBackgroundColor(color);
        }

    }
}
