/*
 * Inflates a fixed early-admission layout with no data binding. Its analytics page name is the
 * fixed value "ignore".
 */
package com.evtetec.wdpro.park.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;

public final class ParkEarlyAdmissionFragment extends BaseFragment {

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_park_early_admission, container,
                false);
    }

}
