package com.evtetec.wdpro.support.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.AndroidVersionUtil;
import com.evtetec.wdpro.support.util.KeyboardUtil;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Base activity that provides the ability to transition from parent activity by
 * sliding the entire layout up from the bottom as the new screen comes on top of the content of
 * the parent ui.
 * <p>
 * This class also contains logic for having a third level of navigation for screens in the app that
 * are two levels deep, but there is a desire to only show one level of back navigation. Important points
 * about this:
 * 1) Dismissing a third level screen brings the parent activity back to the top of the task; all
 * activities above the parent in the stack are removed as part of this.
 * 2) It is not expected that the third level of navigation will actually _do_ anything other than change
 * the ui when coming from the second level. If the second level activities are expected to alter
 * state within the task in some way, then this third level of navigation should not be used.
 */
public class SwipeToDismissActivity extends BaseActivity implements TouchSlidingPanelConfig,
                                                    SlidingUpPanelLayout.PanelSlideListener {

    protected boolean disableSlidingPanel;
    protected boolean thirdLevelNavigationEnabled;
    protected boolean shouldAnimateOnDismiss;
    protected View pullDownBar;

    private int finishExitAnimation = R.anim.pull_down_to_bottom;
    private int finishEnterAnimation = R.anim.do_nothing;

    protected DisneySlidingUpPanelLayout slidingUpPanelLayout;

    private Class parentClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());

        Window window = getWindow();
        if (window != null) {
            // Keeps the soft keyboard hidden when the screen opens, even if a field takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        int windowBackgroundId;
        CharSequence colorBackgroundCacheHint;
        boolean windowIsTranslucent;
        CharSequence windowContentOverlay;

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        windowBackgroundId = typedValue.resourceId;
        getTheme().resolveAttribute(android.R.attr.colorBackgroundCacheHint, typedValue, true);
        colorBackgroundCacheHint = typedValue.string;
        getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, typedValue, true);
        windowIsTranslucent = typedValue.data != 0;
        getTheme().resolveAttribute(android.R.attr.windowContentOverlay, typedValue, true);
        windowContentOverlay = typedValue.string;

        // Runs only on first creation so that recreating the activity does not repeat the
        // navigation.
        if (savedInstanceState == null && getIntent().hasExtra("SwipeToDismissActivity.PendingNavigation")) {
            FragmentNavigationEntry pendingNavigation = getIntent()
                    .getParcelableExtra("SwipeToDismissActivity.PendingNavigation");
            navigator.navigateTo(pendingNavigation);
        }

        if (getIntent().hasExtra("SwipeToDismissActivity.ActivityTitle")) {
            String activityTitle = getIntent().getStringExtra("SwipeToDismissActivity.ActivityTitle");
            announceScreenName(activityTitle);
        }

        slidingUpPanelLayout = (DisneySlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        pullDownBar = findViewById(R.id.img_pulldown_button);

        // Dragging stays enabled unless the extra is present and true.
        boolean disableDragging = getIntent().getBooleanExtra("SwipeToDismissActivity.DisableDragging", false);
        // This only disables dragging; the bar click can still collapse and dismiss the panel.
        slidingUpPanelLayout.setTouchEnabled(!disableDragging);

        slidingUpPanelLayout.setDragView(pullDownBar);
        // With zero height the collapsed panel is fully hidden, so reaching COLLAPSED means
        // dismissal.
        slidingUpPanelLayout.setPanelHeight(0);
        slidingUpPanelLayout.addPanelSlideListener(this);

        pullDownBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPullDownBarClick();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccessibilityUtil.getInstance(this).sendPostDelayForFocus(pullDownBar, 1000);
    }

    /**
     * Announces the screen name if screen reader (talk back) is enabled.
     *
     * @param screenName the screen name to set as title and announce; ignored when empty
     */
    public void announceScreenName(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            AccessibilityUtil.setTitleAndAnnounceScreen(this, screenName);
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {
        // Dragging down, tapping the bar and finish() on an expanded panel all end here.
        if (SlidingUpPanelLayout.PanelState.COLLAPSED == newState) {
            onDismiss();
        }
    }

    protected void onDismiss() {
        analyticsHelper.trackAction("Dismiss");
        // The keyboard is hidden before leaving so it does not stay open over the returning
        // screen.
        KeyboardUtil.hideKeyboard(this);
        if (thirdLevelNavigationEnabled) {
            //full finish of the activity
            Intent intent = new Intent(this, parentClass);
            // CLEAR_TOP removes every activity above the existing parent instance. SINGLE_TOP
            // hands the intent to that instance instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            // Plays any shared element return transition before the activity closes.
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * See {@link SwipeToDismissActivity} for a full explanation of third level navigation.
     * @param parentActivityClass The {@link Class} of the parent activity from which any reference
     *                            to the this activity was made.
     */
    protected final void supportThirdLevelNavigation(Class parentActivityClass) {
        parentClass = parentActivityClass;
        thirdLevelNavigationEnabled = true;
    }

    /**
     * If for any reason the children of this activity might want to fully dismiss the activity
     * instead of being a slave to the UI dragging output, this should be called.
     */
    protected final void useThirdLevelAnimationsOnExit() {
        finishExitAnimation = R.anim.slide_out_to_right;
        finishEnterAnimation = R.anim.slide_in_from_left;
        shouldAnimateOnDismiss = true;
    }

    @Override
    public void finish() {
        // The third-level exit animations skip the panel collapse and finish at once.
        if(shouldAnimateOnDismiss){
            super.finish();
            // Transitions are overridden only on Lollipop and above; older versions keep the
            // default animation.
            if (AndroidVersionUtil.isLollipopOrAbove()) {
                overridePendingTransition(finishEnterAnimation, finishExitAnimation);
            }
        } else {
            // While expanded, finish() only collapses the panel. Reaching COLLAPSED calls
            // onDismiss(), which finishes again; the panel is no longer expanded, so the second
            // call really finishes. Third-level navigation skips this and finishes directly.
            if (isSlidingUpPanelExpanded() && !thirdLevelNavigationEnabled) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                super.finish();
                if (AndroidVersionUtil.isLollipopOrAbove()) {
                    if (thirdLevelNavigationEnabled) {
                        // Third-level exit slides this screen down while the parent brought back
                        // stays still.
                        overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom);
                    } else {
                        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                    }
                }
            }
        }
    }

    /**
     * For using this base activity takes restricted custom views so take advantage of it
     * Implement this class and override this method doing your custom view declaration within the rootView
     *
     * @return the rootView with the slidingUp layout and pullDownBar identifiers, take sample from the base layout
     */
    protected int getLayoutResourceId() {
        return R.layout.activity_swipe_to_dismiss_base;
    }

    protected final boolean isSlidingUpPanelExpanded() {
        return slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While set, every touch is consumed here and reaches no view, including the panel and
        // pull-down bar.
        if (disableSlidingPanel)
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void disableTouchSlidingUpPanel(boolean disable) {
        disableSlidingPanel = disable;
    }

    protected void onPullDownBarClick() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
