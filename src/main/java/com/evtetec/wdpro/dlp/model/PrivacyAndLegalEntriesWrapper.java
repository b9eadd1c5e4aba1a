/*
 * Wraps a PrivacyAndLegalEntries constant together with URL strings and a Context, answering every
 * LegalEntry getter by delegating to the wrapped constant.
 */
package com.evtetec.wdpro.dlp.model;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.evtetec.wdpro.park.model.LegalEntry;

public final class PrivacyAndLegalEntriesWrapper implements LegalEntry {

	public String privacyPolicyURL;
	public String legalInformationURL;
	public String parkRulesURL;
	public PrivacyAndLegalEntries privacyAndLegalEntries;
	public Context context;
	
	public PrivacyAndLegalEntriesWrapper(PrivacyAndLegalEntries privacyAndLegalEntries, String privacyPolicyURL, String legalInfoURL, String parkRulesURL, Context context) {
		this.privacyAndLegalEntries = privacyAndLegalEntries;
		this.privacyPolicyURL = privacyPolicyURL;
		this.legalInformationURL = legalInfoURL;
		this.parkRulesURL = parkRulesURL;
		this.context = context;
	}
	
	/**
	 * Leaves the three URL fields null; the getters behave the same either way, since none of them
	 * reads those fields.
	 */
	public PrivacyAndLegalEntriesWrapper(PrivacyAndLegalEntries privacyAndLegalEntries, Context context) {
		this.privacyAndLegalEntries = privacyAndLegalEntries;
		this.context = context;
	}
	
	@Override
	public int getTitleResourceId() {
		// All getters dereference privacyAndLegalEntries, so a wrapper built with null throws
		// NullPointerException on the first call.
		return privacyAndLegalEntries.getTitleResourceId();
	}
	
	@Override
	public int getContentResourceId() {
		return privacyAndLegalEntries.getContentResourceId();
	}
	
	@Override
	public LegalEntryTypes getLegalEntryType() {
		return privacyAndLegalEntries.getLegalEntryType();
	}
	
	@Override
	public Fragment getDetailFragment() {
		// Returns the constant's shared fragment, so every wrapper of CACHING_DISCLAIMER hands out
		// one fragment instance.
		return privacyAndLegalEntries.getDetailFragment();
	}

	@Override
	public String getAnalyticsAction() {
		return privacyAndLegalEntries.getAnalyticsAction();
	}

}
