// Stand-in for the card-scan SDK's credentials (the SDK is not served): the licence's API token
// and secret and the data centre, handed to the SDK's activity.
package com.ixrerex.sdk.models;

import java.io.Serializable;

public class CredentialsModel implements Serializable {
	private String apiToken;
	private String apiSecret;
	private int dataCenter;

	public String getApiToken() {
		return apiToken;
	}

	public void setApiToken(String apiToken) {
		this.apiToken = apiToken;
	}

	public String getApiSecret() {
		return apiSecret;
	}

	public void setApiSecret(String apiSecret) {
		this.apiSecret = apiSecret;
	}

	public void setDataCenter(int dataCenter) {
		this.dataCenter = dataCenter;
	}
}
