/*
 * Handles the keyboard's search action for the search bar fragment. When the text is not blank
 * after trimming, it hides the keyboard, passes the text to the fragment's listener and returns
 * true so the action is consumed; any other action, or blank text, returns false.
 */
package com.evtetec.wdpro.support.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SubmitSearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchBarFragment searchBarFragment;

    SubmitSearchEditorActionListener(SearchBarFragment searchBarFragment) {
        this.searchBarFragment = searchBarFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean actionHandled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchBarFragment.searchTextView.getText().toString().trim())) {
                searchBarFragment.hideKeyboard();
                // The untrimmed text is passed on; trimming is used only for the blank check.
                searchBarFragment.mListener.onSearchSubmit(searchBarFragment.searchTextView.getText().toString());
                actionHandled = true;
            }
        }
        return actionHandled;
    }
}
