/*
 * Static helpers for profile views. They apply text appearance and load drawables by API level,
 * set text and hide empty labels, force the soft keyboard, and build fade animators. They also
 * show a password field's inline error, bring the field into view and report the alert to
 * analytics.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

public final class ProfileUIViewUtils {

    public static void setTextAppearance(View view, int textAppearanceId) {
        // A View that is not a TextView fails here with IllegalArgumentException before the cast
        // below is reached.
        Preconditions.checkArgument(view instanceof TextView, "The given View must be or inherit from TextView");
        // Below API 23 only the overload that takes a Context exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ((TextView) view).setTextAppearance(view.getContext(), textAppearanceId);
        } else {
            ((TextView) view).setTextAppearance(textAppearanceId);
        }
    }

    /**
     * Set the given text to the textView and hide the textView when the text is empty.
     */
    public static void setText(TextView textView, String text) {
        // Both null and "" give GONE, so an empty label takes up no layout space.
        int visibility = (TextUtils.isEmpty(text)) ? View.GONE : View.VISIBLE;
        textView.setText(text);
        textView.setVisibility(visibility);
    }

    public static void setImageDrawable(ImageView imageView, int drawableId) {
        Resources resources = imageView.getContext().getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The theme comes from the application context rather than the view's own context, so
            // theme attributes resolve against the app theme.
            imageView.setImageDrawable(resources.getDrawable(drawableId, imageView.getContext().getApplicationContext().getTheme()));
        } else {
            imageView.setImageDrawable(resources.getDrawable(drawableId));
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles visibility, so calling it while the keyboard is already showing can hide
        // it.
        imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    public static ObjectAnimator getFadeOutAnimation(View view, int duration) {
        // The animator is configured but not started, so the caller must call start(). It animates
        // the view's alpha property from fully opaque to transparent.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 1F, 0F);
        fadeOutAnimator.setDuration(duration);
        return fadeOutAnimator;
    }

    public static ObjectAnimator getFadeInAnimation(View view, int duration) {
        // The alpha goes from 0 to 1, and as above the caller starts the animator.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
        fadeOutAnimator.setDuration(duration);
        return fadeOutAnimator;
    }

    /**
     * Show an inline error for the given FloatLabelTextField and track a user alert to analytics
     * @param errorMsgId String resource id of the error message
     * @param passwordTextField FloatLabelTextField which will show the error
     * @param analyticsHelper analyticsHelper instance
     */
    public static void showAndTrackPasswordInlineError(AnalyticsHelper analyticsHelper, int errorMsgId, FloatLabelTextField passwordTextField){
        String errorMessage = passwordTextField.getResources().getString(errorMsgId);
        passwordTextField.showOneTimeError(errorMessage);
        // Asking the parent to treat the field as its focused child lets scrolling containers
        // bring the error into view.
        passwordTextField.getParent().requestChildFocus(passwordTextField, passwordTextField);

        // The resolved message text, not the resource id, is what goes to analytics.
        analyticsHelper.trackAction("User Alert", Maps.immutableEntry(
                "alert.message", errorMessage),
                AnalyticsConstants.USER_ALERT_TITLE_MESSAGE_ENTRY);
    }
}
