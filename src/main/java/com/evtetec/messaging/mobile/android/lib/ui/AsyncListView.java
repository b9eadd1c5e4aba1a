package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.R;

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

    /**
     * The list's layout constructor. The busy and empty indicators come from the empty list view,
     * shown in the list's place while it has no rows.
     */
    public AsyncListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_list, null);
        busyIndicator = emptyView.findViewById(R.id.busyIndicator);
        emptyIndicator = (TextView) emptyView.findViewById(R.id.emptyIndicator);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // emptyView is the view displayed by the list view when the list is empty
        if (emptyView.getParent() != getParent()) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            ((ViewGroup) getParent()).addView(emptyView);
        }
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
