/*
 * Gets the email and help phone number through arguments that newInstance sets and onCreate reads
 * back. onCreateView puts the email into the HTML description and makes the number inside the help
 * text a clickable span. Tapping the span opens the dialer with the text it covers.
 * onActivityCreated announces the screen and tracks its state, while the span click and onDestroy
 * each track an action.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.google.common.collect.Maps;

/**
 * This Fragment is opened when a user is locked out of their account for security reasons. It displays the user's
 * e-mail and a help phone number the user can call.
 */
public final class PasswordSecurityCompromisedFragment extends ProfileBaseFragment {

    /**
     * Argument key for the help phone number; the email uses the literal key EMAIL_KEY.
     */
    private static final String DISNEY_HELP_NUMBER = "DISNEY_HELP_NUMBER";
    private String email;
    private String helpPhoneNumber;

    public static PasswordSecurityCompromisedFragment newInstance(final String email, final String helpPhoneNumber) {
        final PasswordSecurityCompromisedFragment fragment = new PasswordSecurityCompromisedFragment();

        final Bundle args = new Bundle();
        args.putString("EMAIL_KEY", email);
        args.putString(DISNEY_HELP_NUMBER, helpPhoneNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null.
        if (getArguments() != null) {
            email = getArguments().getString("EMAIL_KEY");
            helpPhoneNumber = getArguments().getString(DISNEY_HELP_NUMBER);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_password_security_compromised, container, false);

        final TextView txtDescription = (TextView) view.findViewById(R.id.txt_reset_pass_description);
        final TextView txtHelp = (TextView) view.findViewById(R.id.txt_reset_pass_help);

        // The email is formatted into the string first, and Html.fromHtml then renders the markup
        // of the result.
        txtDescription.setText(Html.fromHtml(getString(R.string.password_compromised_description, email)));
        final String helpText = getString(R.string.password_compromised_help, helpPhoneNumber);
        // The span covers the phone number wherever it appears in the formatted help text.
        final SpannableStringBuilder helpBuilder = new SpannableStringBuilder(helpText);
        final String phoneText = String.valueOf(helpPhoneNumber);
        // indexOf puts the span on the first occurrence only. Example: help text Call 123 now with
        // number 123 gives start 5 and end 8. If the number is absent, no span is set and nothing
        // in the text is clickable.
        final int phoneStart = helpText.indexOf(phoneText);
        if (phoneStart >= 0) {
            helpBuilder.setSpan(clickableSpan, phoneStart, phoneStart + phoneText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtHelp.setText(helpBuilder);

        // LinkMovementMethod is what sends taps to the clickable span; without it onClick never
        // fires.
        txtHelp.setMovementMethod(LinkMovementMethod.getInstance());

        ViewUtil.setHyperLinkTextViewContentDescription(txtHelp, txtHelp.getText());

        final ViewGroup vgTextMessage = (ViewGroup) view.findViewById(R.id.vg_text_message);
        // Gives screen readers one message for the whole group, built from the email.
        vgTextMessage.setContentDescription(getString(R.string.profile_accessibility_security_event_message,
                email));

        return view;
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.password_compromised_reset_password;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/resetpassword";
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        accessibilityListener.announceScreenName(getString(R.string.password_compromised_reset_password)
                + getString(R.string.accessibility_screen));

        // Sent each time the activity is created, with fixed values for the login type, the
        // service error and the email flag.
        analyticsHelper.trackStateWithSTEM("tools/account/profile/resetpassword",
                getClass().getSimpleName(), Maps.immutableEntry("login.type", "manual"),
                Maps.immutableEntry("service.error", "AUTHORIZATION_ACCOUNT_SECURITY_LOCKED_OUT"),
                Maps.immutableEntry("emailsent", "1"));
    }

    /**
     * Set when the instance is built, so it exists before onCreateView attaches it. On click it
     * reads its own start and end in the tapped TextView and dials that text rather than
     * helpPhoneNumber.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(final View widget) {
            analyticsHelper.trackAction("Call",
                    AnalyticsConstants.PASSWORD_SECURITY_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY);
            // dial the text covered by this span
            final TextView textView = (TextView) widget;
            final Spanned spanned = (Spanned) textView.getText();
            final int start = spanned.getSpanStart(this);
            final int end = spanned.getSpanEnd(this);
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.intent_action_dial_phone,
                    spanned.subSequence(start, end).toString())));
            getActivity().startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        // Tracks Dismiss each time the fragment is destroyed, before the base class runs its
        // teardown.
        analyticsHelper.trackAction("Dismiss",
                AnalyticsConstants.PASSWORD_SECURITY_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY);
        super.onDestroy();
    }
}
