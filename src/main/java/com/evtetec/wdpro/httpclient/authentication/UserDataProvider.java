package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;

import java.io.IOException;

/**
 * Provides user data for a user profile.
 * 
 * @param <T> The type of the provided data.
 */
public interface UserDataProvider<T> {

	/**
	 * Provide user data for the given profile.
	 * 
	 * @param userBaseProfile Basic user profile.
	 * @param userGuid The user's guid.
	 */
	T provideUserData(UserBaseProfile userBaseProfile, String userGuid) throws IOException;

}
