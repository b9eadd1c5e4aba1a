/*
 * Writes the facility part of a sync delta into SQLite. insertFacilities handles each facility in
 * its own transaction. deleteFacilityChildren first clears the rows the facility owns in the child
 * tables, and the point-of-interest rows made from its virtual locations. insertFacility then
 * writes the facility row and calls one helper per child table, all on the same open database
 * handle. Each insert helper compiles one statement, reuses it for every row with clearBindings
 * before each, and closes it in a finally block. insertOrUpdateFacetGroupsForFacilityType
 * separately replaces the facet group rows of one facility type.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.database.schema.Column;
import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.dto.BuildingsDTO;
import com.evtetec.wdpro.facility.dto.DescriptionDTO.DescriptionType;
import com.evtetec.wdpro.facility.dto.FacetDTO;
import com.evtetec.wdpro.facility.dto.FacetGroupDTO;
import com.evtetec.wdpro.facility.dto.FacilityDTO;
import com.evtetec.wdpro.facility.dto.FacilityDTO.DataFacilityType;
import com.evtetec.wdpro.facility.dto.LocationDTO;
import com.evtetec.wdpro.facility.dto.LocationDTO.CoordinateKey;
import com.evtetec.wdpro.facility.dto.MealPeriodDTO;
import com.evtetec.wdpro.facility.dto.MediaDTO.MediaType;
import com.evtetec.wdpro.facility.dto.PolicyDTO;
import com.evtetec.wdpro.facility.dto.ProductDTO;
import com.evtetec.wdpro.facility.dto.RestaurantScheduleDTO;
import com.evtetec.wdpro.facility.dto.ViewAreaDTO;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * UpdateDAO for the facility delta: writes each facility with its facets, address, view areas,
 * buildings, policies, products and meal periods, and the facet groups of each facility type.
 */
public final class FacilityUpdateDAO {

	/**
	 * Related locations of this type become facilities of their own ("point-of-interest") whose
	 * ancestor facility is the facility that lists them.
	 */
	static final String VIRTUAL_LOCATION_TYPE = "virtualLocation";

	/**
	 * Source of the writable database each write method opens; that handle is passed down to every
	 * helper inside one transaction.
	 */
	public DisneySqliteOpenHelperWrapper sqliteOpenHelper;

	/**
	 * Receives each per-facility write failure as a handled exception, so one bad facility does
	 * not stop the loop in insertFacilities.
	 */
	public CrashHelper crashHelper;

	/**
	 * May be null; writeReport then drops the report lines.
	 */
	private ReportWriter syncReportWriter;

	/**
	 * Coordinates are stored as the service sends them, in the system this configuration names.
	 */
	private FacilityServicesConfiguration facilityServiceConfiguration;

	/**
	 * Filled by dependency injection; stores the four collaborators and does no other work.
	 */
	@Inject
	public FacilityUpdateDAO(DisneySqliteOpenHelperWrapper sqliteOpenHelper, ReportWriter syncReportWriter,
			CrashHelper crashHelper, FacilityServicesConfiguration facilityServiceConfiguration) {
		this.sqliteOpenHelper = sqliteOpenHelper;
		this.syncReportWriter = syncReportWriter;
		this.crashHelper = crashHelper;
		this.facilityServiceConfiguration = facilityServiceConfiguration;
	}

	/**
	 * Deletes the rows of table whose column holds one of ids; null ids are dropped. Returns the
	 * number of rows deleted.
	 */
	public static int deleteFacilitiesForTable(DisneyDatabase database, String table, Column column, List<String> ids) {
		// Copy only the non-null ids, so the placeholders and the bound arguments line up one to
		// one: ids ["a", null, "b"] bind "a" and "b" only.
		List<String> args = new ArrayList<String>();
		for (String id : ids) {
			if (id != null) {
				args.add(id);
			}
		}
		// An empty list, or one holding only nulls, ends here with 0 and no query is run.
		if (args.isEmpty()) {
			return 0;
		}
		// The ids travel as bound arguments; only the column name and the placeholders are built
		// as text.
		return database.delete(table, column.columnName + " IN (" + Table.getCommaSeparatedQuestionMarks(args) + ")",
				args.toArray(new String[args.size()]));
	}

