/*
 * Shows the information retention disclaimer as a pop-up whose two buttons report back to the
 * hosting activity, one to accept and one to learn more. The activity is captured as the listener
 * in onAttach, and the layout is inflated in onCreateView. onViewCreated then sets the title,
 * wires the buttons and reports the "tools/irdpopup" page with an opt-in value of "1".
 */
package com.evtetec.wdpro.dlp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.google.common.collect.Maps;

import fr.disneylandparis.android.R;

/**
 * Pop-up UI for the Information Retention Disclaimer feature.
 */
public final class InformationRetentionDisclaimerPopupFragment extends BaseFragment {

    /**
     * Implemented by the hosting activity, which decides what accepting or learning more does. The
     * pop-up itself stores no choice.
     */
    public interface InformationRetentionDisclaimerPopupListener {
        public void onAcceptClick();
        public void onLearnMoreClick();
    }

    InformationRetentionDisclaimerPopupListener informationRetentionDisclaimerPopupListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener, or this cast throws ClassCastException
        // when the fragment attaches.
        informationRetentionDisclaimerPopupListener = (InformationRetentionDisclaimerPopupListener) activity;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_information_retention_disclaimer_popup, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // At this point getView() returns the view inflated in onCreateView. The title view id
        // comes from the park module's resources rather than this app's.
        TextView screenNameTextView = (TextView) getView().findViewById(com.evtetec.wdpro.park.R.id.txt_screen_name);
        screenNameTextView.setText(getString(R.string.caching_policy));

        Button buttonPrimary = (Button) getView().findViewById(R.id.btn_thanks);
        buttonPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is notified before the click is tracked, and the learn-more button
                // below follows the same order.
                informationRetentionDisclaimerPopupListener.onAcceptClick();

                analyticsHelper.trackAction("IRDPopup_Accept", analyticsHelper.getDefaultContext());
            }
        });

        Button buttonSecondary = (Button) getView().findViewById(R.id.btn_open);
        buttonSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                informationRetentionDisclaimerPopupListener.onLearnMoreClick();

                analyticsHelper.trackAction("IRDPopup_LearnMore", analyticsHelper.getDefaultContext());
            }
        });

        analyticsHelper.trackStateWithSTEM(getAnalyticsPageName(), getClass().getSimpleName(), Maps.immutableEntry("ird.optin", "1"));
    }

    @Override
    public final String getAnalyticsPageName() {
        return "tools/irdpopup";
    }
}
