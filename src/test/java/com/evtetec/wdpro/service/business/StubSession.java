package com.evtetec.wdpro.service.business;

import android.accounts.Account;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.midichlorian.CacheSpec;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader;
import com.evtetec.wdpro.midichlorian.StickyEventPoster;
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidePaymentApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideUserApiClientFactory;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server, the app's sign-in and the service clients, joined as the program joins
 * them: the clients behind the caching proxies of the profile module.
 */
public final class StubSession implements AuthEnvironment, ProfileEnvironment {

	public static final String CLIENT = "TEST-CLIENT";

	public final StubServer server;
	public final HttpApiClient httpApiClient;
	public final AuthenticationManager authManager;
	public final OAuthApiClient oAuthApiClient;
	public final UserApiClient users;
	public final PaymentApiClient payments;
	public final AddressValidationApiClient addresses;

	public StubSession() throws Exception {
		server = StubServer.start(0);
		httpApiClient = new HttpApiClient(new OkHttpClientAdapter(new OkHttpClient()));
		AuthConfig config = new AuthConfig("com.evtetec.test", "Guest", false);
		AuthenticatorListener listener = new AuthenticatorListener() {
			@Override
			public void onCreateAccount(Account account) {
			}

			@Override
			public void showSignIn() {
			}
		};
		AuthenticationAnalyticsHelper analytics = new AuthenticationAnalyticsHelper(new CrashHelper() {
			public void init() {
			}

			public void logHandledException(Throwable e) {
			}

			public void sendBreadcrumb(String label) {
			}

			public boolean recordCustomEvent(String eventType, String name, Map<String, Object> eventAttributes) {
				return true;
			}

			public void shutDown() {
			}
		});
		authManager = new AuthenticationManager(RuntimeEnvironment.getApplication(),
				new DisneyAccountManager(RuntimeEnvironment.getApplication(), config, listener, analytics), this,
				new AuthenticationApiClient(httpApiClient, this, config), listener,
				new UserMinimumProfileProvider(httpApiClient, this), analytics);
		oAuthApiClient = new OAuthApiClient(authManager, httpApiClient, config);
		ProxyFactory proxyFactory = new ProxyFactory(new InvocationCallableFactory(new StickyEventPoster() {
			@Override
			public void postEvent(Object event, Set<String> idsSet) {
			}

			@Override
			public Set<String> getStickyListenerIds(Class clazz) {
				return Collections.emptySet();
			}
		}, new InvocationCache(new SimpleInvocationCacheLoader(), new CacheSpec("maximumSize=100,expireAfterWrite=5m"))),
				new UIThreadEnforcer());
		ProfileUIModule module = new ProfileUIModule();
		users = ProfileUIModule_ProvideUserApiClientFactory.create(module, () -> proxyFactory,
				() -> new UserApiClientImpl(oAuthApiClient, httpApiClient, this, new Time())).get();
		payments = ProfileUIModule_ProvidePaymentApiClientFactory.create(module, () -> proxyFactory,
				() -> new PaymentApiClientImpl(oAuthApiClient, users, this)).get();
		addresses = new AddressValidationApiClientImpl(oAuthApiClient, new BulkHttpApiClient(oAuthApiClient, httpApiClient, getServiceBaseUrl()), this);
	}

	public void stop() {
		server.stop();
	}

	@Override
	public String getAuthzServiceUrl() {
		return server.getBaseUrl() + "/authz";
	}

	@Override
	public String getAuthzClientId() {
		return CLIENT;
	}

	@Override
	public String getProfileServiceBaseUrl() {
		return server.getBaseUrl() + "/profile-service";
	}

	@Override
	public String getGrxUrl() {
		return server.getBaseUrl() + "/profile-service";
	}

	@Override
	public String getServiceBaseUrl() {
		return server.getBaseUrl();
	}

	@Override
	public String getAssemblyServiceUrl() {
		return server.getBaseUrl() + "/payment-service";
	}

	@Override
	public String getHighTrustAssemblyServiceUrl() {
		return server.getBaseUrl() + "/payment-service";
	}

	@Override
	public String getApimServiceBaseUrl() {
		return server.getBaseUrl();
	}

	@Override
	public String getApimExpandServiceUrl() {
		return server.getBaseUrl();
	}

	@Override
	public String getLanguageCode() {
		return "fr";
	}

	@Override
	public String getSite() {
		return "DLP";
	}

	@Override
	public String getRegion() {
		return "fr";
	}

	@Override
	public String getDomain() {
		return "https://example.com/";
	}

	@Override
	public String getOneViewEnv() {
		return null;
	}
}
