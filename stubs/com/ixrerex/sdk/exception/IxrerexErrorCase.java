// Stand-in for the card-scan SDK's error cases (the SDK is not served): those its stand-in
// activity ends with.
package com.ixrerex.sdk.exception;

public enum IxrerexErrorCase {
	/** The SDK was not set up (BamSDK.getIntent) before its activity started. */
	NOT_INITIALIZED,
	/** No API token or secret was given. */
	MISSING_CREDENTIALS,
	/** The licence could not be confirmed. */
	LICENSE_INVALID
}
