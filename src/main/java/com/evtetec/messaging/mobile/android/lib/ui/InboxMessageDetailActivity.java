package com.evtetec.messaging.mobile.android.lib.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.DeleteMessageCallback;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InboxAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

/**
 * Shows one inbox message, opened from the inbox list. Its menu marks the message unread again or,
 * unless the inbox is read-only, deletes it after a confirmation.
 */
public class InboxMessageDetailActivity extends AppCompatActivity {

    private static final String EXTRA_INBOX_DOMAIN_ID = "inboxDomainId";
    private static final String EXTRA_MESSAGE_ID = "messageId";
    private static final String EXTRA_SUBJECT = "subject";
    private static final String EXTRA_DOMAIN_READ_ONLY = "domainReadOnly";
    private static final String EXTRA_POSITION = "position";

    String messageId;
    View progressBarView;
    String inboxDomainId;
    private boolean domainReadOnly;
    private int position;
    private WebView webView;
    UmInboxManager inboxManager;

    /**
     * Opens the message. A null inboxDomainId means the configured inbox, and position is the
     * message's row in the inbox list.
     */
    public static void start(Context context, String inboxDomainId, String messageId, String subject,
                             Boolean domainReadOnly, int position) {
        Intent intent = new Intent(context, InboxMessageDetailActivity.class);
        intent.putExtra(EXTRA_INBOX_DOMAIN_ID, inboxDomainId);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_SUBJECT, subject);
        intent.putExtra(EXTRA_DOMAIN_READ_ONLY, Boolean.TRUE.equals(domainReadOnly));
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_message_detail);
        Intent intent = getIntent();
        inboxDomainId = intent.getStringExtra(EXTRA_INBOX_DOMAIN_ID);
        messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        domainReadOnly = intent.getBooleanExtra(EXTRA_DOMAIN_READ_ONLY, false);
        position = intent.getIntExtra(EXTRA_POSITION, -1);
        setTitle(intent.getStringExtra(EXTRA_SUBJECT));

        progressBarView = findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webview);
        // Shown by ShowOnPageFinishedClient once the content has loaded.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(new ShowOnPageFinishedClient(this));

        inboxManager = UmManagerProvider.getUmInboxManager();
        if (inboxDomainId != null) {
            inboxManager.fetchItemDetails(inboxDomainId, messageId, new FetchMessageCallback(this));
        } else {
            inboxManager.fetchItemDetails(messageId, new FetchMessageCallback(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inbox, menu);
        // Opening the message marked it read, so the one mark action offered is "unread".
        menu.findItem(R.id.markAsUnread).setVisible(true);
        menu.findItem(R.id.delete).setVisible(!domainReadOnly);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.delete_confirmation_dialog_title)
                    .setMessage(R.string.delete_confirmation_dialog_message)
                    .setPositiveButton(R.string.delete_confirmation_dialog_positive_btt,
                            new ConfirmDeleteClickListener(this))
                    .setNegativeButton(R.string.delete_confirmation_dialog_negative_bttn,
                            new CancelDeleteClickListener(this))
                    .show();
            return true;
        } else if (item.getItemId() == R.id.markAsUnread) {
            UIUtils.showPleaseWaitDialog(this);
            if (inboxDomainId != null) {
                inboxManager.markMessage(inboxDomainId, messageId, new MarkAsUnreadCallback(this));
            } else {
                inboxManager.markMessage(messageId, new MarkAsUnreadCallback(this));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void setText(InboxMessage message) {
        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
        webView.loadDataWithBaseURL(null, message.content, "text/html", "utf-8", null);
    }

    final void displayError(UmError ex) {
        UIUtils.dismissPleaseWaitDialog();
        UIUtils.showDialog(getString(R.string.error_dialog_title), ex.getMessage(), this);
    }

    /**
     * The inbox list marked the message read when it opened it here; once the server has it
     * unread again, that mark is taken back from the list's row.
     */
    final void handleAutoDeleteOnOpenInbox() {
        InboxAdapter inboxAdapter = InboxListView.getInboxAdapter();
        if (inboxAdapter != null && position >= 0 && position < inboxAdapter.getCount()) {
            InboxMessageHeader header = inboxAdapter.getItem(position);
            header.markAsUnread();
            inboxAdapter.refreshRow(header);
        }
    }

    /** Shows the message web view once its page has finished loading. */
    static class ShowOnPageFinishedClient extends WebViewClient
    {
      final InboxMessageDetailActivity activity;

      ShowOnPageFinishedClient(InboxMessageDetailActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onPageFinished(WebView view, String url)
      {
        // Reveals the view only once loading ends. Its visibility before then is left to the activity.
        view.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Handles the message fetch. Success renders the message, and failure hides the progress bar and
     * reports the error.
     */
    static class FetchMessageCallback
        implements Callback<InboxMessage>
    {
        final InboxMessageDetailActivity activity;

        FetchMessageCallback(InboxMessageDetailActivity activity)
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
                activity.progressBarView.setVisibility(View.GONE);
            }

            activity.displayError(ex);
        }
    }

    /**
     * Dialog button listener that takes no action of its own.
     */
    static class CancelDeleteClickListener
        implements DialogInterface.OnClickListener
    {
        final InboxMessageDetailActivity activity;

        CancelDeleteClickListener(InboxMessageDetailActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
        }
    }

    /**
     * Deletes the open message through the inbox list's shared adapter, then closes the screen.
     */
    static class ConfirmDeleteClickListener
        implements DialogInterface.OnClickListener
    {
        final InboxMessageDetailActivity activity;

        ConfirmDeleteClickListener(InboxMessageDetailActivity activity)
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

    /**
     * Success closes the screen and dismisses the wait dialog. Failure only reports the error.
     */
    static class MarkAsUnreadCallback
        implements Callback<Void>
    {
        final InboxMessageDetailActivity activity;

        MarkAsUnreadCallback(InboxMessageDetailActivity activity)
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
}
