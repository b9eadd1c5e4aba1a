/*
 * Shows a banner as a title-less dialog pinned to the top of the window, coloured by its hierarchy
 * and type. getInstance copies the Banner.Builder settings into the argument Bundle and keeps the
 * builder's listener in a field. onCreateDialog reads those arguments to build the view, pick the
 * colour and start the optional auto-dismiss timer. In onDismiss, the retry field decides which
 * listener callback runs. The fragment shares the current banner with Banner: onSaveInstanceState
 * records whether this one was current, onResume restores that, and onDestroyView notes a
 * configuration change so that onDismiss skips clearing and reporting.
 */
package com.evtetec.wdpro.support.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

/**
 * The dialog that shows a {@link Banner}: title, message, a retry button when asked for and a
 * dismiss button when cancelable. When it closes, the listener hears whether retry was chosen.
 */
public class ErrorBannerFragment extends DialogFragment {

    /**
     * Told how the banner closed: with the retry button, or otherwise.
     */
    public interface ErrorBannerListener {
        /**
         * Called from onDismiss with the builder's tag when the retry field is true; otherwise
         * onErrorBannerDismiss is called.
         */
        void onErrorBannerRetry(String tag);

        void onErrorBannerDismiss(String tag);
    }

    /**
     * These argument keys are written by getInstance and read by onCreateDialog and the getters.
     * KEY_CURRENT is the only key kept in the saved instance state rather than in the arguments.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TAG = "tag";
    private static final String KEY_TYPE = "bannerType";
    private static final String KEY_HIERARCHY = "hierarchy";
    private static final String KEY_RETRY = "retry";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_AUTO_DISMISS = "autoDismiss";
    private static final String KEY_CURRENT = "current";

    /** Whether the banner closed through its retry button. */
    boolean retry;
    /** Whether the banner becomes the current one when it resumes. */
    boolean currentOnResume;
    /** Whether the dialog closed for a configuration change, after which the banner is rebuilt. */
    private boolean closedForConfigurationChange;
    /**
     * The listener is held in a field, not in the arguments. After the framework recreates the
     * fragment it is null until setListener is called again, and until then onDismiss reports
     * nothing.
     */
    private ErrorBannerListener listener;

    public static ErrorBannerFragment getInstance(Banner.Builder builder) {
        ErrorBannerFragment fragment = new ErrorBannerFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_MESSAGE, builder.message);
        String title = builder.title;
        // A missing title falls back to the network error title only when the builder asked for a
        // network error and has an activity to read the string from. Otherwise the title stays
        // null, and onCreateDialog hides the title view.
        if (title == null && builder.withNetworkError && builder.activity != null) {
            title = builder.activity.getString(R.string.banner_network_error_title);
        }
        arguments.putString(KEY_TITLE, title);
        arguments.putString(KEY_TAG, builder.tag);
        arguments.putSerializable(KEY_TYPE, builder.bannerType);
        arguments.putSerializable(KEY_HIERARCHY, builder.hierarchy);
        arguments.putBoolean(KEY_RETRY, builder.retry);
        arguments.putBoolean(KEY_CANCELABLE, builder.isCancelable);
        arguments.putBoolean(KEY_AUTO_DISMISS, builder.autoDismissEnabled);
        fragment.setArguments(arguments);
        fragment.listener = builder.listener;
        return fragment;
    }

    public void setListener(ErrorBannerListener listener) {
        this.listener = listener;
    }

    Banner.Hierarchy getHierarchy() {
        return (Banner.Hierarchy) getArguments().getSerializable(KEY_HIERARCHY);
    }

    public String getMessage() {
        return getArguments().getString(KEY_MESSAGE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Restores the flag saved by onSaveInstanceState. The banner is made current again only
        // later, in onResume.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_CURRENT)) {
            currentOnResume = true;
        }
        boolean cancelable = arguments.getBoolean(KEY_CANCELABLE);
        // A non-cancelable banner cannot be closed by the back button or an outside tap, and its
        // dismiss button is hidden below.
        setCancelable(cancelable);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.banner_error, null);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), getBackgroundColor()));

        TextView title = (TextView) view.findViewById(R.id.banner_title);
        String titleText = arguments.getString(KEY_TITLE);
        title.setText(titleText);
        title.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.banner_message)).setText(arguments.getString(KEY_MESSAGE));

        View retryButton = view.findViewById(R.id.banner_retry);
        retryButton.setVisibility(arguments.getBoolean(KEY_RETRY) ? View.VISIBLE : View.GONE);
        retryButton.setOnClickListener(new RetryClickListener(this));
        View dismissButton = view.findViewById(R.id.banner_dismiss);
        dismissButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        dismissButton.setOnClickListener(new NoRetryClickListener(this));

        dialog.setContentView(view);
        if (arguments.getBoolean(KEY_AUTO_DISMISS)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the fragment was already removed, for
                    // example through the dismiss button; isAdded skips that case.
                    // dismissAllowingStateLoss avoids an exception if the state was already saved.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            }, getResources().getInteger(R.integer.banner_auto_dismiss_delay));
        }
        // getWindow can return null. When a window exists, the banner is placed at the top, spans
        // the full width and keeps its own height.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private int getBackgroundColor() {
        // The hierarchy overrides the type: for example, a WARNING banner with POSITIVE_ALERT
        // hierarchy is drawn in banner_positive.
        if (getHierarchy() == Banner.Hierarchy.POSITIVE_ALERT) {
            return R.color.banner_positive;
        }
        // The type must not be null here, because switching on a null enum throws
        // NullPointerException. Any type other than WARNING and MESSAGE gets the error colour.
        switch ((Banner.BannerType) getArguments().getSerializable(KEY_TYPE)) {
            case WARNING:
                return R.color.banner_warning;
            case MESSAGE:
                return R.color.banner_message;
            default:
                return R.color.banner_error;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The banner is saved as current if it is current now, or if it is still waiting to become
        // current in onResume. This keeps the state when the banner is recreated again before it
        // resumes.
        outState.putBoolean(KEY_CURRENT, currentOnResume || Banner.getCurrentBanner() == this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so a later resume does not take the current slot back after
        // another banner has replaced this one.
        if (currentOnResume) {
            currentOnResume = false;
            Banner.setCurrentBanner(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog's dismissal arrives after the fragment detached, so the reason is noted here.
        closedForConfigurationChange = !isRemoving() && getActivity() != null
                && getActivity().isChangingConfigurations();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal caused by a configuration change leaves both the current banner and the
        // listener untouched, because the banner is shown again afterwards.
        if (closedForConfigurationChange) {
            return;
        }
        // The current banner is cleared only while it is still this one, so a newer banner already
        // set in Banner is kept.
        if (Banner.getCurrentBanner() == this) {
            Banner.setCurrentBanner(null);
        }
        if (listener != null) {
            // The tag, taken from the builder, lets a single listener tell several banners apart.
            String tag = getArguments().getString(KEY_TAG);
            if (retry) {
                listener.onErrorBannerRetry(tag);
            } else {
                listener.onErrorBannerDismiss(tag);
            }
        }
    }
}
