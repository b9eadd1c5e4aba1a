package com.evtetec.messaging.mobile.android.lib.ui.listener;

/**
 * Listener for when the user reaches the bottom of the listview.
 */
public interface BottomOfListReachedListener {
}
