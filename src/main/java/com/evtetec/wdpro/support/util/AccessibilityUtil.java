package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Util class providing methods that help to manage or skin views that have some relation with accessibility
 * capabilities of the device
 */
@SuppressWarnings("PMD.GodClass")
public final class AccessibilityUtil {
    /**
     * Holds the first instance created; every later getInstance call returns it, whatever context
     * is passed.
     */
    private static AccessibilityUtil instance;

    private final AccessibilityManager accessibilityManager;

    /**
     * Maps each registration id to the platform listener that was added, so removal can pass that
     * exact object back to the manager.
     */
    private final Map<String, AccessibilityManager.TouchExplorationStateChangeListener> listeners;

    private AccessibilityUtil(final Context context) {
        // The manager comes only from the context given on the first getInstance call.
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        listeners = new HashMap<>();
    }

    /**
     * Returns the single instance for this class, creating it with the given context on the first call
     *
     * @param context to initialize the Util instance
     * @return the single instance for this class
     */
    public static AccessibilityUtil getInstance(final Context context) {
        if (instance == null) {
            instance = new AccessibilityUtil(context);
        }
        return instance;
    }

    /**
     * Returns true if accessibility and touch exploration are enabled, false if not
     *
     * @return true is enabled, false if not
     */
    public final boolean isVoiceOverEnabled() {
        // Both flags are required; the manager can be enabled by a service that does not turn on
        // touch exploration.
        return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Add a listener for touch exploration changes and return the id of the registration
     *
     * @param touchExplorationStateChangeListener listener to change action
     * @return id of the registration
     */
    public final String addTouchExplorationListener(final AccessibilityStateChangeListener
                                                            touchExplorationStateChangeListener) {
        // Stays null below KitKat, where touch exploration listeners are not registered, so
        // callers must accept a null id.
        String uuid = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uuid = UUID.randomUUID().toString();
            // Each call makes a new wrapper and a new id, so adding the same listener twice
            // registers it twice.
            AccessibilityManager.TouchExplorationStateChangeListener listener =
                    new AccessibilityManager.TouchExplorationStateChangeListener() {
                        @Override
                        public void onTouchExplorationStateChanged(boolean enabled) {
                            touchExplorationStateChangeListener
                                    .onTouchExplorationStateChanged(enabled);
                        }
                    };
            accessibilityManager.addTouchExplorationStateChangeListener(listener);
            listeners.put(uuid, listener);
        }

        return uuid;
    }

    /**
     * Remove a listener for touch exploration changes by the id of its registration
     *
     * @param registration id of the registration
     */
    public final void removeTouchExplorationListener(final String registration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AccessibilityManager.TouchExplorationStateChangeListener listener = listeners.remove(registration);
            accessibilityManager.removeTouchExplorationStateChangeListener(listener);
        }
    }

    /**
     * Set the title for the screen and announce it for the accessibility
     */
    public static void setTitleAndAnnounceScreen(final Activity activity, final String screen) {
        activity.setTitle(screen);
        // The announcement is posted only below Lollipop; on Lollipop and above only the title is
        // set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final View content = activity.getWindow().getDecorView();
            // Posted so the announcement runs after the work already queued on the UI thread
            // instead of inside this call.
            content.post(new Runnable() {
                @Override
                public void run() {
                    content.announceForAccessibility(screen);
                }
            });
        }
    }

    /**
     * Set the content description of the composite view joining the parameters with commas
     *
     * @param view    the composite view
     * @param content the list of content descriptions
     */
    public static void setCompositeViewContentDescription(final View view, final String... content) {
        final ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(view.getContext());

        // Entries are joined in argument order using the builder's separator.
        for (int index = 0; index < content.length; index++) {
            String contentToAppend = content[index];
            descriptionBuilder.appendWithSeparator(contentToAppend);
        }

        view.setContentDescription(descriptionBuilder.toString());
    }

    /**
     * Method to add the button suffix to the view
     *
     * @param view to add the button suffix
     * @param text the content description previous existing of the view
     */
    public static void addButtonSuffix(final View view, final String text) {
        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(view.getContext());
        if (text != null) {
            descriptionBuilder.append(text);
        } else {
            descriptionBuilder.append(-1);
        }

        // The suffix always goes after the existing text.
        descriptionBuilder.append(R.string.accessibility_button_suffix);

        view.setContentDescription(descriptionBuilder.toString());
    }

    /***
     * Returns the content of the specified view, the content description if it has one, or the
     * text if the view is a TextView, null otherwise
     *
     * @return body of the view
     */
    public static String getContent(final View view) {
        String content = null;
        // A non-empty content description wins even for a TextView; an empty one falls through to
        // the text, and other views return null.
        CharSequence description = view.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            content = description.toString();
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            content = textView.getText().toString();
        }
        return content;
    }

    /**
     * Check if the accessibility is enabled (voice over enabled) and send a focus event to the view
     * after the given delay
     *
     * @param view  affected view
     * @param delay delay in milliseconds
     */
    public final void sendPostDelayForFocus(final View view, int delay) {
        // Nothing is posted when voice over is off; the delay is in milliseconds.
        if (isVoiceOverEnabled()) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }, delay);
        }
    }

    /**
     * Interface that notifies Touch Exploration State Changes
     */
    public interface AccessibilityStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    /**
     * On accessibility focus, replaces the event description with the children's content followed
     * by the hint.
     */
    public static class HintAccessibilityDelegate extends AccessibilityDelegateCompat {
        private Context context;
        private int hintId;

        /**
         * Builds a new delegate
         *
         * @param context of the view
         * @param hintId  resource id of the hint
         */
        public HintAccessibilityDelegate(final Context context, final int hintId) {
            this.context = context;
            this.hintId = hintId;
        }

        @Override
        @SuppressWarnings({"checkstyle:LineLength", "checkstyle:RedundantModifier", "checkstyle:Indentation", "checkstyle:ParenPad"})
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {

                ContentDescriptionBuilder descriptionBuilder =
                        new ContentDescriptionBuilder(context);

                ContentDescriptionBuilder subViewsDescription = new
                        ContentDescriptionBuilder(context);

                if (host instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) host;
                    for (int index = 0; index < viewGroup.getChildCount(); index++) {
                        View child = viewGroup.getChildAt(index);
                        // Children are marked not important so the group is read as one item; this
                        // setting stays after the event.
                        child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        String content = getContent(child);
                        // Empty child content is skipped so no stray separators appear.
                        if (!TextUtils.isEmpty(content)) {
                            subViewsDescription.appendWithSeparator(content);
                        }
                    }
                } else {
                    // A host that is not a group uses its own content, which may be null.
                    subViewsDescription.appendWithSeparator(getContent(host));
                }


                String subContentDescription = subViewsDescription.toString();
                // The sub-view content comes first, then the hint text, joined with the hint
                // separator resource.
                descriptionBuilder.append(subContentDescription, R.string.accessibility_hint_separator).append(hintId, R.string.accessibility_hint_separator);

                event.setContentDescription(descriptionBuilder.toString());
            }
            // Runs for every event type, so default population still happens, after the
            // description above is set.
            super.onPopulateAccessibilityEvent(host, event);
        }
    }
}
