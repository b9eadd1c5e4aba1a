package com.evtetec.messaging.mobile.android.lib.hook;

import com.evtetec.messaging.mobile.android.lib.model.errors.MissingClientSecretProviderError;

/**
 * Static hook that allows UM to take advantage of a {@link UmClientSecretProvider}.
 * 
 */
public class UmClientSecretProviderHolder {

	private static UmClientSecretProvider provider;

	/**
	 * Passing null clears the provider, and getProvider then throws again.
	 */
	public static void setProvider(UmClientSecretProvider provider) {
		UmClientSecretProviderHolder.provider = provider;
	}

	/**
	 * Throws MissingClientSecretProviderError until a non-null provider is set.
	 */
	public static UmClientSecretProvider getProvider() {
		if (provider == null) {
			throw new MissingClientSecretProviderError();
		}
		return provider;
	}
}
