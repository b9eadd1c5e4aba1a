/*
 * Holds the title and subtitle text views of a no-results view group and fills them for the
 * fetching state: the title shows the fetching message and the subtitle is blanked.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.facilityui.R;

public final class BackgroundMessageMediator {

    private View noResultsView;

	TextView noResultsViewTitle;
	TextView noResultsViewSubTitle;

	public BackgroundMessageMediator(ViewGroup viewGroup) {
        noResultsView = viewGroup;

        // Both views are looked up once here, so the group must contain these ids.
        noResultsViewTitle = (TextView) viewGroup.findViewById(R.id.view_no_results_title);
        noResultsViewSubTitle = (TextView) viewGroup.findViewById(R.id.view_no_results_subtitle);
    }

	public void setFetchingCharacters() {
		noResultsViewTitle.setText(R.string.finder_characters_fetching);
		noResultsViewSubTitle.setText("");
	}
}
