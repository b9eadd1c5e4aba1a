/*
 * Runs HttpApiClient over OkHttp against the server of the inherited stub session, going through
 * the authentication client. It covers a form post whose token is decoded and then sent back in a
 * header. It also covers refused requests, whose error bodies come back decoded on
 * UnSuccessStatusException.
 */
package com.evtetec.wdpro.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.service.business.WithStubSession;
import com.squareup.okhttp.OkHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpApiClientTest extends WithStubSession {

	private AuthenticationApiClient client(HttpClientAdapter adapter) {
		// Builds a fresh HttpApiClient on each call, so the two tests share no client state beyond
		// the session.
		return new AuthenticationApiClient(new HttpApiClient(adapter), session, new AuthConfig("test", "test", false));
	}

	@Test
	public void sendsAFormAndDecodesTheTokenThenUsesItInAHeader() throws Exception {
		AuthenticationApiClient client = client(new OkHttpClientAdapter(new OkHttpClient()));
		JSONObject token = client.getPublicToken("TEST-CLIENT");
		assertEquals("BEARER", token.getString("token_type"));

		Map<String, List<String>> headers = client.getApiKey("TEST-CLIENT", token.getString("access_token"));
		String apiKey = null;
		// Header names are matched without regard to case; if several match, the first value of
		// the last match wins.
		for (Map.Entry<String, List<String>> header : headers.entrySet()) {
			if ("api-key".equalsIgnoreCase(header.getKey())) {
				apiKey = header.getValue().get(0);
			}
		}
		assertFalse(apiKey == null || apiKey.isEmpty());
	}

	@Test
	public void decodesTheErrorPayloadOfARefusedRequest() throws Exception {
		OkHttpClientAdapter adapter = new OkHttpClientAdapter(new OkHttpClient());
		try {
			// An unknown refresh token must be refused; reaching fail means the call returned
			// normally.
			client(adapter).refreshToken("TEST-CLIENT", "unknown-token");
			fail("refused refresh token accepted");
		} catch (UnSuccessStatusException e) {
			assertEquals(400, e.statusCode);
			// The 400 body decodes to a LoginResponse whose field errors name refresh_token as the
			// input at fault.
			LoginResponse error = (LoginResponse) e.error;
			assertFalse(error.isAuthenticated());
			assertEquals("refresh_token", error.getError().getErrorByCode("INVALID_REFRESH_TOKEN").getInputName());
		}
		try {
			// A GET on the auth endpoint is refused with 405, and that body decodes to a
			// ServerError instead.
			new HttpApiClient(adapter).get(session.server.getBaseUrl() + "/authz", Void.class).appendPath("no such").execute();
			fail("GET accepted");
		} catch (UnSuccessStatusException e) {
			assertEquals(405, e.statusCode);
			assertEquals("Method Not Allowed", ((ServerError) e.error).getErrorMessage());
		}
	}
}
