package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;

public final class FinderPresenter$7 implements View.OnClickListener {
    final FinderPresenter presenter;

    public FinderPresenter$7(FinderPresenter finderpresenter) {
        presenter = finderpresenter;
    }

    public void onClick(View view) {
        // Selected locations are pushed into the fragment before dismissal reads its filter.
        // filterFragment must already exist.
        presenter.filterFragment.setSelectedLocations();
        presenter.shouldDismissFilter();
    }
}
