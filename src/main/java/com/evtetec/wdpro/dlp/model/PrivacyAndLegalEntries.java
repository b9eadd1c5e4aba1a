/*
 * Lists the privacy and legal menu entries. URL entries hold a string resource containing the
 * link, LEGAL_NOTICE holds its text as fixed content, and CACHING_DISCLAIMER carries a ready-made
 * detail fragment instead.
 */
package com.evtetec.wdpro.dlp.model;

import android.support.v4.app.Fragment;

import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerFragment;
import com.evtetec.wdpro.park.model.LegalEntry;

import fr.disneylandparis.android.R;

public enum PrivacyAndLegalEntries implements LegalEntry {

	/**
	 * newInstance runs once, when the enum is initialised, so every getDetailFragment call returns
	 * that same fragment object.
	 */
	CACHING_DISCLAIMER(InformationRetentionDisclaimerFragment.newInstance(), LegalEntryTypes.DETAIL_FRAGMENT),
	PRIVACY_POLICY(R.string.privacy_policy, R.string.privacy_policy_url, LegalEntryTypes.URL),
	LEGAL_INFORMATION(R.string.legal_information, R.string.legal_information_url, LegalEntryTypes.URL),
	LEGAL_NOTICE(R.string.legal_notice, R.string.legal_notice_subscreen_text_detail, LegalEntryTypes.FIX_CONTENT),
	THEME_PARK_RULES(R.string.theme_park_rules, R.string.park_rules_url, LegalEntryTypes.URL),;
	
	int titleResourceId;
	public int contentResourceId;
	LegalEntryTypes legalEntryType;
	Fragment detailFragment;
	/**
	 * Null for every constant: the first constructor sets it to null and the second leaves the
	 * default.
	 */
	String analyticsAction;

	private PrivacyAndLegalEntries(int titleResourceId, int contentResourceId, LegalEntryTypes legalEntryType) {
		this.titleResourceId = titleResourceId;
		this.contentResourceId = contentResourceId;
		this.legalEntryType = legalEntryType;
		analyticsAction = null;
	}

	/**
	 * Sets a fixed caching_disclaimer title and leaves contentResourceId at 0, so this entry has
	 * no content resource.
	 */
	private PrivacyAndLegalEntries(Fragment detailFragment,LegalEntryTypes legalEntryType) {
		titleResourceId = R.string.caching_disclaimer;
		this.detailFragment = detailFragment;
		this.legalEntryType = legalEntryType;
	}

	@Override
	public final int getTitleResourceId() {
		return titleResourceId;
	}

	@Override
	public final int getContentResourceId() {
		return contentResourceId;
	}

	@Override
	public final LegalEntryTypes getLegalEntryType() {
		return legalEntryType;
	}

	@Override
	public final Fragment getDetailFragment() {
		return detailFragment;
	}

	@Override
	public final String getAnalyticsAction() {
		return analyticsAction;
	}

}
