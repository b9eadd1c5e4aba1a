/*
 * Builds the app's dependency graph from a DLPComponent and hands its subcomponents to the rest of
 * the app. createDaggerComponent builds the component from a module made with this application and
 * a park module holding the original device locale, then injects this object's own fields.
 * initPushNotification reads marketsHelper and refUnifyMessaging, so it only works after that
 * injection has run. Each subcomponent getter reads dependencyInjector, so it needs
 * createDaggerComponent to have run first; it builds its component on the first call and returns
 * the same one afterwards.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.dlp.helper.DLPLegalNavigationHelper;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.park.ParkApplication;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.helpers.ABTestingUtils;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponentProvider;

import java.util.Locale;

import javax.inject.Inject;

public class DLPApplication extends ParkApplication implements
		RefUnifyMessagingComponentProvider {

	@Inject
	protected MarketsHelper marketsHelper;
	@Inject
	protected RefUnifyMessaging refUnifyMessaging;

	private CommonsComponent commonsComponent;
	private FacilityUIComponent facilityUIComponent;
	private ParkLibComponent parkLibComponent;
	private ProfileComponent profileComponent;
	private RefUnifyMessagingComponent messagingComponent;

	public DLPComponent dependencyInjector;

	@Override
	protected final void createDaggerComponent() {
		// The park module is swapped for DLPParkLibModule so that legal navigation comes from the
		// DLP helper.
		dependencyInjector = DaggerDLPComponent.builder()
				.dLPModule(new DLPModule(this))
				.parkLibModule(new DLPParkLibModule(originalDeviceLocale))
				.build();

		// Fills marketsHelper and refUnifyMessaging; without this step initPushNotification would
		// dereference null fields.
		dependencyInjector.inject(this);
	}

	@Override
	protected final void initPushNotification() {
		// The language code and the public tag both come from the same SupportedLanguages value,
		// so subscriptions always match one market.
		MarketsHelper.SupportedLanguages language = marketsHelper.getLanguageSupported();
		refUnifyMessaging.subscribeToAllRecipientLists(language.language, language.umPublicTag);
	}

	@Override
	public final synchronized CommonsComponent getCommonsComponent() {
		// All five getters are synchronized on this application, so two threads making a first
		// call cannot build two components.
		if (commonsComponent == null) {
			commonsComponent = dependencyInjector.getCommonsComponent();
		}
		return commonsComponent;
	}

	@Override
	public final synchronized FacilityUIComponent getFacilityUiComponent() {
		if (facilityUIComponent == null) {
			facilityUIComponent = dependencyInjector.getFacilityUIComponent();
		}
		return facilityUIComponent;
	}

	@Override
	public final synchronized ParkLibComponent getParkLibComponent() {
		if (parkLibComponent == null) {
			parkLibComponent = dependencyInjector.getParkLibComponent();
		}
		return parkLibComponent;
	}

	@Override
	public final synchronized ProfileComponent getProfileUiComponent() {
		if (profileComponent == null) {
			profileComponent = dependencyInjector.getProfileComponent();
		}
		return profileComponent;
	}

	@Override
	public final synchronized RefUnifyMessagingComponent getRefUnifyMessagingComponent() {
		if (messagingComponent == null) {
			messagingComponent = dependencyInjector.getRefUnifyMessagingComponent();

		}
		return messagingComponent;
	}

	@Override
	protected final void syncABTesting(ParkLibComponent parkLibComponent) {
		ABTestingUtils.callABTesting(this, parkLibComponent);
	}

	/**
	 * Only provideLegalNavigation is overridden; everything else comes from ParkLibModule, which
	 * receives the locale unchanged.
	 */
	static final class DLPParkLibModule extends ParkLibModule {

		public DLPParkLibModule(Locale originalDeviceLocale) {
			super(originalDeviceLocale);
		}

		@Override
		protected final LegalNavigation provideLegalNavigation(
				Context appContext, AnalyticsHelper analyticsHelper) {
			return new DLPLegalNavigationHelper(appContext, analyticsHelper);
		}
	}
}