	/**
	 * Inserts or replaces each facility and everything that hangs on it, a transaction each. A
	 * facility that fails to write is logged and skipped: its transaction rolls back, so the
	 * version stored before stays whole.
	 */
	public final void insertFacilities(List<FacilityDTO> facilities) {
		// One database handle serves the whole list; each facility gets its own transaction on it.
		DisneyDatabase database = sqliteOpenHelper.getWritableDatabase();
		for (FacilityDTO facility : facilities) {
			database.beginTransaction();
			try {
				// Old child rows go first, inside the same transaction, so a facility whose lists
				// shrank loses the rows it no longer has. If a later insert fails, the rollback
				// brings the deleted rows back.
				deleteFacilityChildren(database, facility.id);
				insertFacility(database, facility);
				database.setTransactionSuccessful();
			} catch (RuntimeException e) {
				// Catching here keeps the loop going, so the next facility is still written. Only
				// RuntimeException is caught; anything else leaves the method after the finally
				// block.
				crashHelper.logHandledException(new RuntimeException("Failed to write facility " + facility.id, e));
				writeReport("Write ERROR " + facility.id + ": " + e.getMessage());
			} finally {
				// If setTransactionSuccessful was not reached, this ends the transaction as a
				// rollback.
				database.endTransaction();
			}
		}
	}

