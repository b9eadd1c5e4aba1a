package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;

/**
 * The finder's sliding dashboard: a {@link DisneySlidingUpPanelLayout} whose panel holds the
 * dashboard scroll view (dashboard_scroll_view, the container of the dashboard fragment) and the
 * avatar (img_avatar_container with img_avatar and img_avatar_progress). Reaching EXPANDED opens
 * the dashboard and reaching COLLAPSED closes it; a tap on the avatar toggles between the two.
 */
public class SlidingUpDashboard extends DisneySlidingUpPanelLayout {

    public ViewGroup dashboardScrollView;

    /**
     * Set when the user starts dragging the expanded dashboard: the panel then goes on to COLLAPSED
     * instead of stopping at its anchor point.
     */
    public boolean forceToCollapse;

    private View avatarContainer;
    private ImageView avatarView;
    private View avatarProgress;

    private DashboardListener dashboardListener;
    private DashboardTouchListener dashboardTouchListener;
    private boolean movingAfterClick;

    public SlidingUpDashboard(Context context) {
        this(context, null);
    }

    public SlidingUpDashboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpDashboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                if (movingAfterClick) {
                    movingAfterClick = false;
                    if (dashboardListener != null) {
                        dashboardListener.onDashboardMovingAfterClick();
                    }
                }
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                onDashboardStateChanged(previousState, newState);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dashboardScrollView = (ViewGroup) findViewById(R.id.dashboard_scroll_view);
        avatarContainer = findViewById(R.id.img_avatar_container);
        avatarView = (ImageView) avatarContainer.findViewById(R.id.img_avatar);
        avatarProgress = avatarContainer.findViewById(R.id.img_avatar_progress);
        setScrollableView(dashboardScrollView);

        dashboardScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dashboardTouchListener != null) {
                    dashboardTouchListener.onTouch(event);
                }
                // The scroll view still handles the touch itself.
                return false;
            }
        });
        avatarContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dashboardListener != null) {
                    dashboardListener.onAvatarClicked();
                }
                movingAfterClick = true;
                setPanelState(isDashboardVisible() ? PanelState.COLLAPSED : PanelState.EXPANDED);
            }
        });
    }

    final void onDashboardStateChanged(PanelState previousState, PanelState newState) {
        if (previousState == PanelState.EXPANDED && newState == PanelState.DRAGGING) {
            forceToCollapse = true;
        } else if (newState == PanelState.ANCHORED && forceToCollapse) {
            forceToCollapse = false;
            setPanelState(PanelState.COLLAPSED);
        } else if (newState == PanelState.EXPANDED) {
            forceToCollapse = false;
            fixAccessibilityFocus(false);
            if (dashboardListener != null) {
                dashboardListener.onDashboardOpen();
            }
        } else if (newState == PanelState.COLLAPSED) {
            forceToCollapse = false;
            fixAccessibilityFocus(true);
            if (dashboardListener != null) {
                dashboardListener.onDashboardClose();
            }
        }
    }

    /**
     * The dashboard shows whenever the panel is neither collapsed nor hidden.
     */
    public boolean isDashboardVisible() {
        PanelState state = getPanelState();
        return state != PanelState.COLLAPSED && state != PanelState.HIDDEN;
    }

    /**
     * Keeps the screen reader out of the dashboard content while it is hidden.
     */
    public void fixAccessibilityFocus(boolean dashboardHidden) {
        dashboardScrollView.setImportantForAccessibility(dashboardHidden
                ? IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    /**
     * The state the panel takes once the first launch intro ends: anchored at the given point, or
     * collapsed when there is none.
     */
    public void setFirstLaunchState(Float anchorPoint) {
        if (anchorPoint != null) {
            setAnchorPoint(anchorPoint);
            setPanelState(PanelState.ANCHORED);
        } else {
            setPanelState(PanelState.COLLAPSED);
        }
    }

    public void setAvatarVisibility(boolean visible) {
        avatarContainer.animate().cancel();
        avatarContainer.setAlpha(1f);
        avatarContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Fades the avatar in or out.
     */
    public void toggleAvatarVisibility(final boolean visible) {
        avatarContainer.animate().cancel();
        avatarContainer.setVisibility(VISIBLE);
        avatarContainer.animate().alpha(visible ? 1f : 0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                avatarContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        });
    }

    public void toggleAvatarProgressIndicator(boolean show) {
        avatarProgress.setVisibility(show ? VISIBLE : GONE);
    }

    public void setAvatarDrawable(int drawableId) {
        avatarView.setImageResource(drawableId);
    }

    public void resetDashboardScroll() {
        dashboardScrollView.scrollTo(0, 0);
    }

    /**
     * @return the id of the view the dashboard fragment is placed in
     */
    public int getDashboardContainerId() {
        return R.id.dashboard_scroll_view;
    }

    public void setDashboardListener(DashboardListener dashboardListener) {
        this.dashboardListener = dashboardListener;
    }

    public void setDashboardScrollViewListener(DashboardTouchListener dashboardTouchListener) {
        this.dashboardTouchListener = dashboardTouchListener;
    }

    public interface DashboardListener {
        void onDashboardOpen();

        void onDashboardClose();

        void onAvatarClicked();

        void onDashboardMovingAfterClick();
    }

    public interface DashboardTouchListener {
        void onTouch(MotionEvent ev);
    }
}
