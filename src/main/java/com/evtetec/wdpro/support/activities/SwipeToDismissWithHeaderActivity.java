/*
 * Hosts a fragment in the swipe-to-dismiss panel, with a confirm panel, using a layout that adds a
 * header above the fragment container. newIntent packs the optional navigation entry, the activity
 * title and the screen title into the intent. onCreate looks up the header views and sets the
 * header title from that intent. The screen title setters used for accessibility write straight
 * into the header.
 */
package com.evtetec.wdpro.support.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.AccessibilityListener;
import com.evtetec.wdpro.support.widget.SnowballHeader;
import com.evtetec.wdpro.support.widget.SnowballHeaderActionsListener;

/**
 * Activity to embed a fragment in a panel. The panel can be closed by swipping down or clicking in a 'pull down' button.
 * The fragment id must be fragment_container and a header is automatically shown.
 */

public class SwipeToDismissWithHeaderActivity extends SwipeToDismissWithConfirmPanelActivity
        implements AccessibilityListener, SnowballHeaderActionsListener {

    /**
     * Extra key written by newIntent and read back in onCreate.
     */
    private static String SCREEN_TITLE = "EXTRA_SCREEN_TITLE";

    protected ViewGroup snowballHeaderContainer;

    protected SnowballHeader snowballHeader;

    protected View fragmentContainer;

    public static Intent newIntent(Context packageContext, FragmentNavigationEntry fragmentNavigationEntry,
                                   String screenTitle, String activityTitle) {

        Intent newIntent = new Intent(packageContext, SwipeToDismissWithHeaderActivity.class);
        // A null entry leaves the extra unset instead of storing a null value.
        if (fragmentNavigationEntry != null) {
            newIntent.putExtra("SwipeToDismissActivity.PendingNavigation", fragmentNavigationEntry);
        }
        newIntent.putExtra("SwipeToDismissActivity.ActivityTitle", activityTitle);
        newIntent.putExtra(SCREEN_TITLE, screenTitle);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups come after super.onCreate, which has already found its own views in the
        // same content, so the layout is in place.
        snowballHeaderContainer = findViewById(R.id.snowball_header_container);
        snowballHeader = findViewById(R.id.snowball_header);
        fragmentContainer = findViewById(R.id.fragment_container);

        // If the extra is missing, null is passed to the header as the title.
        setScreenTitle(getIntent().getStringExtra(SCREEN_TITLE));
    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.activity_swipe_to_dismiss_with_header;
    }

    @Override
    public final void setScreenTitle(CharSequence title) {
        snowballHeader.setHeaderTitle(title);
    }

    @Override
    public final void setScreenTitleContentDescription(final String title) {
        snowballHeader.setTitleContentDescription(title);
    }
}
