/*
 * Lets the user accept or refuse information retention with two buttons. The choice is recorded
 * through InformationRetentionDisclaimerHelper, which turns analytics and crash reporting on or
 * off and stores the choice in shared preferences. The helper is injected in onCreate.
 * onCreateView wires the buttons and marks the stored choice as selected, and onViewCreated
 * reports the "tools/irdsettings" page to analytics.
 */
package com.evtetec.wdpro.dlp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;
import com.google.common.collect.Maps;

import fr.disneylandparis.android.R;

import javax.inject.Inject;

/**
 * UI for the Information Retention Disclaimer feature.
 */
public final class InformationRetentionDisclaimerFragment extends BaseFragment {

    /**
     * Filled in by InformationRetentionDisclaimerFragment_MembersInjector during onCreate, so it
     * is null before that call.
     */
    @Inject
    protected InformationRetentionDisclaimerHelper informationRetentionDisclaimerHelper;

    private Button irdAcceptButton;
    private Button irdRefuseButton;

    public static InformationRetentionDisclaimerFragment newInstance() {

        final Bundle args = new Bundle();

        final InformationRetentionDisclaimerFragment mFragment = new InformationRetentionDisclaimerFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Injection runs before super.onCreate, so the helper is already set when the base class's
     * onCreate and every later lifecycle method run.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        DLPApplication app = (DLPApplication) getActivity().getApplicationContext();
        app.dependencyInjector.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privacy_and_legal_ird_detail_view, container, false);

        irdAcceptButton = (Button) v.findViewById(R.id.btn_ird_accept);
        irdRefuseButton = (Button) v.findViewById(R.id.btn_ird_refuse);

        // Click listeners set the selected state of both buttons themselves

        irdAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting stores the choice and switches the wrapped analytics and crash helpers
                // on before the opt-in event is tracked.
                informationRetentionDisclaimerHelper.setInformationRetentionDisclaimerState(true);

                analyticsHelper.trackAction("IRD_OptIn",
                        Maps.immutableEntry("ird.optin", "1"));

                irdAcceptButton.setSelected(true);
                irdRefuseButton.setSelected(false);
            }
        });

        irdRefuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On refusal the opt-out event is tracked first, and only then does the helper
                // switch the wrapped analytics and crash helpers off, which is the reverse of the
                // accept order.
                analyticsHelper.trackAction("IRD_OptOut",
                        Maps.immutableEntry("ird.optin", "0"));
                informationRetentionDisclaimerHelper.setInformationRetentionDisclaimerState(false);

                irdRefuseButton.setSelected(true);
                irdAcceptButton.setSelected(false);
            }
        });

        // Reads the same preference key the helper writes and defaults to true, so a user who has
        // never chosen sees Accept selected. Only one button is selected here, and the other keeps
        // whatever selected state it had after inflation.
        if (SharedPreferenceUtility.getBoolean(
                informationRetentionDisclaimerHelper.context, "information_retention_disclaimer", true)) {
            irdAcceptButton.setSelected(true);
        } else {
            irdRefuseButton.setSelected(true);
        }

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsHelper.trackStateWithSTEM(getAnalyticsPageName(), getClass().getSimpleName(), analyticsHelper.getDefaultContext());
    }

    @Override
    public final String getAnalyticsPageName() {
        return "tools/irdsettings";
    }
}
