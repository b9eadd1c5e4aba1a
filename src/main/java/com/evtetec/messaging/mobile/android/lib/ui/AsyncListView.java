package com.evtetec.messaging.mobile.android.lib.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Displays information in response to an asynchronous operation, providing feedback to the user.
 */
public class AsyncListView extends ListView {

    View busyIndicator;
    TextView emptyIndicator;
    boolean isLoading;
    private View emptyView;

    protected AsyncListView() {
        super(null);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // emptyView is the view displayed by the list view when the list is empty
        ((ViewGroup) getParent()).addView(emptyView);
        setEmptyView(emptyView);
    }

    protected void setEmptyText(String emptyText) {
        emptyIndicator.setText(emptyText);
    }

    /**
     * Leaves the busy state, showing the empty text in place of the busy indicator.
     */
    protected final void loaded() {
        isLoading = false;
        busyIndicator.setVisibility(View.GONE);
        emptyIndicator.setVisibility(View.VISIBLE);
    }
}
