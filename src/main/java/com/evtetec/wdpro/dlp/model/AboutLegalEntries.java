/*
 * Fixed set of legal entries for the About screen. Each pairs a title string id with a URL string
 * id and the URL entry type, exposed through the LegalEntry interface.
 */
package com.evtetec.wdpro.dlp.model;

import android.support.v4.app.Fragment;

import com.evtetec.wdpro.park.model.LegalEntry;

import fr.disneylandparis.android.R;

@SuppressWarnings("SpellCheckingInspection")
public enum AboutLegalEntries implements LegalEntry {

	SUBMISSION_POLICY(R.string.view_submission_policy, R.string.legal_information_url,
					LegalEntryTypes.URL),
	PRIVACY_POLICY(R.string.privacy_policy, R.string.privacy_policy_url, LegalEntryTypes.URL),
	PARK_RULES(R.string.view_park_rules, R.string.park_rules_url, LegalEntryTypes.URL);

	int titleResourceId;
	/**
	 * Holds a string resource id, not the resolved URL.
	 */
	public int contentResourceId;
	LegalEntryTypes legalEntryType;
	/**
	 * Always null for these constants, so getAnalyticsAction returns null.
	 */
	String analyticsAction;

	AboutLegalEntries(int titleResourceId, int contentResourceId, LegalEntryTypes legalEntryType) {
		this.titleResourceId = titleResourceId;
		this.contentResourceId = contentResourceId;
		this.legalEntryType = legalEntryType;
		this.analyticsAction = null;
	}

	@Override
	public int getTitleResourceId() {
		return titleResourceId;
	}

	@Override
	public int getContentResourceId() {
		return contentResourceId;
	}

	@Override
	public LegalEntryTypes getLegalEntryType() {
		return legalEntryType;
	}

	/**
	 * None of these entries has a detail screen, so callers get null.
	 */
	@Override
	public Fragment getDetailFragment() {
		return null;
	}

	@Override
	public String getAnalyticsAction() {
		return analyticsAction;
	}
}
