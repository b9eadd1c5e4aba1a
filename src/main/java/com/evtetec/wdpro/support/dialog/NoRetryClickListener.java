package com.evtetec.wdpro.support.dialog;

import android.view.View;

/*
 * Click listener that marks the banner fragment as not to be retried and dismisses it.
 */

final class NoRetryClickListener implements View.OnClickListener {

	final ErrorBannerFragment fragment;

	NoRetryClickListener(ErrorBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Set before dismiss() so that anything the dismissal triggers already sees the choice not
		// to retry.
		fragment.retry = false;
		fragment.dismiss();
	}
}
