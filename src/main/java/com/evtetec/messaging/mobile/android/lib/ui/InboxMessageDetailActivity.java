package com.evtetec.messaging.mobile.android.lib.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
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
        // Shown by InboxMessageDetailActivity$1 once the content has loaded.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(new InboxMessageDetailActivity$1(this));

        inboxManager = UmManagerProvider.getUmInboxManager();
        if (inboxDomainId != null) {
            inboxManager.fetchItemDetails(inboxDomainId, messageId, new InboxMessageDetailActivity$2(this));
        } else {
            inboxManager.fetchItemDetails(messageId, new InboxMessageDetailActivity$2(this));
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
                            new InboxMessageDetailActivity$4(this))
                    .setNegativeButton(R.string.delete_confirmation_dialog_negative_bttn,
                            new InboxMessageDetailActivity$3(this))
                    .show();
            return true;
        } else if (item.getItemId() == R.id.markAsUnread) {
            UIUtils.showPleaseWaitDialog(this);
            if (inboxDomainId != null) {
                inboxManager.markMessage(inboxDomainId, messageId, new InboxMessageDetailActivity$5(this));
            } else {
                inboxManager.markMessage(messageId, new InboxMessageDetailActivity$5(this));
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
}
