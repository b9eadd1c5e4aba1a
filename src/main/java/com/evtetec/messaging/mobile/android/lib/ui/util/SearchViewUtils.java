package com.evtetec.messaging.mobile.android.lib.ui.util;

/**
 * Responsible for managing searchView attributes
 */
public class SearchViewUtils {}
