/*
 * Assembles a user's minimum profile by combining a remote compact profile with fields from the
 * given base profile. provideUserData first sends a GET for the guest's compact profile to the
 * profile service, using the access token as a bearer token. Only if that profile has no avatar
 * and the base profile has a character value does it send a second GET, to the avatar endpoint.
 * Both base URLs and the site and region parameters come from the injected ProfileEnvironment.
 */
package com.evtetec.wdpro.service.authentication;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.UserDataProvider;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.CompactProfile;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;

import javax.inject.Inject;

public final class UserMinimumProfileProvider implements UserDataProvider{

	private ProfileEnvironment environment;
	private HttpApiClient httpClient;

	@Inject
	public UserMinimumProfileProvider(final HttpApiClient httpApiClient,
									  final ProfileEnvironment profileEnvironment) {
		// Both dependencies are checked eagerly, so a missing binding fails at construction
		// instead of on the first request.
		this.environment = Preconditions.checkNotNull(profileEnvironment);
		this.httpClient = Preconditions.checkNotNull(httpApiClient);
	}

	@Override
	public Object provideUserData(final UserBaseProfile profile, final String accessToken)
			throws IOException {

		// Builds GET {profileServiceBaseUrl}/v4/guests/{swid}/compact-profile?site={site}; the
		// swid goes in through appendPath, while the fixed segments use appendEncodedPath.
		final HttpApiClient.RequestBuilder<CompactProfile> profileRequest = this.httpClient.get(
				this.environment.getProfileServiceBaseUrl(),
				CompactProfile.class)
				.withHeader("Authorization", "BEARER " + accessToken)
				.appendEncodedPath("v4/guests").appendPath(profile.getSwid())
				.appendEncodedPath("compact-profile").withParam("site", this.environment.getSite());

		// Ability to pass in a header for different oneView environments
		final String oneViewEnv = this.environment.getOneViewEnv();
		// When the environment has no value, the header is left off entirely.
		if(oneViewEnv != null) {
			profileRequest.withHeader("X-Disney-Internal-Oneview-Env", oneViewEnv);
		}

		// An IOException from execute propagates to the caller; no retry or fallback happens here.
		final CompactProfile compactProfile = profileRequest.acceptsJson().setJsonContentType()
				.withResponseDecoder(new Decoder.GsonDecoder()).execute().payload;

		// Fall back to the avatar service when the compact profile carries no avatar.
		Avatar avtar = compactProfile.getAvatar();
		// Example: a compact profile without an avatar plus a character value of "c1" triggers GET
		// {serviceBaseUrl}/facility-service/avatars/c1?region={region}. A null or empty character
		// value skips the call and leaves the avatar null.
		if(avtar == null && !Strings.isNullOrEmpty(profile.getCharacterVal())){
			avtar = this.httpClient.get(
					this.environment.getServiceBaseUrl(),
					Avatar.class).withHeader("Authorization", "BEARER " + accessToken)
					.appendEncodedPath("facility-service/avatars")
					.appendEncodedPath(profile.getCharacterVal())
					.withParam("region",this.environment.getRegion())
					.acceptsJson().withResponseDecoder(new Decoder.GsonDecoder()).execute().payload;
		}

		// Returned as Object to meet the UserDataProvider signature; only the xid and possibly the
		// avatar come from the network, and title, names, suffix, adult flag and character value
		// are copied from the passed profile.
		return new UserMinimumProfile.Builder().xid(compactProfile.getXid())
				.title(profile.getTitle()).firstName(profile.getFirstName())
				.middleName(profile.getMiddleName()).lastName(profile.getLastName())
				.suffix(profile.getSuffix()).adult(profile.isAdult())
				.characterVal(profile.getCharacterVal()).avatar(avtar).build();
	}

}
