/*
 * Reacts to account events from the authentication layer. A newly created account is marked
 * syncable, set to sync automatically and every hour, and then given an immediate expedited sync.
 * A sign-in request is turned into a sticky event on the bus.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.park.AppConfiguration;
import com.google.common.collect.Sets;
import com.squareup.otto.StickyEventBus;

import javax.inject.Inject;

public final class AuthenticatorHandler implements AuthenticatorListener {

	private final StickyEventBus bus;
	private final AppConfiguration appConfiguration;

	@Inject
	public AuthenticatorHandler(StickyEventBus bus, AppConfiguration appConfiguration) {
		this.bus = bus;
		this.appConfiguration = appConfiguration;
	}

	@Override
	public void onCreateAccount(Account account) {
		// Marking the account syncable for the configured content authority comes first. The
		// automatic, periodic and immediate sync settings below all target that same authority.
		ContentResolver.setIsSyncable(account, appConfiguration.getContentAuthority(), 1);
		ContentResolver.setSyncAutomatically(account, appConfiguration.getContentAuthority(), true);
		// Poll period is given in seconds (one hour)
		ContentResolver.addPeriodicSync(account, appConfiguration.getContentAuthority(), new Bundle(),
										3600L);

		// Request an immediate sync on account creation
		Bundle b = new Bundle();
		b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
		ContentResolver.requestSync(account, appConfiguration.getContentAuthority(), b);
	}

	@Override
	public void showSignIn() {
		DisplaySignInScreenEvent disneyEvent = new DisplaySignInScreenEvent();
		// Posted sticky together with a one-entry set holding the sign-in event name.
		bus.postSticky(disneyEvent, Sets.newHashSet("com.evtetec.wdpro.httpclient.authentication.signInEvent"));
	}

	/**
	 * Carries no data; its type alone signals that the sign-in screen should be shown.
	 */
	public static final class DisplaySignInScreenEvent {

	}
}
