/*
 * Panel screen that may open a pending fragment navigation and set an announced title, both read
 * from intent extras. The screen closes when its pull-down handle is tapped or flung downward.
 * Both paths call onDismiss, which records a "Dismiss" action and then calls finish, whose
 * override plays the pull-down exit animation. onResume moves accessibility focus to the handle
 * after a delay.
 */
package com.evtetec.wdpro.support.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

/**
 * Base activity for Panel Screens.
 */
@Deprecated
public class SecondLevelActivity extends BaseActivity {

    protected View pullDownView;

    private int finishExitAnimation = R.anim.pull_down_to_bottom;

    private int finishEnterAnimation = R.anim.do_nothing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel);

        // Runs only on first creation, so a recreated activity does not repeat the pending
        // navigation.
        if (savedInstanceState == null && getIntent().hasExtra("SecondLevelActivity.PendingNavigation")) {
            FragmentNavigationEntry pendingNavigation = getIntent()
                    .getParcelableExtra("SecondLevelActivity.PendingNavigation");
            navigator.navigateTo(pendingNavigation);
        }

        if (getIntent().hasExtra("SecondLevelActivity.ActivityTitle")) {
            String activityTitle = getIntent().getStringExtra("SecondLevelActivity.ActivityTitle");
            // A null or empty title leaves the window title alone and announces nothing.
            if (!TextUtils.isEmpty(activityTitle)) {
                AccessibilityUtil.setTitleAndAnnounceScreen(this, activityTitle);
            }
        }

        pullDownView = findViewById(R.id.img_pulldown_button);
        pullDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });

        final GestureDetector detector = new GestureDetector(this, new PullDownGesture());
        // Touches on the handle are fed to the gesture detector so that a fling can be recognized
        // alongside the click listener.
        pullDownView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccessibilityUtil.getInstance(this).sendPostDelayForFocus(pullDownView, 1000);
    }

    /**
     * Final, so the tap and fling paths always share this tracking-then-finish sequence.
     */
    protected final void onDismiss() {
        analyticsHelper.trackAction("Dismiss");
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this transition replaces the default one: the screen below
        // stays still while this one slides down.
        overridePendingTransition(finishEnterAnimation, finishExitAnimation);
    }

    private final class PullDownGesture implements GestureDetector.OnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent e) {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Screen y grows downward, so positive velocity is a downward fling; upward flings are
            // consumed but do nothing.
            if (velocityY > 0) {
                onDismiss();
            }

            return true;
        }
    }
}