	/**
	 * Replaces the facet groups of a facility type; their row order is the order of the groups and
	 * facets given.
	 */
	public final void insertOrUpdateFacetGroupsForFacilityType(List<FacetGroupDTO> facetGroups, String type) {
		TableDefinition.FacetGroupsTable table = Tables.FACET_GROUPS;
		DisneyDatabase database = sqliteOpenHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			// The delete runs even when facetGroups is null or empty, so such a call leaves the
			// type with no facet group rows.
			database.delete(table.name, table.COLUMN_FACILITY_TYPE.columnName + " = ?", type);
			DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
			try {
			// A group with no facets writes nothing; a group with three facets writes three rows
			// that repeat its key, legend and grouping.
			for (FacetGroupDTO group : nullToEmpty(facetGroups)) {
				for (FacetDTO facet : nullToEmpty(group.facets)) {
					// Resets the previous facet's values on the reused statement, so no value
					// carries over from the row before.
					statement.clearBindings();
					statement.bindStringOrNull(table.COLUMN_FACILITY_TYPE, type);
					statement.bindStringOrNull(table.COLUMN_FACET_CATEGORY, group.facetGroupKey);
					statement.bindStringOrNull(table.COLUMN_FACET_CATEGORY_LEGEND, group.legend);
					statement.bindStringOrNull(table.COLUMN_FACET_URL_FRIENDLY_ID, facet.urlFriendlyId);
					statement.bindStringOrNull(table.COLUMN_FACET_VALUE, facet.name);
					statement.bindStringOrNull(table.COLUMN_FACET_GROUPING, group.grouping);
					statement.execute();
				}
			}
			} finally {
				// Closed even when an execute throws. The exception then skips
				// setTransactionSuccessful, so the delete above is rolled back together with the
				// partial inserts.
				statement.close();
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Removes every row that insertFacility writes for facilityId, apart from the facility row
	 * itself, so the inserts that follow start clean. It must run before insertFacility inside the
	 * same transaction.
	 */
	private static void deleteFacilityChildren(DisneyDatabase database, String facilityId) {
		for (String delete : new String[] {
				TableDefinition.FacilityFacetTable.getDeleteStatementByFacilityId(),
				TableDefinition.AddressTable.getDeleteStatementByFacilityId(),
				TableDefinition.FacilityViewAreaTable.getDeleteStatementByFacilityId(),
				TableDefinition.FacilityBuildingsLocationTable.getDeleteStatementByFacilityId(),
				TableDefinition.FacilityPoliciesTable.getDeleteStatementByFacilityId() }) {
			// Each delete string is compiled, bound with the facility id as its only parameter,
			// run, and closed before the next one.
			DisneySqlStatement statement = database.compileStatement(delete);
			try {
				statement.bindString(1, facilityId);
				statement.executeUpdateDelete();
			} finally {
				statement.close();
			}
		}
		// Products and meal periods are removed through a plain where clause on their facility id
		// column instead of a compiled statement.
		database.delete(Tables.PRODUCTS.name, Tables.PRODUCTS.COLUMN_FACILITY_ID.columnName + " = ?", facilityId);
		database.delete(Tables.MEAL_PERIODS.name, Tables.MEAL_PERIODS.COLUMN_FACILITY_ID.columnName + " = ?", facilityId);
		// the virtual facilities of the previous version
		deleteFacilitiesForTable(database, Tables.FACILITIES.name, Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY,
				Collections.singletonList(facilityId));
	}

	/**
	 * Writes the facility row, then each child table, then reports the facility as stored. An
	 * exception in any helper skips the rest and the report line, and insertFacilities rolls the
	 * whole facility back.
	 */
	private void insertFacility(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.FacilityTable table = Tables.FACILITIES;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		statement.clearBindings();
		statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
		statement.bindString(table.COLUMN_NAME, dto.name);
		statement.bindStringOrNull(table.COLUMN_SHORT_NAME, dto.shortName);
		// dto.type is dereferenced, so a facility without a type throws here and insertFacilities
		// skips it.
		statement.bindString(table.COLUMN_TYPE, dto.type.type);
		statement.bindStringOrNull(table.COLUMN_SUB_TYPE, dto.subType);
		statement.bindStringOrNull(table.COLUMN_URL, dto.webLink);
		statement.bindStringOrNull(table.COLUMN_SMALL_THUMB, dto.getImageUrl(MediaType.SMALL_THUMB));
		statement.bindStringOrNull(table.COLUMN_DETAIL_IMAGE, dto.getImageUrl(MediaType.DETAIL_HERO));
		statement.bindStringOrNull(table.COLUMN_DASHBOARD_SQUARE_ANIMATION_URL,
				dto.getImageUrl(MediaType.DASHBOARD_SQUARE_ANIMATION));
		statement.bindStringOrNull(table.COLUMN_DASHBOARD_HERO_ANIMATION_URL,
				dto.getImageUrl(MediaType.DASHBOARD_HERO_ANIMATION));
		statement.bindStringOrNull(table.COLUMN_DETAIL_HERO_ANIMATION_URL, dto.getImageUrl(MediaType.DETAIL_HERO_ANIMATION));
		statement.bindStringOrNull(table.COLUMN_DIGITAL_REDEMPTION_IMAGE, dto.getImageUrl(MediaType.DIGITAL_REDEMPTION));
		statement.bindStringOrNull(table.COLUMN_DESCRIPTION, dto.getDescription(DescriptionType.SHORT_DESCRIPTION));
		// The destination ancestor fills both the id column and the destination column with the
		// same value from getAncestor.
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_DESTINATION_ID, dto.getAncestor(DataFacilityType.DESTINATION));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_DESTINATION, dto.getAncestor(DataFacilityType.DESTINATION));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_LAND, dto.getAncestor(DataFacilityType.LAND));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE,
				dto.getAncestor(DataFacilityType.ENTERTAINMENT_VENUE));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_THEME_PARK, dto.getAncestor(DataFacilityType.THEME_PARK));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_WATER_PARK, dto.getAncestor(DataFacilityType.WATER_PARK));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_RESORT, dto.getAncestor(DataFacilityType.RESORT));
		statement.bindStringOrNull(table.COLUMN_ANCESTOR_RESORT_AREA, dto.getAncestor(DataFacilityType.RESORT_AREA));
		// resorts of one resort area form a group
		statement.bindStringOrNull(table.COLUMN_RESORT_GROUPING, dto.getAncestor(DataFacilityType.RESORT_AREA));
		// the identifier the client sends back on the next delta request
		statement.bindStringOrNull(table.COLUMN_ALTERNATE_IDENTIFIER, dto.cacheId);
		// Only the guest-entrance coordinate serves as the primary location. When there is none,
		// the two columns stay unbound, and SQLite stores unbound parameters as NULL.
		LocationDTO.Coordinate primary = dto.getPrimaryLocation(CoordinateKey.GUEST_ENTRANCE);
		if (primary != null) {
			statement.bindDouble(table.COLUMN_PRIMARY_LOCATION_LAT, primary.latitude);
			statement.bindDouble(table.COLUMN_PRIMARY_LOCATION_LNG, primary.longitude);
		}
		statement.bindStringOrNull(table.COLUMN_PHONE, dto.phone);
		// Booleans are stored as 1 or 0.
		statement.bindLong(table.COLUMN_FAST_PASS, dto.fastPass ? 1 : 0);
		statement.bindLong(table.COLUMN_FAST_PASS_PLUS, dto.fastPassPlus ? 1 : 0);
		statement.bindLong(table.COLUMN_DISNEY_OWNED, dto.disneyOwned ? 1 : 0);
		statement.bindStringOrNull(table.COLUMN_SPONSOR_NAME, dto.sponsorName);
		statement.bindStringOrNull(table.COLUMN_DURATION, dto.duration);
		statement.bindStringOrNull(table.COLUMN_START_DATE, dto.startDate);
		statement.bindStringOrNull(table.COLUMN_END_DATE, dto.endDate);
		statement.execute();
		} finally {
			statement.close();
		}

		// Children are written after the facility row. Virtual facilities use the same facility
		// insert statement, with the location ids as their own ids.
		insertVirtualFacilities(database, dto);
		insertFacets(database, dto);
		insertAddress(database, dto.id, dto.address);
		insertViewAreas(database, dto);
		insertBuildings(database, dto);
		insertPolicies(database, dto);
		insertProducts(database, dto);
		insertMealPeriods(database, dto);
		// Reached only when every insert above has succeeded.
		writeReport("Stored: " + dto.id);
	}

	/**
	 * Turns each virtual location of parent into a point-of-interest facility row. That row points
	 * back to parent through the ancestor facility columns, which is how deleteFacilityChildren
	 * finds it on the next write of parent.
	 */
	private static void insertVirtualFacilities(DisneyDatabase database, FacilityDTO parent) {
		TableDefinition.FacilityTable table = Tables.FACILITIES;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		for (LocationDTO location : parent.getLocationByType(VIRTUAL_LOCATION_TYPE)) {
			LocationDTO.Coordinate coordinate = location.getCoordinateForKey(CoordinateKey.GUEST_ENTRANCE);
			// A location without an id or a guest-entrance coordinate is skipped, because the row
			// uses them as its key and its position.
			if (location.id == null || coordinate == null) {
				continue;
			}
			statement.clearBindings();
			statement.bindString(table.COLUMN_FACILITY_ID, location.id);
			// A location without a name takes the parent's name.
			statement.bindString(table.COLUMN_NAME, location.name != null ? location.name : parent.name);
			statement.bindString(table.COLUMN_TYPE, FacilityDataType.POINT_OF_INTEREST.getType());
			// Sub type, images, description, phone and ownership come from parent, and both fast
			// pass flags are stored as 0. Columns not bound here, such as short name and web link,
			// stay NULL.
			statement.bindStringOrNull(table.COLUMN_SUB_TYPE, parent.subType);
			statement.bindStringOrNull(table.COLUMN_SMALL_THUMB, parent.getImageUrl(MediaType.SMALL_THUMB));
			statement.bindStringOrNull(table.COLUMN_DETAIL_IMAGE, parent.getImageUrl(MediaType.DETAIL_HERO));
			statement.bindStringOrNull(table.COLUMN_DESCRIPTION, parent.getDescription(DescriptionType.SHORT_DESCRIPTION));
			// Each ancestor prefers the location's own. For example, a location with no land
			// ancestor under a parent whose land is L1 is stored with L1.
			statement.bindStringOrNull(table.COLUMN_ANCESTOR_LAND, ancestor(location, parent, DataFacilityType.LAND));
			statement.bindStringOrNull(table.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE,
					ancestor(location, parent, DataFacilityType.ENTERTAINMENT_VENUE));
			statement.bindStringOrNull(table.COLUMN_ANCESTOR_THEME_PARK, ancestor(location, parent, DataFacilityType.THEME_PARK));
			statement.bindStringOrNull(table.COLUMN_ANCESTOR_WATER_PARK, ancestor(location, parent, DataFacilityType.WATER_PARK));
			statement.bindStringOrNull(table.COLUMN_ANCESTOR_RESORT, ancestor(location, parent, DataFacilityType.RESORT));
			statement.bindStringOrNull(table.COLUMN_ANCESTOR_RESORT_AREA, ancestor(location, parent, DataFacilityType.RESORT_AREA));
			statement.bindDouble(table.COLUMN_PRIMARY_LOCATION_LAT, coordinate.latitude);
			statement.bindDouble(table.COLUMN_PRIMARY_LOCATION_LNG, coordinate.longitude);
			statement.bindString(table.COLUMN_ANCESTOR_FACILITY, parent.id);
			statement.bindString(table.COLUMN_ANCESTOR_FACILITY_TYPE, parent.type.type);
			statement.bindStringOrNull(table.COLUMN_PHONE, parent.phone);
			statement.bindLong(table.COLUMN_FAST_PASS, 0);
			statement.bindLong(table.COLUMN_FAST_PASS_PLUS, 0);
			statement.bindLong(table.COLUMN_DISNEY_OWNED, parent.disneyOwned ? 1 : 0);
			statement.execute();
		}
		} finally {
			statement.close();
		}
	}

	/**
	 * Returns the location's ancestor of this type when it has one, otherwise the parent's, which
	 * may itself be null.
	 */
	private static String ancestor(LocationDTO location, FacilityDTO parent, DataFacilityType type) {
		String id = location.getAncestor(type);
		return id != null ? id : parent.getAncestor(type);
	}

	private static void insertFacets(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.FacilityFacetTable table = Tables.FACILITY_FACETS;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		// One row per facet; a null facet list writes none.
		for (FacetDTO facet : nullToEmpty(dto.facets)) {
			statement.clearBindings();
			statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
			statement.bindStringOrNull(table.COLUMN_FACET_ID, facet.facetId);
			statement.bindStringOrNull(table.COLUMN_FACET_URL_FRIENDLY_ID, facet.urlFriendlyId);
			statement.bindStringOrNull(table.COLUMN_FACET_VALUE, facet.name);
			statement.bindStringOrNull(table.COLUMN_FACET_CATEGORY, facet.group);
			statement.bindStringOrNull(table.COLUMN_FACET_SUB_CATEGORY, facet.subGroup);
			// facet_order is set from the facet groups once the whole delta is read
			statement.execute();
		}
		} finally {
			statement.close();
		}
	}

	private static void insertAddress(DisneyDatabase database, String facilityId, Address address) {
		// With no address no row is written. Since the old address was deleted first, the facility
		// then has no stored address.
		if (address == null) {
			return;
		}
		TableDefinition.AddressTable table = Tables.ADDRESSES;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		statement.clearBindings();
		statement.bindString(table.COLUMN_FACILITY_ID, facilityId);
		statement.bindStringOrNull(table.COLUMN_FIRST_LINE, address.getFirstLine());
		statement.bindStringOrNull(table.COLUMN_SECOND_LINE, address.getSecondLine());
		statement.bindStringOrNull(table.COLUMN_CITY, address.getCity());
		statement.bindStringOrNull(table.COLUMN_STATE, address.getState());
		statement.bindStringOrNull(table.COLUMN_COUNTRY, address.getCountry());
		statement.bindStringOrNull(table.COLUMN_POSTAL_CODE, address.getPostalCode());
		statement.execute();
		} finally {
			statement.close();
		}
	}

	/**
	 * One row per point of each viewing area.
	 */
	private static void insertViewAreas(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.FacilityViewAreaTable table = Tables.FACILITY_VIEW_AREA_TABLE;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		// An area with three points gives three rows that repeat its id and name; an area without
		// points gives none.
		for (ViewAreaDTO viewArea : nullToEmpty(dto.viewingAreas)) {
			for (ViewAreaDTO.ViewAreaLocationDTO point : nullToEmpty(viewArea.coordinates)) {
				statement.clearBindings();
				statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
				statement.bindStringOrNull(table.ID, viewArea.id);
				statement.bindStringOrNull(table.NAME, viewArea.name);
				statement.bindDouble(table.LOCATION_LAT, point.latitude);
				statement.bindDouble(table.LOCATION_LNG, point.longitude);
				statement.execute();
			}
		}
		} finally {
			statement.close();
		}
	}

	/**
	 * One row per point of each building.
	 */
	private static void insertBuildings(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.FacilityBuildingsLocationTable table = Tables.FACILITY_BUILDING_LOCATION_TABLE;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		// Buildings use the same row shape as view areas: a building with four points gives four
		// rows, and one without points gives none.
		for (BuildingsDTO building : nullToEmpty(dto.buildings)) {
			for (LocationDTO.Coordinate point : nullToEmpty(building.coordinates)) {
				statement.clearBindings();
				statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
				statement.bindStringOrNull(table.ID, building.id);
				statement.bindStringOrNull(table.NAME, building.name);
				statement.bindDouble(table.LOCATION_LAT, point.latitude);
				statement.bindDouble(table.LOCATION_LNG, point.longitude);
				statement.execute();
			}
		}
		} finally {
			statement.close();
		}
	}

	/**
	 * One row per description of each policy; a policy without descriptions still gets one row.
	 */
	private static void insertPolicies(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.FacilityPoliciesTable table = Tables.FACILITY_POLICIES;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		for (PolicyDTO policy : nullToEmpty(dto.policies)) {
			List<PolicyDTO.PolicyDescriptionDTO> descriptions = nullToEmpty(policy.descriptions);
			// A single empty description stands in for a missing list, so the policy's id, name
			// and group still get a row. Two policies, one with three descriptions and one with
			// none, give four rows.
			if (descriptions.isEmpty()) {
				descriptions = Collections.singletonList(new PolicyDTO.PolicyDescriptionDTO());
			}
			for (PolicyDTO.PolicyDescriptionDTO description : descriptions) {
				statement.clearBindings();
				statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
				statement.bindStringOrNull(table.COLUMN_POLICY_ID, policy.id);
				statement.bindStringOrNull(table.COLUMN_POLICY_NAME, policy.name);
				statement.bindStringOrNull(table.COLUMN_POLICY_GROUP, policy.group);
				statement.bindStringOrNull(table.COLUMN_POLICY_DESCRIPTION_TYPE, description.type);
				statement.bindStringOrNull(table.COLUMN_POLICY_DESCRIPTION_TEXT, description.text);
				statement.execute();
			}
		}
		} finally {
			statement.close();
		}
	}

	/**
	 * One row per schedule entry of each product; a product without schedules still gets one row.
	 */
	private static void insertProducts(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.ProductsTable table = Tables.PRODUCTS;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		for (ProductDTO product : nullToEmpty(dto.products)) {
			// schedulesOrOneEmpty makes this loop run exactly once for a product without
			// schedules; a product with two schedules gives two rows.
			for (RestaurantScheduleDTO schedule : schedulesOrOneEmpty(product.schedules)) {
				statement.clearBindings();
				statement.bindStringOrNull(table.COLUMN_ID, product.id);
				statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
				statement.bindStringOrNull(table.COLUMN_PRODUCT_TYPE, product.type);
				// party sizes come as text; the INTEGER column stores them as numbers
				statement.bindStringOrNull(table.COLUMN_MIN_PARTY_SIZE, product.minPartySize);
				statement.bindStringOrNull(table.COLUMN_MAX_PARTY_SIZE, product.maxPartySize);
				// A null prePaid is stored as 0, the same as false.
				statement.bindLong(table.COLUMN_PREPAID, Boolean.TRUE.equals(product.prePaid) ? 1 : 0);
				bindSchedule(statement, table.COLUMN_SCHEDULE_TYPE, table.COLUMN_DATE, table.COLUMN_START_TIME,
						table.COLUMN_END_TIME, schedule);
				statement.execute();
			}
		}
		} finally {
			statement.close();
		}
	}

	/**
	 * One row per schedule entry of each meal period; a meal period without schedules still gets
	 * one row, which the schedule sync reads when it adds the period's dates.
	 */
	private static void insertMealPeriods(DisneyDatabase database, FacilityDTO dto) {
		TableDefinition.MealPeriodsTable table = Tables.MEAL_PERIODS;
		DisneySqlStatement statement = database.compileStatement(table.getInsertStatement());
		try {
		for (MealPeriodDTO mealPeriod : nullToEmpty(dto.mealPeriods)) {
			// Same one-or-more row rule as products; the meal fields repeat on every schedule row.
			for (RestaurantScheduleDTO schedule : schedulesOrOneEmpty(mealPeriod.schedules)) {
				statement.clearBindings();
				statement.bindStringOrNull(table.COLUMN_ID, mealPeriod.id);
				statement.bindString(table.COLUMN_FACILITY_ID, dto.id);
				statement.bindStringOrNull(table.COLUMN_MEAL_TYPE, mealPeriod.mealType);
				statement.bindStringOrNull(table.COLUMN_PRICE, mealPeriod.price);
				statement.bindStringOrNull(table.COLUMN_EXPERIENCE, mealPeriod.experience);
				bindSchedule(statement, table.COLUMN_SCHEDULE_TYPE, table.COLUMN_DATE, table.COLUMN_START_TIME,
						table.COLUMN_END_TIME, schedule);
				statement.execute();
			}
		}
		} finally {
			statement.close();
		}
	}

	/**
	 * Binds the four schedule fields into whichever table's columns are passed in, so products and
	 * meal periods share the code.
	 */
	private static void bindSchedule(DisneySqlStatement statement, Column type, Column date, Column start, Column end,
			RestaurantScheduleDTO schedule) {
		statement.bindStringOrNull(type, schedule.type);
		statement.bindStringOrNull(date, schedule.date);
		statement.bindStringOrNull(start, schedule.startTime);
		statement.bindStringOrNull(end, schedule.endTime);
	}

	private static List<RestaurantScheduleDTO> schedulesOrOneEmpty(List<RestaurantScheduleDTO> schedules) {
		// Each call makes a new empty schedule for the null or empty case; a list with entries is
		// returned as given.
		return schedules == null || schedules.isEmpty() ? Collections.singletonList(new RestaurantScheduleDTO())
				: schedules;
	}

	private static <T> List<T> nullToEmpty(List<T> list) {
		// Lets the insert loops walk lists that the delta left out, without separate null checks.
		return list != null ? list : Collections.<T>emptyList();
	}

	private void writeReport(String message) {
		// A missing report writer skips the line without error.
		if (syncReportWriter != null) {
			syncReportWriter.writeLine(message);
		}
	}
}
