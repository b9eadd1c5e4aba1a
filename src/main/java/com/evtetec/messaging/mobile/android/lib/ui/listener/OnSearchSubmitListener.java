/*
 * Runs a BuListView search when a query is submitted; typing alone triggers no reload.
 */
package com.evtetec.messaging.mobile.android.lib.ui.listener;

import android.widget.SearchView;

import com.evtetec.messaging.mobile.android.lib.ui.BuListView;

public class OnSearchSubmitListener implements SearchView.OnQueryTextListener {

	BuListView listView;
	SearchView searchView;
	
	
	@Override
	public boolean onQueryTextChange(String newText) {
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String textQuery) {
		listView.setSearchTag(textQuery);
		listView.load();
		// Focus is cleared only after the reload has been started.
		searchView.clearFocus();
		// True marks the submit as handled, so the SearchView skips its default action.
		return true;
	}
}
