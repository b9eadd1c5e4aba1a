package com.evtetec.wdpro.support.dialog;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

import com.evtetec.wdpro.support.R;

import java.lang.ref.WeakReference;

/**
 * A message shown as a banner across the top of the screen, with an optional retry button. One
 * banner shows at a time: a new banner replaces the one shown, unless the one shown ranks higher
 * in the {@link Hierarchy}, in which case the new one is dropped.
 */
public final class Banner {

    static final String DEFAULT_TAG = "BANNER";

    /**
     * The look of the banner.
     */
    public enum BannerType {
        ERROR, WARNING, MESSAGE
    }

    /**
     * The rank of a banner, highest first.
     */
    public enum Hierarchy {
        VALIDATION_ALERT, SERVICE_ALERT, POSITIVE_ALERT
    }

    private static WeakReference<ErrorBannerFragment> currentBanner = new WeakReference<>(null);

    private Banner() {
    }

    public static Builder from(String message, String tag, FragmentActivity activity) {
        return new Builder(message, tag, activity);
    }

    public static Builder from(String message, FragmentActivity activity) {
        return new Builder(message, DEFAULT_TAG, activity);
    }

    /**
     * For a banner shown by the caller, through {@link ErrorBannerFragment#getInstance(Builder)}.
     */
    public static Builder from(String message, String tag) {
        return new Builder(message, tag, null);
    }

    /**
     * The banner for a missing network connection.
     */
    public static Builder fromNetworkError(FragmentActivity activity) {
        Builder builder = new Builder(activity.getString(R.string.banner_network_error_message), "NETWORK_ERROR", activity);
        builder.withNetworkError = true;
        return builder;
    }

    /**
     * Dismisses the banner shown, if any.
     */
    public static void dismissCurrentBanner() {
        ErrorBannerFragment banner = currentBanner.get();
        if (banner != null) {
            banner.dismissAllowingStateLoss();
        }
        currentBanner = new WeakReference<>(null);
    }

    /**
     * The banner shown, from its show (or, shown before its activity resumed, its resume) until
     * its dismissal.
     */
    static ErrorBannerFragment getCurrentBanner() {
        return currentBanner.get();
    }

    static void setCurrentBanner(ErrorBannerFragment banner) {
        currentBanner = new WeakReference<>(banner);
    }

    /**
     * What a banner shows and how it answers.
     */
    public static final class Builder {

        final String message;
        final String tag;
        final FragmentActivity activity;
        public String title;
        public BannerType bannerType = BannerType.ERROR;
        public Hierarchy hierarchy = Hierarchy.SERVICE_ALERT;
        public boolean isCancelable;
        public boolean withNetworkError;
        /** When on, the banner closes by itself after a while. */
        public boolean autoDismissEnabled;
        boolean retry;
        ErrorBannerFragment.ErrorBannerListener listener;

        public Builder(String message, String tag, FragmentActivity activity) {
            this.message = message;
            this.tag = tag;
            this.activity = activity;
        }

        /**
         * Adds a retry button; the listener hears which button closed the banner.
         */
        public Builder withRetry() {
            retry = true;
            return this;
        }

        public Builder addListener(ErrorBannerFragment.ErrorBannerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Shows the banner over the activity, unless a higher ranked banner is shown.
         */
        public ErrorBannerFragment show() {
            ErrorBannerFragment shown = getCurrentBanner();
            if (shown != null && shown.getHierarchy().ordinal() < hierarchy.ordinal()) {
                return null;
            }
            if (shown != null) {
                // A replaced banner closes without telling its listener.
                shown.setListener(null);
                shown.dismissAllowingStateLoss();
            }
            ErrorBannerFragment banner = ErrorBannerFragment.getInstance(this);
            banner.show(activity.getSupportFragmentManager(), tag);
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                setCurrentBanner(banner);
            } else {
                // Shown before the activity resumed (a result being delivered): the banner becomes
                // current when it resumes, after the activity's fragments, so a dismissal in their
                // onResume leaves it up.
                banner.currentOnResume = true;
            }
            return banner;
        }
    }
}
