/*
 * Builds one test session: the stub server on a free port, the sign-in stack, and the user,
 * payment and address clients. The session is itself the auth and profile environment, so every
 * service URL the clients use points at that server. The user and payment clients come from the
 * profile module's factories, behind caching proxies that share one invocation cache. Call stop()
 * when done.
 */
package com.evtetec.wdpro.service.business;

import android.accounts.Account;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataProvider;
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
import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The stand-in server, the app's sign-in and the service clients, joined as the program joins
 * them: the clients behind the caching proxies of the profile module.
 */
public final class StubSession implements AuthEnvironment, ProfileEnvironment {

	/**
	 * The authz client id this session reports.
	 */
	public static final String CLIENT = "TEST-CLIENT";
	/** What the clients only log is ignored. */
	private static final CrashHelper IGNORE_LOGGED = new LoggedExceptions(false);
	/** Any exception the clients only log fails the test. */
	public static final CrashHelper FAIL_ON_LOGGED = new LoggedExceptions(true);
	/** A listener that does nothing: no sign-in screen is shown. */
	private static final AuthenticatorListener IDLE_LISTENER = new AuthenticatorListener() {
		@Override
		public void onCreateAccount(Account account) {
		}

		@Override
		public void showSignIn() {
		}
	};

	public final StubServer server;
	public final HttpApiClient httpApiClient;
	public final DisneyAccountManager accounts;
	public final AuthenticationManager authManager;
	public final OAuthApiClient oAuthApiClient;
	public final UserApiClient users;
	public final PaymentApiClient payments;
	public final AddressValidationApiClient addresses;

	/** Logged exceptions ignored, answers decoded as they come, the guest's data from the profile service. */
	public StubSession() throws IOException {
		this(IGNORE_LOGGED, new Decoder.GsonDecoder(), IDLE_LISTENER, null);
	}

	/** The clients log to crashHelper and decode their answers with decoder. */
	public StubSession(CrashHelper crashHelper, Decoder decoder) throws IOException {
		this(crashHelper, decoder, IDLE_LISTENER, null);
	}

	/** The sign-in tells listener and keeps the guest's data that userData provides. */
	public StubSession(AuthenticatorListener listener, UserDataProvider<?> userData) throws IOException {
		this(IGNORE_LOGGED, new Decoder.GsonDecoder(), listener, userData);
	}

	/** userData null: the profile service's compact profile, as the app keeps it. */
	private StubSession(CrashHelper crashHelper, Decoder decoder, AuthenticatorListener listener,
			UserDataProvider<?> userData) throws IOException {
		// Port 0 takes any free port. The server is started first because every URL method below
		// reads its base URL, and those are passed to the clients as this object.
		server = StubServer.start(0);
		httpApiClient = new HttpApiClient(new OkHttpClientAdapter(new OkHttpClient()), null, decoder);
		AuthConfig config = new AuthConfig("com.evtetec.test", "Guest", false);
		AuthenticationAnalyticsHelper analytics = new AuthenticationAnalyticsHelper(crashHelper);
		accounts = new DisneyAccountManager(RuntimeEnvironment.getApplication(), config, listener, analytics);
		// When userData is null, the guest's data is fetched with UserMinimumProfileProvider over
		// the same HTTP client.
		authManager = new AuthenticationManager(RuntimeEnvironment.getApplication(), accounts, this,
				new AuthenticationApiClient(httpApiClient, this, config), listener,
				userData != null ? userData : new UserMinimumProfileProvider(httpApiClient, this), analytics);
		oAuthApiClient = new OAuthApiClient(authManager, httpApiClient, config);
		// A single factory and a single cache serve both proxied clients, so they share cached
		// answers. Posted events go into a queue built here.
		ProxyFactory proxyFactory = proxies(cache(), new ConcurrentLinkedQueue<>());
		ProfileUIModule module = new ProfileUIModule();
		users = ProfileUIModule_ProvideUserApiClientFactory.create(module, () -> proxyFactory,
				() -> new UserApiClientImpl(oAuthApiClient, httpApiClient, this, new Time())).get();
		// Built after users because the payment client takes the proxied user client.
		payments = ProfileUIModule_ProvidePaymentApiClientFactory.create(module, () -> proxyFactory,
				() -> new PaymentApiClientImpl(oAuthApiClient, users, this)).get();
		// The address client gets no caching proxy. Its bulk client is rooted at this server's
		// base URL.
		addresses = new AddressValidationApiClientImpl(oAuthApiClient, new BulkHttpApiClient(oAuthApiClient, httpApiClient, getServiceBaseUrl()), this);
	}

