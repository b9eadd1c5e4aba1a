/*
 * Click handler that closes the search: it hides the soft keyboard through the fragment first,
 * then tells the fragment's listener that the search was dismissed.
 */
package com.evtetec.wdpro.support.widget;

import android.view.View;

final class DismissSearchClickListener implements View.OnClickListener {

    final SearchBarFragment searchBarFragment;

    DismissSearchClickListener(SearchBarFragment searchBarFragment) {
        this.searchBarFragment = searchBarFragment;
    }
    
    @Override
    public final void onClick(View view) {
        searchBarFragment.hideKeyboard();
        searchBarFragment.mListener.onSearchDismiss();
    }

}
