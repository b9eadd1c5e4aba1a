/*
 * Click handler that passes a tap on to the owning search bar fragment, which empties its search
 * text view.
 */
package com.evtetec.wdpro.support.widget;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {

    final SearchBarFragment searchBarFragment;

    ClearSearchClickListener(SearchBarFragment searchBarFragment) {
        this.searchBarFragment = searchBarFragment;
    }

    @Override
    public final void onClick(View view) {
        searchBarFragment.clearSearchTextView();
    }

}
