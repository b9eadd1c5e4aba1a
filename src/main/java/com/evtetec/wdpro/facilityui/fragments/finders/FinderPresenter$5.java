package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.common.collect.Maps;

public final class FinderPresenter$5 implements View.OnClickListener {
    final FinderPresenter presenter;

    public FinderPresenter$5(FinderPresenter finderpresenter) {
        presenter = finderpresenter;
    }

    public void onClick(View view) {
        // FilterOpen is tracked on every click, including clicks that close the panel.
        // selectedFacilityType must be non-null.
        presenter.analyticsHelper.trackAction("FilterOpen", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.immutableEntry("entity.type", presenter.selectedFacilityType.name()), Maps.immutableEntry("view.type", AnalyticsConstants.getFinderViewTypeAsString(presenter.isListMode)));
        presenter.toggleFilterFragment();
    }
}
