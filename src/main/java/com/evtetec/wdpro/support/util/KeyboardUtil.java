package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard and reports when it is shown or hidden. The keyboard counts as shown
 * while it covers more than a quarter of the activity's root view.
 */
public final class KeyboardUtil {

    /**
     * Told each time the keyboard is shown or hidden.
     */
    public interface OnKeyboardVisibilityChangedListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }

    private final View rootView;
    private final OnKeyboardVisibilityChangedListener listener;
    private boolean keyboardVisible;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            boolean visible = isKeyboardCovering(rootView);
            if (visible != keyboardVisible) {
                keyboardVisible = visible;
                listener.onKeyboardVisibilityChanged(visible);
            }
        }
    };

    public KeyboardUtil(Activity activity, OnKeyboardVisibilityChangedListener listener) {
        this.rootView = activity.getWindow().getDecorView().getRootView();
        this.listener = listener;
    }

    /**
     * Starts watching the layout of the root view.
     */
    public void register() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unregister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    static boolean isKeyboardCovering(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    /**
     * Hides the keyboard shown for the focused view of the activity, if any.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
