/*
 * Paginated list of inbox message headers. load() first asks the inbox manager whether the domain
 * is read-only, stores the answer, and only then runs the shared loading, which creates an
 * InboxAdapter and passes it to setAdapter. setAdapter adds multi-select and item-click handling.
 * The current adapter is also published in a static field, reached through getInboxAdapter().
 * Attaching and detaching the view set and clear that field. A missing inbox domain id is shown in
 * the empty view rather than as an error dialog.
 */
package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.NoInboxDomainIdError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InboxAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InfiniteScrollAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.listener.InboxMultiChoiceModeListener;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

public class InboxListView extends PaginatedListView<InboxMessageHeader> {

    /**
     * Shared by all instances: it holds the adapter of the most recently created or attached view,
     * and detach clears it only if it still holds this view's adapter.
     */
    private static InboxAdapter inboxAdapter;
    private InboxAdapter ownAdapter;
    private UmInboxManager inboxManager;
    private String errorDialogTitle;
    private String noInboxDomainError;
    private String inboxDomainId;
    private Boolean domainReadOnly;

    public InboxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inboxManager = UmManagerProvider.getUmInboxManager();
        errorDialogTitle = context.getString(R.string.error_dialog_title);
        noInboxDomainError = context.getString(R.string.error_no_inbox_domain_defined);
    }

    @Override
    protected final InfiniteScrollAdapter<InboxMessageHeader> createAdapter() {
        // inboxDomainId is read here, when load() creates the adapter, so setInboxDomainId must be
        // called before load().
        ownAdapter = new InboxAdapter(getContext(), getMultiDeleteErrorClickListener(), inboxDomainId);
        inboxAdapter = ownAdapter;
        return getInboxAdapter();
    }

    @Override
    public final void onFetchError(RuntimeException ex) {
        // if there's no inbox domain id, let empty view display warning
        // error dialog won't be displayed
        if (ex instanceof NoInboxDomainIdError) {
            setEmptyText(noInboxDomainError);
            loaded();
        }
        // otherwise show the error dialog
        else {
            super.onFetchError(ex);
        }
    }

    private AdapterView.OnItemClickListener getItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InboxMessageHeader messageHeader = getInboxAdapter().getItem(position);
                messageHeader.markAsRead();
                // Calling getView with the row's existing view rebinds it, so the row shows as
                // read at once.
                getInboxAdapter().getView(position, view, parent);
                InboxMessageDetailActivity.start(getContext(), inboxDomainId, messageHeader.id,
                    messageHeader.subject, domainReadOnly, getInboxAdapter().getPosition(messageHeader));
            }
        };
    }

    public static InboxAdapter getInboxAdapter() {
        return inboxAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // PaginatedListView.load calls setAdapter(null) first, which skips this setup;
            // domainReadOnly is used as it stands at this call. On the read-only lookup's failure
            // path that is whatever value the previous load left, or null on a first load.
            InboxMultiChoiceModeListener multiChoiceModeListener = new InboxMultiChoiceModeListener(this, getInboxAdapter(), domainReadOnly, getContext());
            AdapterView.OnItemClickListener itemClickListener = getItemClickListener();

            setChoiceMode(CHOICE_MODE_MULTIPLE_MODAL);
            setMultiChoiceModeListener(multiChoiceModeListener);
            setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ownAdapter != null) {
            // Publishes this view's adapter again when it is attached, replacing any adapter
            // another inbox list set meanwhile.
            inboxAdapter = ownAdapter;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (inboxAdapter == ownAdapter) {
            inboxAdapter = null;
        }

        // Resets the choice mode by switching it off and back on
        setChoiceMode(CHOICE_MODE_NONE);
        setChoiceMode(CHOICE_MODE_MULTIPLE_MODAL);
    }

    public final void load() {
        Callback<Boolean> callback = new Callback<Boolean>() {

            @Override
            public final void onSuccess(Boolean viewOnly) {
                domainReadOnly = viewOnly;
                // Calls PaginatedListView.load directly, skipping this override so the read-only
                // lookup is not repeated.
                InboxListView.super.load();
            }

            @Override
            public final void onFailure(UmError ex) {

                // even in error case we load the list
                InboxListView.super.load();
                // The list load starts before the dialog is shown, so the list still fills in
                // behind the error.
                UIUtils.showDialog(errorDialogTitle, ex.getMessage(), getContext());

            }
        };

        // Without a domain id the manager's one-argument overload is used.
        if (null == inboxDomainId) {
            inboxManager.isInboxReadOnly(callback);
        } else {
            inboxManager.isInboxReadOnly(inboxDomainId, callback);
        }
    }

    private DialogInterface.OnClickListener getMultiDeleteErrorClickListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                dialog.cancel();
                // Closing the dialog reloads the list from its first page.
                InboxListView.super.load();
            }
        };
    }

    public void setInboxDomainId(String inboxDomainId) {
        this.inboxDomainId = inboxDomainId;
    }
}