	/** The invocation cache, sized as the app's. */
	public static InvocationCache cache() {
		// The cache spec holds at most 100 entries, and each expires five minutes after it is
		// written.
		return new InvocationCache(new SimpleInvocationCacheLoader(), new CacheSpec("maximumSize=100,expireAfterWrite=5m"));
	}

	/** The profile module's caching proxies over cache; the events they post go to events. */
	public static ProxyFactory proxies(InvocationCache cache, final Collection<Object> events) {
		// Every event posted is appended to events. Since no sticky listener ids are ever
		// returned, postEvent gets an empty set.
		return new ProxyFactory(new InvocationCallableFactory(new StickyEventPoster() {
			@Override
			public void postEvent(Object event, Set<String> idsSet) {
				events.add(event);
			}

			@Override
			public Set<String> getStickyListenerIds(Class clazz) {
				return Collections.emptySet();
			}
		}, cache), new UIThreadEnforcer());
	}

	/** A credit card of the stand-in's Alice Martin with the given number, billed in Lyon. */
	public static Card card(String number) {
		// Apart from the number, each card built here has the same fixed holder, Lyon billing
		// address, CVV and expiry.
		BillingAddress.BillingAddressBuilder address = new BillingAddress.BillingAddressBuilder();
		address.setAddressLine1("12 rue des Lilas");
		address.setCity("Lyon");
		address.setPostalCode("69003");
		address.setCountry("FR");
		Card.CardBuilder card = new Card.CardBuilder();
		card.setCardholderName("Alice Martin");
		card.setBillingAddress(new BillingAddress(address));
		card.setCardNumber(number);
		card.setCvv2("123");
		card.setExpirationMonth("09");
		card.setExpirationYear("2031");
		card.setPaymentMethodType("CREDIT_CARD");
		return new Card(card);
	}

	/** The facility clients' environment: this server, and the site as they name it, "dlp" (the profile clients' is "DLP"). */
	public FacilityEnvironment facilityEnvironment() {
		return new FacilityEnvironment() {
			@Override
			public String getServiceBaseUrl() {
				return server.getBaseUrl();
			}

			@Override
			public String getSite() {
				return "dlp";
			}
		};
	}

	/**
	 * Must be called after each session so the server does not keep running. WithStubSession does
	 * this after each test.
	 */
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
		// Both the profile and Grx URLs point to the profile-service path.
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
		// Both assembly URLs, normal and high-trust, point to the payment-service path.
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

	/**
	 * A CrashHelper whose only action is in logHandledException. All its other methods do nothing
	 * or report success.
	 */
	private static final class LoggedExceptions implements CrashHelper {

		private final boolean fail;

		LoggedExceptions(boolean fail) {
			this.fail = fail;
		}

		public void init() {
		}

		/**
		 * With fail set, the logged exception is rethrown inside an AssertionError, so the test
		 * fails where the client logged it. Otherwise it is dropped.
		 */
		public void logHandledException(Throwable e) {
			if (fail) {
				throw new AssertionError(e);
			}
		}

		public void sendBreadcrumb(String label) {
		}

		public boolean recordCustomEvent(String eventType, String name, Map<String, Object> eventAttributes) {
			return true;
		}

		public void shutDown() {
		}
	}
}
