// Stand-in for the card-scan SDK's scanning activity (the SDK is not served). The real activity
// has the SDK's licence (its API token and secret) confirmed by the maker's licence service before
// it opens the camera. That service can't be had, so this licence check always refuses: the
// activity ends at once with RESULT_ERROR and an IxrerexException, and no card is ever scanned.
package com.ixrerex.bam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexErrorCase;
import com.ixrerex.sdk.exception.IxrerexException;
import com.ixrerex.sdk.models.CredentialsModel;

import ixrerex.bam.BamSettings;

public class BamActivity extends Activity {

	public static final int RESULT_ERROR = RESULT_FIRST_USER;
	public static final String EXTRA_ERROR = "com.ixrerex.bam.BamSDK.EXTRA_ERROR";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CredentialsModel credentials = (CredentialsModel) getIntent()
				.getSerializableExtra("com.ixrerex.nv.MobileActivity.EXTRA_CREDENTIALS");
		IxrerexErrorCase error = DataAccess.read(this, BamSettings.class) == null
				? IxrerexErrorCase.NOT_INITIALIZED : checkLicence(credentials);
		Intent result = new Intent();
		result.putExtra(EXTRA_ERROR, new IxrerexException(error, 0));
		setResult(RESULT_ERROR, result);
		finish();
	}

	/** No licence service answers here, so no licence is confirmed, whatever the key. */
	private static IxrerexErrorCase checkLicence(CredentialsModel credentials) {
		if (credentials == null || TextUtils.isEmpty(credentials.getApiToken())
				|| TextUtils.isEmpty(credentials.getApiSecret())) {
			return IxrerexErrorCase.MISSING_CREDENTIALS;
		}
		return IxrerexErrorCase.LICENSE_INVALID;
	}
}
