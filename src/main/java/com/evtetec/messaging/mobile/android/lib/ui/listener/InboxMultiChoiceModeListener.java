package com.evtetec.messaging.mobile.android.lib.ui.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.DeleteSelectedMessagesCallback;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InboxAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

import java.util.List;

/**
 * Custom MultiChoiceModeListener implementation for the inbox list.
 * In this way UI handling can be tailored to our needs.
 */
public class InboxMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

    private ListView listView;
    InboxAdapter adapter;
    private Context context;

    private Boolean domainReadOnly;
    private boolean markAsIconSet = false;

    private String selectedTxt;
    private String confirmationTitle = String.valueOf(R.string.inbox_multichoice_delete_confirmation_title);
    private String confirmationMessage;
    private String confirmationPositiveBttn;
    private String confirmationNegativeBttn;

    private Menu actionMenu;

    /**
     * Constructor
     * @param listView list that inbox messages are contained in
     * @param domainReadOnly true if this is a read only inbox domain
     * @param adapter the adapter for the listview
     * @param context the context the messages are being displayed in
     */
    public InboxMultiChoiceModeListener(ListView listView, InboxAdapter adapter, Boolean domainReadOnly, Context context) {

        this.listView = listView;
        this.adapter = adapter;
        this.domainReadOnly = domainReadOnly;
        this.context = context;

        selectedTxt = this.context.getResources().getString(R.string.inbox_multichoice_selected);
        confirmationTitle = this.context.getResources().getString(R.string.inbox_multichoice_delete_confirmation_title);
        confirmationMessage = this.context.getResources().getString(R.string.inbox_multichoice_confirmation_msg);
        confirmationPositiveBttn = this.context.getResources().getString(R.string.inbox_multichoice_selected_positive_bttn);
        confirmationNegativeBttn = this.context.getResources().getString(R.string.inbox_multichoice_negative_bttn);
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // Here you can do something when items are selected/de-selected,
        // such as update the title in the CAB
        mode.setTitle(listView.getCheckedItemCount() + " " + selectedTxt);

        // make sure the adapter is toggling the right selection on the list
        adapter.toggleSelection(position);

        // Read after toggleSelection, so the toggle for this position has already been applied
        // when the flag is checked.
        boolean firstSelectedValue = adapter.firstSelectedValue;
        // The mark-as icon is chosen once, based on the first selected message
        if(firstSelectedValue && !markAsIconSet) {
            // actionMenu is assigned in onCreateActionMode, so that callback must run before any
            // item is checked.
            actionMenu.findItem(R.id.markAsUnread).setVisible(true);
            markAsIconSet = true;
        } else if(!markAsIconSet){
            actionMenu.findItem(R.id.markAsRead).setVisible(true);
            markAsIconSet = true;
        }
    }

    /**
     * Returning true lets the action mode start; returning false would abort it.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        // Inflate the menu for the CAB
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.inbox, menu);

        // Kept so onItemCheckedStateChanged can show one of the mark-as items later.
        actionMenu = menu;

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        // Here you can perform updates to the CAB due to an invalidate() request
        MenuItem menuItem = menu.findItem(R.id.delete);

        // domainReadOnly is unboxed here, so a null value throws NullPointerException.
        menuItem.setVisible(!domainReadOnly);

        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

        boolean result = true;

        if(item.getItemId() == R.id.delete) {

            AlertDialog.Builder builder = new AlertDialog.Builder(listView.getContext());

            builder.setTitle(confirmationTitle).setMessage(confirmationMessage).setPositiveButton(confirmationPositiveBttn, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    UIUtils.showPleaseWaitDialog(adapter.context);
                    // Ids and headers are read before mode.finish(), because finishing ends in
                    // onDestroyActionMode, which clears selectedPositions.
                    List<String> selectedMessagesIds = adapter.getSelectedMessagesIds();
                    List<InboxMessageHeader> selectedMessagesHeaders = adapter.getSelectedMessagesHeaders();
                    DeleteSelectedMessagesCallback deleteCallback = new DeleteSelectedMessagesCallback(adapter, selectedMessagesHeaders);
                    if (adapter.isDomainDefined()) {
                        adapter.inboxManager.deleteMessages(adapter.inboxDomainId, selectedMessagesIds, deleteCallback);
                    } else {
                        adapter.inboxManager.deleteMessages(selectedMessagesIds, deleteCallback);
                    }
                    mode.finish();
                }
            }).setNegativeButton(confirmationNegativeBttn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // we do nothing.
                        }
                    });
            // Nothing is deleted until the user presses the positive button; the negative button
            // only closes the dialog.
            AlertDialog delConfirmationdialog = builder.create();

            delConfirmationdialog.show();

        } else if (item.getItemId() == R.id.markAsUnread || item.getItemId() == R.id.markAsRead) {

            // Calls the multiple mark as <read/unread> functions in the adapter
            adapter.markMessagesAs();

            // Finishing only after markMessagesAs, so the selection is still present when the
            // adapter acts on it.
            mode.finish();
        } else {
            // Unhandled items report false so the action mode does not treat them as consumed.
            result = false;
        }

        return result;

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The reset lets the next action mode pick its mark-as icon again; with a null adapter the
        // flag stays set.
        if(adapter != null) {
            adapter.selectedPositions.clear();
            markAsIconSet = false;
        }
    }

}
