package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;

import com.google.common.collect.Maps;

public final class FinderPresenter$6 implements View.OnClickListener {
    final FinderPresenter presenter;

    public FinderPresenter$6(FinderPresenter finderpresenter) {
        presenter = finderpresenter;
    }

    public void onClick(View view) {
        // mapFragment and selectedFacilityType must be set. view.type is always reported as Map,
        // whatever isListMode holds.
        presenter.mapFragment.findMe();
        presenter.analyticsHelper.trackAction("FindMe",
                Maps.immutableEntry("entity.type", presenter.selectedFacilityType.name()), Maps.immutableEntry("view.type", "Map"));
    }
}
