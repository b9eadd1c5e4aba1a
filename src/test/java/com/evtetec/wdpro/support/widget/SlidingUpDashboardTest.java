/*
 * Builds a SlidingUpDashboard by hand and checks its open and closed panel states, its
 * accessibility and the events its listener receives. setUp adds a main view and a panel that
 * holds the scroll view and the avatar container (with avatar and progress views) under the ids
 * the dashboard uses. It then calls onFinishInflate itself, since nothing is inflated. The
 * listener records "open", "close", "avatar" and "moving" in call order.
 */
package com.evtetec.wdpro.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.evtetec.wdpro.support.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's open and closed states as the finder screen drives and reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingUpDashboardTest {

    private SlidingUpDashboard dashboard;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        dashboard = new SlidingUpDashboard(RuntimeEnvironment.getApplication());
        dashboard.addView(new View(dashboard.getContext()));
        FrameLayout panel = new FrameLayout(dashboard.getContext());
        ScrollView scrollView = new ScrollView(dashboard.getContext());
        scrollView.setId(R.id.dashboard_scroll_view);
        panel.addView(scrollView);
        FrameLayout avatarContainer = new FrameLayout(dashboard.getContext());
        avatarContainer.setId(R.id.img_avatar_container);
        ImageView avatar = new ImageView(dashboard.getContext());
        avatar.setId(R.id.img_avatar);
        avatarContainer.addView(avatar);
        View progress = new View(dashboard.getContext());
        progress.setId(R.id.img_avatar_progress);
        avatarContainer.addView(progress);
        panel.addView(avatarContainer);
        dashboard.addView(panel);
        // Called after every child is added, because no layout inflation happens here;
        // dashboardScrollView is read by the tests afterwards.
        dashboard.onFinishInflate();
        dashboard.setDashboardListener(new SlidingUpDashboard.DashboardListener() {
            @Override
            public void onDashboardOpen() {
                events.add("open");
            }

            @Override
            public void onDashboardClose() {
                events.add("close");
            }

            @Override
            public void onAvatarClicked() {
                events.add("avatar");
            }

            @Override
            public void onDashboardMovingAfterClick() {
                events.add("moving");
            }
        });
    }

    @Test
    public void avatarTapOpensAndClosesTheDashboard() {
        assertFalse(dashboard.isDashboardVisible());
        View avatarContainer = dashboard.findViewById(R.id.img_avatar_container);

        // Each avatar tap reports "avatar" and then toggles the panel, so two taps give avatar,
        // open, avatar, close.
        avatarContainer.performClick();
        assertEquals(PanelState.EXPANDED, dashboard.getPanelState());
        assertTrue(dashboard.isDashboardVisible());
        // While expanded the scroll view is exposed to accessibility; collapsed, its descendants
        // are hidden from it.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, dashboard.dashboardScrollView.getImportantForAccessibility());

        avatarContainer.performClick();
        assertEquals(PanelState.COLLAPSED, dashboard.getPanelState());
        assertFalse(dashboard.isDashboardVisible());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS,
                dashboard.dashboardScrollView.getImportantForAccessibility());
        assertEquals(List.of("avatar", "open", "avatar", "close"), events);
    }

    @Test
    public void draggingDownFromExpandedDoesNotStopAtTheAnchor() {
        dashboard.setAnchorPoint(0.4f);
        dashboard.setPanelState(PanelState.EXPANDED);

        // Leaving EXPANDED by dragging sets forceToCollapse, so the drag that would settle at the
        // 0.4 anchor ends COLLAPSED instead and the flag is cleared.
        dashboard.onDashboardStateChanged(PanelState.EXPANDED, PanelState.DRAGGING);
        assertTrue(dashboard.forceToCollapse);
        dashboard.onDashboardStateChanged(PanelState.DRAGGING, PanelState.ANCHORED);

        assertEquals(PanelState.COLLAPSED, dashboard.getPanelState());
        assertFalse(dashboard.forceToCollapse);
        assertEquals(List.of("open", "close"), events);
    }

    @Test
    public void firstLaunchAnchorsOnlyWithAnAnchorPoint() {
        dashboard.setPanelState(PanelState.EXPANDED);
        // A null anchor point collapses even an expanded dashboard, while 0.3 anchors it at 0.3
        // and counts as visible.
        dashboard.setFirstLaunchState(null);
        assertEquals(PanelState.COLLAPSED, dashboard.getPanelState());

        dashboard.setFirstLaunchState(0.3f);
        assertEquals(PanelState.ANCHORED, dashboard.getPanelState());
        assertEquals(0.3f, dashboard.getAnchorPoint(), 0f);
        assertTrue(dashboard.isDashboardVisible());
    }
}
