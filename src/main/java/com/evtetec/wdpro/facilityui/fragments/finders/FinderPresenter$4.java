package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;

/**
 * Switches between map and list, ignoring clicks while a switch is in progress.
 */
public final class FinderPresenter$4 implements View.OnClickListener {
    final FinderPresenter presenter;

    public FinderPresenter$4(FinderPresenter finderpresenter) {
        presenter = finderpresenter;
    }

    public void onClick(View view) {
        // Clicks that arrive within 500 ms of a switch are ignored. The flag is cleared by a
        // delayed post on the map toggle view.
        if (!presenter.isMapToggleRunning.get()) {
            presenter.isMapToggleRunning.set(true);
            presenter.toggleFinderFragment();
            presenter.mapToggleView.postDelayed(new Runnable() {
                public void run() {
                    presenter.isMapToggleRunning.set(false);
                }
            }, 500L);
        }
    }
}
