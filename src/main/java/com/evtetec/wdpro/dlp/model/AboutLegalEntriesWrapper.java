/*
 * Wraps an AboutLegalEntries constant so it can travel together with resolved URL strings and a
 * context. The title, content, type and analytics getters forward to the wrapped constant.
 */
package com.evtetec.wdpro.dlp.model;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.evtetec.wdpro.park.model.LegalEntry;

public final class AboutLegalEntriesWrapper implements LegalEntry {

	/**
	 * Must be non-null, because the forwarding getters dereference it.
	 */
	public AboutLegalEntries aboutLegalEntries;

	/**
	 * Stored for callers only; none of the getters here read the URL strings or the context.
	 */
	public String legalInformationURL;

	public String parkRulesURL;

	public String privacyPolicy;

	public Context context;

	public AboutLegalEntriesWrapper(AboutLegalEntries aboutLegalEntries, String legalInformationURL, String
			parkRulesURL, String privacyPolicy, Context context) {
		this.aboutLegalEntries = aboutLegalEntries;
		this.legalInformationURL = legalInformationURL;
		this.parkRulesURL = parkRulesURL;
		this.privacyPolicy = privacyPolicy;
		this.context = context;
	}

	@Override
	public int getTitleResourceId() {
		return aboutLegalEntries.titleResourceId;
	}

	@Override
	public int getContentResourceId() {
		return aboutLegalEntries.contentResourceId;
	}

	@Override
	public LegalEntryTypes getLegalEntryType() {
		return aboutLegalEntries.legalEntryType;
	}

	@Override
	public Fragment getDetailFragment() {
		// Returns null directly, without consulting the wrapped constant.
		return null;
	}

	@Override
	public String getAnalyticsAction() {
		// Null for every current constant.
		return aboutLegalEntries.analyticsAction;
	}

}
