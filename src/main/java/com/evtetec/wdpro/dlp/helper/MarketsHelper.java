/*
 * Picks one market configuration for the device from a fixed table of language and country
 * entries, each carrying strings already resolved for tagging, ticket booking, legal pages, park
 * rules and a phone number. The constructor stores the context statically, records the device
 * locale and groups the enum constants into a map keyed by language, then country.
 * getLanguageSupported looks up the device pair in that map and, for entries that carry geographic
 * bounds, checks the last known location against them. The static context must be assigned before
 * SupportedLanguages is first used, because its constants read their strings through it.
 */
package com.evtetec.wdpro.dlp.helper;

import android.content.Context;
import android.location.Location;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.park.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MarketsHelper {

	/**
	 * Read by the SupportedLanguages constructor. Every MarketsHelper constructor assigns it, but
	 * the enum reads it only once, when its constants are first created, so later assignments do
	 * not change their strings.
	 */
	public static Context context;

	/**
	 * Several constants share a language and country pair, and declaration order decides which one
	 * getLanguageSupported picks. Each string is looked up once, when the enum is initialized.
	 */
	public enum SupportedLanguages {
		/**
		 * No location detection support.
		 */
		FRENCH_DISTANT("fr", "FR", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url, fr.disneylandparis.android.R.string.privacy_policy_url,
				fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		/**
		 * Same fr/FR pair as FRENCH_DISTANT but limited to the IDF box. It is chosen only when the
		 * last known location falls inside that box; otherwise FRENCH_DISTANT stays.
		 */
		FRENCH_LOCALE("fr", "FR", fr.disneylandparis.android.R.string.umPublicTagIDF,
				new LatitudeLongitudeBounds(IDF_SOUTHWEST, IDF_NORTHEAST),
				fr.disneylandparis.android.R.string.book_tickets_url_IDF, fr.disneylandparis.android.R.string.privacy_policy_url_IDF, fr.disneylandparis.android.R.string.legal_information_url_IDF, fr.disneylandparis.android.R.string.park_rules_url_IDF, fr.disneylandparis.android.R.string.book_fastpass_url_IDF),
		FRENCH_BE("fr", "BE", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url, fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		FRENCH_CHE("fr", "CH", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		ENGLISH_US("en", "US", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		ENGLISH_GB("en", "GB", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		ENGLISH_IE("en", "IE", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		NETHERLANDS_NL("nl", "NL", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		NETHERLANDS_BE("nl", "BE", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		GERMAN_DE("de", "DE", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		GERMAN_AT("de", "AT", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		GERMAN_CHE("de", "CH", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		ITALIAN_IT("it", "IT", R.string.umPublicTag,
				null , fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		SPANISH_ES("es", "ES", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		DANISH("da", "DK", R.string.umPublicTag,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url, fr.disneylandparis.android.R.string.legal_information_url, fr.disneylandparis.android.R.string.park_rules_url, fr.disneylandparis.android.R.string.book_fastpass_url),
		/**
		 * Shares en/GB with ENGLISH_GB but is declared later, so a device set to en_GB gets
		 * ENGLISH_GB. DEFAULT is otherwise returned directly when the device pair is absent from
		 * the map.
		 */
		DEFAULT("en", "GB", fr.disneylandparis.android.R.string.umPublicTagInternational,
				null, fr.disneylandparis.android.R.string.book_tickets_url,
				fr.disneylandparis.android.R.string.privacy_policy_url_international, fr.disneylandparis.android.R.string.legal_information_url_international, fr.disneylandparis.android.R.string.park_rules_url_international, fr.disneylandparis.android.R.string.book_fastpass_url_international);

		public String language;
		String country;
		public String umPublicTag;
		/**
		 * Null means the entry applies wherever the device is; non-null makes it apply only when
		 * the last known location lies within the bounds.
		 */
		LatitudeLongitudeBounds coordinates;
		public String ticketURL;
		public String privacyPolicyURL;
		public String legalInformationURL;
		public String parkRulesURL;
		public String bookFastPassUrl;
		/**
		 * Resolved from the same phone number resource for every constant.
		 */
		public String callToBook;

		/**
		 * Every int is a string resource id resolved immediately through the static context, so a
		 * null context at this point makes enum initialization fail.
		 */
		SupportedLanguages(String language, String country, int umPublicTag, LatitudeLongitudeBounds coordinates,
								  int ticketURL, int privacyPolicyURL, int legalInformationURL, int parkRulesURL, int bookFastPassUrl) {
			this.language = language;
			this.country = country;
			this.umPublicTag = context.getString(umPublicTag);
			this.coordinates = coordinates;
			this.ticketURL = context.getString(ticketURL);
			this.privacyPolicyURL = context.getString(privacyPolicyURL);
			this.legalInformationURL = context.getString(legalInformationURL);
			this.parkRulesURL = context.getString(parkRulesURL);
			this.callToBook = context.getString(fr.disneylandparis.android.R.string.resort_reservation_dial_phone_number);
			this.bookFastPassUrl = context.getString(bookFastPassUrl);
		}
	}

	/**
	 * Corners of the box used by FRENCH_LOCALE: latitude 47.32 to 50.34 and longitude 0.08 to
	 * 5.85.
	 */
	public static final LatitudeLongitude IDF_SOUTHWEST = new LatitudeLongitude(47.323507, 0.078669);
	public static final LatitudeLongitude IDF_NORTHEAST = new LatitudeLongitude(50.342403, 5.852631);

	/**
	 * Maps language code to country code to entries in declaration order, e.g. fr -> FR ->
	 * [FRENCH_DISTANT, FRENCH_LOCALE] and en -> GB -> [ENGLISH_GB, DEFAULT].
	 */
	private Map<String, Map<String, List<SupportedLanguages>>> market = new HashMap<>();
	private LocationMonitor locationMonitor;
	/**
	 * Captured once from the configuration locale at construction, so a later locale change is not
	 * seen by this instance.
	 */
	private String deviceLanguageCode;
	private String deviceCountryCode;

	@Inject
	public MarketsHelper(Context context, LocationMonitor locationMonitor) {
		// Must happen before createLanguagesMap. Its call to values() may be the first use of
		// SupportedLanguages, which makes the constants read their strings through this context.
		MarketsHelper.context = context;
		this.locationMonitor = locationMonitor;
		this.deviceLanguageCode = context.getResources().getConfiguration().locale.getLanguage();
		this.deviceCountryCode = context.getResources().getConfiguration().locale.getCountry();
		createLanguagesMap();
	}

	/**
	 * Groups the supported languages by language code, then by country code.
	 */
	private void createLanguagesMap() {
		for (SupportedLanguages supportedLanguage : SupportedLanguages.values()) {
			// Creates the inner map or list only the first time a language or country appears.
			// Entries sharing a pair then append to one list instead of replacing it.
			if (!market.containsKey(supportedLanguage.language)) {
				market.put(supportedLanguage.language, new HashMap<String, List<SupportedLanguages>>());
			}

			Map<String, List<SupportedLanguages>> mapCountry = market.get(supportedLanguage.language);
			if (!mapCountry.containsKey(supportedLanguage.country)) {
				mapCountry.put(supportedLanguage.country, new ArrayList<SupportedLanguages>());
			}

			List<SupportedLanguages> list = mapCountry.get(supportedLanguage.country);
			list.add(supportedLanguage);
		}
	}

	/**
	 * @return one language based on the current language and country on the device and its last known location.
	 */
	public SupportedLanguages getLanguageSupported() {

		SupportedLanguages finalLanguage = null;

		// Both codes must match exactly. A known language with an unknown country, e.g. fr_CA,
		// falls to DEFAULT just as an unknown language does.
		if (market.containsKey(deviceLanguageCode) && market.get(deviceLanguageCode).containsKey
				(deviceCountryCode)) {
			List<SupportedLanguages> languages = market.get(deviceLanguageCode).get(deviceCountryCode);
			for (SupportedLanguages language : languages) {
				// The first entry without bounds is kept as the fallback; a later bounded entry
				// overrides it when the location matches.
				if (language.coordinates == null) {
					if (finalLanguage == null) {
						finalLanguage = language;
					}
				} else {
					LatitudeLongitude location = null;
					// Queried again for each bounded entry. With no known location, the bounded
					// entry is skipped and the fallback stays.
					final Location lastKnownLocation = locationMonitor.getLastKnownLocation(false);
					if (null != lastKnownLocation) {
						location = new LatitudeLongitude(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
					}
					// Example: a device set to fr_FR at latitude 48.8, longitude 2.3 lies inside
					// the IDF box, so FRENCH_LOCALE replaces FRENCH_DISTANT.
					if (location != null && language.coordinates.contains(location)) {
						finalLanguage = language;
					}
				}
			}
		} else {
			finalLanguage = SupportedLanguages.DEFAULT;
		}

		// Null only if a matched list has no unbounded entry and no bound contains the location.
		// Each list built from the current constants has an unbounded entry.
		return finalLanguage;
	}

}
