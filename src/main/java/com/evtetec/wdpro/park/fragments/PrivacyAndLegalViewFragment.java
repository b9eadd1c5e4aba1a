package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.model.LegalEntry;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Builds a tappable list of privacy and legal entries and hands each tap to the host activity. The
 * host is cast to the listener in onAttach, the entry list is injected in onCreate, and
 * onCreateView then adds one TextView per entry in list order.
 */
public final class PrivacyAndLegalViewFragment extends BaseFragment {

    public static PrivacyAndLegalViewFragment newInstance() {
        // The argument bundle is set but stays empty.
        PrivacyAndLegalViewFragment fragment = new PrivacyAndLegalViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    /**
     * The Named qualifier picks which List<LegalEntry> binding fills this field. Package-private
     * access lets the members injector assign it.
     */
    @Inject
    @Named("PrivacyAndLegalEntries")
    List<LegalEntry> privacyAndLegalEntries;

    private PrivacyAndLegalListener privacyAndLegalListener;

    public PrivacyAndLegalViewFragment() {
    }

    /**
     * Injection runs here, before onCreateView iterates the list. The application object must
     * implement ParkLibComponentProvider or the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkLibComponentProvider)getActivity().getApplication()).getParkLibComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_privacy_and_legal_view, container,
                false);

        LinearLayout privacyAndLegalElementsLinearLayout = (LinearLayout) rootView.findViewById(R.id.privacy_and_legal_elements);

        // Rows follow the list order, and an empty list leaves the container empty. Each row is
        // inflated with the container as parent but not attached until addView.
        for(final LegalEntry entry : privacyAndLegalEntries){
            TextView privacyAndLegalElementTextView = (TextView) inflater.inflate(R.layout.privacy_and_legal_element, privacyAndLegalElementsLinearLayout, false);
            privacyAndLegalElementTextView.setText(entry.getTitleResourceId());
            privacyAndLegalElementsLinearLayout.addView(privacyAndLegalElementTextView);
            privacyAndLegalElementTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final entry, so a tap reports the entry whose
                    // title that row shows.
                    privacyAndLegalListener.onLinkClicked(entry);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name added to the message.
            privacyAndLegalListener = (PrivacyAndLegalListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is cleared so the detached fragment no longer points at the activity.
        privacyAndLegalListener = null;
    }

    public interface PrivacyAndLegalListener {
        void onLinkClicked(LegalEntry entry);
    }

}
