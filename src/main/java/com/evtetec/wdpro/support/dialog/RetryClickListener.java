package com.evtetec.wdpro.support.dialog;

import android.view.View;

/*
 * Click listener that marks the banner fragment for retry and dismisses it.
 */

final class RetryClickListener implements View.OnClickListener {

	final ErrorBannerFragment fragment;

	RetryClickListener(ErrorBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Set before dismiss() so that anything the dismissal triggers already sees the retry
		// choice.
		fragment.retry = true;
		fragment.dismiss();
	}
}
