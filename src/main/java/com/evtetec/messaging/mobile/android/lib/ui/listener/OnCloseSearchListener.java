/*
 * Clears the list's search filter and reloads it when the search view closes.
 */
package com.evtetec.messaging.mobile.android.lib.ui.listener;

import android.widget.SearchView;

import com.evtetec.messaging.mobile.android.lib.ui.BuListView;

public class OnCloseSearchListener implements SearchView.OnCloseListener {

	BuListView listView;
	
	@Override
	public boolean onClose() {
		listView.setSearchTag("");
		listView.load();
		// Returning false lets the SearchView still run its default close handling.
		return false;
	}

}
