/*
 * Loads the facility delta from /facility/delta.json with Gson and writes it through
 * FacilityUpdateDAO, then reads it back with FacilityDAO, MealPeriodDAO and ProductDAO. The first
 * test then replaces a facility with a trimmed copy and offers a nameless copy that must be
 * skipped. After that it deletes a guest service together with its virtual location. The second
 * test installs the bundled facilities.db for the fr/fr locale and reads its characters. Before
 * each test the cached database instance is forgotten, so each getInstance call opens that test's
 * own database.
 */
package com.evtetec.wdpro.facility.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetec.wdpro.analytics.LogCrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.facility.dto.FacetGroupWrapperDTO;
import com.evtetec.wdpro.facility.dto.FacilityDTO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The facility delta written by FacilityUpdateDAO, read back through the app's DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class FacilityUpdateDAOTest {

	/**
	 * RESTROOMS is a guest service whose virtual location is stored as a restroom row with
	 * RESTROOMS as its ancestor.
	 */
	private static final String RESTAURANT = "P1RR01;entityType=restaurant;destination=dlp";
	private static final String RESTROOMS = "P1GS01;entityType=guest-service;destination=dlp";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The Paris zone used by ProductDAO and MealPeriodDAO, and by the lunch date below.
	 */
	private final Time time = new Time(TimeZone.getTimeZone("Europe/Paris"), Locale.US);

	@Before
	public void forgetTheDatabaseOfAnEarlierTest() {
		// Without this, getInstance could return the database left open by a previous test.
		LaunchedApp.forgetDatabase();
	}

	@Test
	public void deltaFillsTablesAndLaterDeltaRemovesFacility() throws Exception {
		DisneySqliteOpenHelper helper = DisneySqliteOpenHelper.getInstance(context, new DisneyLocale("en", "gb"));
		// LogCrashHelper only logs, so the skipped nameless copy below doesn't fail the test.
		FacilityUpdateDAO dao = new FacilityUpdateDAO(new DisneyAndroidSqliteOpenHelper(helper), null, new LogCrashHelper(),
				() -> FacilityServicesConfiguration.CoordinateSystemType.WGS);
		// Maps each facility type string to its DataFacilityType constant through
		// DataFacilityType.get.
		Gson gson = new GsonBuilder().registerTypeAdapter(FacilityDTO.DataFacilityType.class,
				(JsonDeserializer<FacilityDTO.DataFacilityType>) (json, type, ctx) -> FacilityDTO.DataFacilityType
						.get(json.getAsString())).create();
		// The delta holds the added facilities under "added" and their facet groups under
		// "facetGroups", keyed by type. Only the restaurant groups are used here.
		JsonObject delta = gson.fromJson(new InputStreamReader(
				getClass().getResourceAsStream("/facility/delta.json"), "UTF-8"), JsonObject.class);
		List<FacilityDTO> added = gson.fromJson(delta.get("added"), new TypeToken<List<FacilityDTO>>() {}.getType());
		FacetGroupWrapperDTO groups = gson.fromJson(delta.getAsJsonObject("facetGroups").get("restaurant"),
				FacetGroupWrapperDTO.class);

		// The order matters. Facilities come first, then the facet groups of the first listed
		// type, and then the update-order statement, which sets the facet order checked below.
		dao.insertFacilities(added);
		dao.insertOrUpdateFacetGroupsForFacilityType(groups.facetGroups, groups.types.get(0));
		DisneyDatabase database = dao.sqliteOpenHelper.getWritableDatabase();
		database.compileStatement(TableDefinition.FacilityFacetTable.getUpdateOrderStatement()).execute();

		FacilityDAO facilities = new FacilityDAO(helper);
		Facility restaurant = facilities.findWithId(RESTAURANT);
		assertEquals("Comet Diner", restaurant.getName());
		assertEquals("Star Park", restaurant.getAncestorThemePark());
		// WGS coordinates are stored unchanged, so the value matches the file within 1e-9.
		assertEquals(48.8725, restaurant.getLatitude(), 1e-9);
		// facets follow the order of the type's facet groups, not the facility's own order
		List<FacilityFacet> facets = facilities.findFacetsByFacilityId(RESTAURANT);
		assertEquals(Arrays.asList("moderate", "table-service"),
				Arrays.asList(facets.get(0).getUrlFriendlyId(), facets.get(1).getUrlFriendlyId()));
		assertEquals(2, facilities.findAllFacetsPerCategoryByFacilityType(FacilityDataType.DINING).size());
		FacilityPolicy policy = facilities.findFacilityPoliciesByFacilityId(RESTAURANT).get(0);
		assertEquals(FacilityPolicy.FacilityPolicyGroup.GUEST_POLICIES, policy.getGroup());
		assertEquals("Shirts required", policy.getText());
		assertEquals("77700", facilities.findAddressByFacilityId("H01;entityType=resort;destination=dlp").getPostalCode());
		assertTrue(new ProductDAO(helper, time).findProducts("facilityId=?", new String[] {RESTAURANT}).get(0).isPrePaid());
		Calendar lunchDay = Calendar.getInstance(time.timezone);
		// 15 January 2030 in Paris; the time of day stays at the current moment's.
		lunchDay.set(2030, Calendar.JANUARY, 15);
		MealPeriodDAO mealPeriods = new MealPeriodDAO(helper, time);
		assertEquals("Lunch", mealPeriods.findByFacilityIdAndDate(RESTAURANT, lunchDay).get(0).getMealType());
		// the guest service's virtual location is a restroom of its own
		List<Facility> restrooms = facilities.findRestrooms();
		assertEquals(1, restrooms.size());
		assertEquals(RESTROOMS, restrooms.get(0).getAncestorFacility());

		// an update replaces what hung on the facility instead of adding to it
		FacilityDTO updated = added.get(1);
		// Keeps only the first facet. Re-inserting must then leave one facet where there were two,
		// and one lunch period instead of two.
		updated.facets = updated.facets.subList(0, 1);
		dao.insertFacilities(Collections.singletonList(updated));
		assertEquals(1, facilities.findFacetsByFacilityId(RESTAURANT).size());
		assertEquals(1, mealPeriods.findByFacilityIdAndDate(RESTAURANT, lunchDay).size());
		// a version that fails part-way (no name) is skipped and leaves the stored one whole
		updated.name = null;
		// With the name gone, the write fails part-way. The counts show the stored version was
		// left as it was.
		dao.insertFacilities(Collections.singletonList(updated));
		assertEquals(1, facilities.findFacetsByFacilityId(RESTAURANT).size());
		assertEquals(1, mealPeriods.findByFacilityIdAndDate(RESTAURANT, lunchDay).size());

		// a later delta removes the guest service, its virtual restroom with it, as the decoder does
		List<String> removed = Collections.singletonList(RESTROOMS);
		// The first call removes the guest service's own row. The second removes the rows whose
		// ancestor is that service, which is its virtual restroom. The restaurant is untouched by
		// both.
		FacilityUpdateDAO.deleteFacilitiesForTable(database, Tables.FACILITIES.name, Tables.FACILITIES.COLUMN_FACILITY_ID, removed);
		FacilityUpdateDAO.deleteFacilitiesForTable(database, Tables.FACILITIES.name,
				Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY, removed);
		assertNull(facilities.findWithId(RESTROOMS));
		assertTrue(facilities.findRestrooms().isEmpty());
		assertEquals("Comet Diner", facilities.findWithId(RESTAURANT).getName());
	}

	@Test
	public void bundledDatabaseInstallsWithItsCharacters() throws Exception {
		DisneyLocale locale = new DisneyLocale("fr", "fr");
		// init copies the bundled database for this locale and reports success. getInstance then
		// opens that copy.
		assertTrue(DisneySqliteOpenHelper.init(context, context.getAssets().open("facilities.db"), locale));
		DisneySqliteOpenHelper helper = DisneySqliteOpenHelper.getInstance(context, locale);

		List<Character> characters = new CharacterDAO(helper).getAllCharacters();
		// Two characters: C01 has two appearances and the other one has a single appearance.
		assertEquals(2, characters.size());
		for (Character character : characters) {
			assertEquals(character.getName(), "C01".equals(character.getCharacterId()) ? 2 : 1,
					character.getAppearances().size());
		}
	}
}
