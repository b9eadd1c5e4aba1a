/*
 * Edits the guest's marketing subscriptions. onCreateView restricts the form to marketing and
 * routes checkbox changes and the Save check to checkEnableButton. populatePersonalInformation
 * renders the checkboxes for the profile's country with the saved states. checkEnableButton
 * enables Save when any box differs from the profile's subscriptions. send builds one Subscription
 * for every checkbox, changed or not. A failed update shows a banner flagged as a network error.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.LegalMarketingFormView;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.support.dialog.Banner;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Edits the marketing emails the guest receives: one checkbox per marketing code of the profile's
 * country, checked from the profile's subscriptions and saved through
 * ProfileManager.updateSubscriptions.
 */
public final class CommunicationPrefsFragment extends ProfileBaseAuthenticatedFragment {

    @Inject
    protected Time time;

    private LegalMarketingFormView marketingFormView;

    public static CommunicationPrefsFragment newInstance() {
        return new CommunicationPrefsFragment();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_communication_prefs_screen_name));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_communication_prefs, container, false);
        marketingFormView = (LegalMarketingFormView) view.findViewById(R.id.legal_marketing_form);
        // Set before any render. The form is first rendered later, in populatePersonalInformation.
        marketingFormView.showOnlyMarketing = true;
        // Set before the form is rendered, which is when the checkboxes take it.
        marketingFormView.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                checkEnableButton();
            }
        });

        setUpSave(view, "EditCommunicationPref_Save", new Save() {
            @Override
            public boolean check() {
                return checkEnableButton();
            }

            @Override
            public void send() {
                // Every checkbox is sent, including the unchanged ones, each with its current
                // state.
                List<Subscription> subscriptions = new ArrayList<>();
                for (Map.Entry<String, Boolean> checking : marketingFormView.getMarketingCheckings().entrySet()) {
                    subscriptions.add(new Subscription(checking.getKey(), checking.getValue()));
                }
                profileManager.updateSubscriptions(authenticationManager.getUserSwid(), subscriptions);
            }
        });
        return view;
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.profile_communication_prefs;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/communicationprefs";
    }

    @Override
    public void populatePersonalInformation() {
        // Each profile render rebuilds the checkboxes for the profile's country code.
        marketingFormView.renderForm(profile.getCountryCode(), savedSubscriptions());
        registerViewsToClean();
        checkEnableButton();
    }

    /**
     * The checkboxes are built again by each render, so there is nothing to clean.
     */
    @Override
    void registerViewsToClean() {
    }

    /**
     * The profile's subscriptions by code. A code the profile does not list counts as not
     * subscribed.
     */
    private Map<String, Boolean> savedSubscriptions() {
        // If the profile lists one code twice, the later entry wins.
        Map<String, Boolean> subscribed = new HashMap<>();
        for (Subscription subscription : profile.getSubscriptions()) {
            subscribed.put(subscription.getCode(), subscription.isSubscribed());
        }
        return subscribed;
    }

    private boolean checkEnableButton() {
        boolean changed = false;
        if (profile != null) {
            Map<String, Boolean> saved = savedSubscriptions();
            for (Map.Entry<String, Boolean> checking : marketingFormView.getMarketingCheckings().entrySet()) {
                // A code missing from the profile gives null, which Boolean.TRUE.equals treats as
                // false. With saved {A:true} and boxes {A:false, B:false}, A differs, so changed
                // is true, and |= keeps it true.
                changed |= Boolean.TRUE.equals(saved.get(checking.getKey())) != checking.getValue();
            }
        }
        // With no profile yet, changed stays false and Save is disabled.
        saveButton.setEnabled(changed);
        return changed;
    }

    @Subscribe
    public void onFetchProfile(final ProfileManager.ProfileDataEvent profileEvent) {
        processFetchProfileResponse(profileEvent);
    }

    @Subscribe
    public void onUpdateSubscriptions(final ProfileManager.UpdateSubscriptionsEvent event) {
        if (!saved(event)) {
            Banner.Builder builder = errorBanner(R.string.profile_update_failed, "ERROR_COMMUNICATION_PREFS_UPDATE");
            // The failure banner is marked as a network error.
            builder.withNetworkError = true;
            builder.show();
        }
    }
}
