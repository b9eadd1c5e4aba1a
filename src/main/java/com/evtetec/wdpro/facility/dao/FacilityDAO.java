/*
 * Reads facility data from the local SQLite database and turns rows into model objects behind the
 * repository interface. Each finder builds a raw SQL string, opens a read-only cursor from the
 * injected helper, walks the rows and closes the cursor. Facility lookups append a WHERE/ORDER BY
 * fragment to the shared FACILITY_QUERY and send the cursor through getFacilitiesFromCursor and
 * mapFacilityCursor. Facet, policy, address and discount lookups read their own tables. Two of
 * them fold consecutive rows into groups, so they depend on their ORDER BY keeping each group's
 * rows together.
 */
package com.evtetec.wdpro.facility.dao;

import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.ADDRESSES;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACET_GROUPS;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITIES;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITY_FACETS;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITY_POLICIES;

import android.database.Cursor;
import android.text.TextUtils;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityDiscount.FacilityDiscountPercentage;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityFacetGroup;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.FacilityPolicy.FacilityPolicyGroup;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.util.FacilityUtils;
import com.google.common.base.Function;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class FacilityDAO implements FacilityRepository {
    /**
     * Column list shared by every facility query. The six ancestorName calls add a correlated
     * subquery per ancestor id that looks up that ancestor's name, aliased as the id column plus
     * "_name", which is the alias mapFacilityCursor searches for with getColumnIndex. Each
     * fragment ends in ", ", which is what lets the final "ancestor_facility, ..." segment join
     * straight on. The alias F is needed because the subqueries refer to F.<column>.
     */
    private static final String FACILITY_PROJECTION = "Select id, url, F.name, F.short_name, F.type, F.sub_type, small_thumb_url, detail_image_url, dashboard_square_animation_url, dashboard_hero_animation_url, detail_hero_animation_url, digital_redemption_url, description, phone, F.sponsor_name, primary_location_lat, primary_location_lng, fast_pass, fast_pass_plus, disney_owned, duration, start_date, end_date, ancestor_theme_park, ancestor_water_park, ancestor_resort, ancestor_resort_area, ancestor_entertainment_venue, ancestor_land, " +
            ancestorName("ancestor_theme_park") + ancestorName("ancestor_water_park") + ancestorName("ancestor_resort") +
            ancestorName("ancestor_resort_area") + ancestorName("ancestor_entertainment_venue") + ancestorName
            ("ancestor_land") + ancestorName("ancestor_facility") + "ancestor_facility, ancestor_facility_type, alternate_identifier";

    /**
     * Ends with a space and no WHERE, so callers append a clause that starts with "where",
     * followed by an optional "ORDER BY".
     */
    public static final String FACILITY_QUERY = FACILITY_PROJECTION + " from facilities F ";
    public DisneySqliteOpenHelper sqliteOpenHelper;

    @Inject
    public FacilityDAO(DisneySqliteOpenHelper sqliteOpenHelper) {
        this.sqliteOpenHelper = sqliteOpenHelper;
    }

    /**
     * Builds one projection fragment. For "ancestor_land" it gives "(select name from facilities
     * where id=F.ancestor_land) as ancestor_land_name, ". When no facility has that id, the
     * subquery yields NULL, so the mapped name is null.
     */
    private static String ancestorName(String ancestor) {
        return String.format("(select name from facilities where id=F.%s) as %s, ", ancestor, ancestor + "_name");
    }

    /**
     * Maps the cursor's current row without moving it. Callers must select all five facet columns,
     * or give them NULL aliases as the facet-group query does for facet_id and facet_sub_category.
     */
    private static FacilityFacet mapFacetsCursor(Cursor cursor) {
        return new FacilityFacet.Builder().facetId(FACILITY_FACETS.COLUMN_FACET_ID.getString(cursor))
                .urlFriendlyId(FACILITY_FACETS.COLUMN_FACET_URL_FRIENDLY_ID.getString(cursor))
                .value(FACILITY_FACETS.COLUMN_FACET_VALUE.getString(cursor))
                .category(FACILITY_FACETS.COLUMN_FACET_CATEGORY.getString(cursor))
                .subCategory(FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor)).build();
    }

    @Override
    public final List<FacilityFacet> findFacetsByFacilityId(String facilityId) {
        Cursor cursor = sqliteOpenHelper.getReadableDatabase()
                .rawQuery("SELECT facet_id, facet_url_friendly_id, facet_value, facet_category, facet_sub_category " +
                        "FROM FacilityFacets WHERE facility_id = ? ORDER BY facet_order ASC", new String[] { facilityId });
        ImmutableList.Builder<FacilityFacet> facilityFacetListBuilder = ImmutableList.builder();
        while (cursor.moveToNext()) {
            FacilityFacet facilityFacet = mapFacetsCursor(cursor);
            facilityFacetListBuilder.add(facilityFacet);
        }
        cursor.close();
        return facilityFacetListBuilder.build();
    }

    @Override
    public final ArrayListMultimap<String, FacilityFacet> findAllFacets() {
        Cursor cursor =
                sqliteOpenHelper.getReadableDatabase().rawQuery("SELECT facility_id, facet_id, " +
                        "facet_url_friendly_id, facet_value, facet_category, facet_sub_category " +
                        "FROM FacilityFacets ORDER BY facet_order ASC", new String[] {});
        // The index is looked up once before the loop because facility_id is not one of the
        // columns mapFacetsCursor reads.
        int columnIndexFacilityId = cursor.getColumnIndex("facility_id");
        ArrayListMultimap<String, FacilityFacet> results = ArrayListMultimap.create();
        // Rows come ordered by facet_order across all facilities, so each facility's list in the
        // multimap keeps facet_order relative to the others.
        while (cursor.moveToNext()) {
            FacilityFacet facilityFacet = mapFacetsCursor(cursor);
            results.put(cursor.getString(columnIndexFacilityId), facilityFacet);
        }
        cursor.close();
        return results;
    }

    @Override
    public final Map<String, FacilityFacetGroup> findAllFacetsPerCategoryByFacilityType(FacilityDataType facilityType) {
        Cursor cursor = sqliteOpenHelper
                .getReadableDatabase().rawQuery("SELECT NULL AS facet_id, FG.facet_url_friendly_id, FG.facet_value, " +
                        "FG.facet_category, FG.facet_category_legend, NULL AS facet_sub_category " +
                        "FROM FacetGroups AS FG where FG.facitity_type = ? and " +
                        "(select count(*) as amount from FacilityFacets AS FFac " +
                        "JOIN Facilities AS Fac ON Fac.id = FFac.facility_id " +
                        "where Fac.type = FG.facitity_type and " +
                        "FFac.facet_url_friendly_id=FG.facet_url_friendly_id) > 0 " +
                        "ORDER BY FG.facet_category, FG._id ASC", new String[] { facilityType.getType() });
        List<FacilityFacet> facilityFacets = new ArrayList<>();
        // legend and group hold the category whose facets are being gathered. They are only given
        // values once a first row exists.
        String legend;
        String group;
        Map<String, FacilityFacetGroup> facilityFacetGroups = Maps.newHashMap();
        try {
            // Consecutive rows are folded into one group per category, which relies on the ORDER
            // BY facet_category. For example, with rows of category A, A, B, the first two go into
            // A's list, the switch at the third row stores A, and the put after the loop stores B.
            if (cursor.moveToFirst()) {
                legend = FACET_GROUPS.COLUMN_FACET_CATEGORY_LEGEND.getString(cursor);
                group = FACET_GROUPS.COLUMN_FACET_CATEGORY.getString(cursor);
                do {
                    // TextUtils.equals treats two nulls as equal, so rows with a NULL category
                    // also gather into one group under a null key.
                    if (!TextUtils.equals(group, FACET_GROUPS.COLUMN_FACET_CATEGORY.getString(cursor))) {
                        facilityFacetGroups.put(group, mapFacilityFacetFilterCursor(legend, group, facilityFacets));
                        legend = FACET_GROUPS.COLUMN_FACET_CATEGORY_LEGEND.getString(cursor);
                        group = FACET_GROUPS.COLUMN_FACET_CATEGORY.getString(cursor);
                        // A fresh list is needed because the stored group was built from the
                        // previous list object.
                        facilityFacets = new ArrayList<>();
                    }
                    facilityFacets.add(mapFacetsCursor(cursor));
                } while (cursor.moveToNext());
                // The last category never meets a change of category inside the loop, so it is
                // stored here. No rows means an empty map.
                facilityFacetGroups.put(group, mapFacilityFacetFilterCursor(legend, group, facilityFacets));
            }
        } finally {
            // Runs even when mapping throws, so the cursor is never left open.
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return facilityFacetGroups;
    }

    @Override
    public final Address findAddressByFacilityId(String facilityId) {
        Cursor cursor = sqliteOpenHelper.getReadableDatabase()
                .rawQuery("select * from Addresses WHERE facility_id = ?", new String[] { facilityId });

        Address address = null;
        try {
            if (cursor.moveToNext()) {
                address = new Address.Builder().city(ADDRESSES.COLUMN_CITY.getString(cursor))
                        .country(ADDRESSES.COLUMN_COUNTRY.getString(cursor))
                        .firstLine(ADDRESSES.COLUMN_FIRST_LINE.getString(cursor))
                        .secondLine(ADDRESSES.COLUMN_SECOND_LINE.getString(cursor))
                        .postalCode(ADDRESSES.COLUMN_POSTAL_CODE.getString(cursor))
                        .state(ADDRESSES.COLUMN_STATE.getString(cursor)).build();
            }
        } finally {
            cursor.close();
        }
        return address;
    }

    @Override
    public final List<FacilityPolicy> findFacilityPoliciesByFacilityId(String facilityId) {
        Cursor cursor = sqliteOpenHelper.getReadableDatabase()
                .rawQuery("SELECT policy_id, policy_name, policy_group, policy_description_type, " +
                        "policy_description_text FROM FacilityPolicies WHERE facility_id = ?", new String[] { facilityId });
        List<FacilityPolicy> facilityPolicies = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                FacilityPolicy facilityPolicy = new FacilityPolicy.Builder()
                        .name(FACILITY_POLICIES.COLUMN_POLICY_NAME.getString(cursor))
                        .id(FACILITY_POLICIES.COLUMN_POLICY_ID.getString(cursor))
                        .group(FacilityPolicyGroup.findByGroup(FACILITY_POLICIES.COLUMN_POLICY_GROUP.getString(cursor)))
                        .type(FACILITY_POLICIES.COLUMN_POLICY_DESCRIPTION_TYPE.getString(cursor))
                        .text(FACILITY_POLICIES.COLUMN_POLICY_DESCRIPTION_TEXT.getString(cursor)).build();
                facilityPolicies.add(facilityPolicy);
            }
        } finally {
            cursor.close();
        }
        return facilityPolicies;
    }

    @Override
    public final List<FacilityDiscount> findFacilityDiscountsByFacilityIdAndType(String facilityId,
                                                                                 String discountType) {
        Cursor cursor = sqliteOpenHelper.getReadableDatabase()
                .rawQuery("SELECT facet_value, facet_url_friendly_id, facet_category, facet_sub_category " +
                        "FROM FacilityFacets WHERE facility_id = ? and facet_category = ? " +
                        "ORDER BY facet_sub_category, facet_order ASC", new String[] { facilityId, discountType });

        ImmutableList.Builder<FacilityDiscount> facilityDiscounts = ImmutableList.builder();
        String title;

        try {
            // Same folding as the facet groups. Rows sorted as X, X, Y give a discount "X" with
            // two percentages, then, after the loop, a discount "Y" with one.
            List<FacilityDiscountPercentage> percentages = new ArrayList<>();
            if (cursor.moveToFirst()) {
                title = FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor);
                do {
                    if (!TextUtils.equals(title, FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor))) {
                        facilityDiscounts.add(createFacilityDiscount(title, percentages));
                        title = FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor);
                        // Each discount gets its own list, because the previous list was handed to
                        // the builder.
                        percentages = new ArrayList<>();
                    }
                    percentages
                            .add(FacilityUtils.getFacilityDiscountPercentage(FACILITY_FACETS.COLUMN_FACET_VALUE
                                    .getString(cursor)));
                } while (cursor.moveToNext());
                // Stores the last sub-category. An empty result skips this step and yields an
                // empty immutable list.
                facilityDiscounts.add(createFacilityDiscount(title, percentages));
            }
        } finally {
            cursor.close();
        }
        return facilityDiscounts.build();
    }

    /**
     * Drains the cursor from its current position and then closes it, so the caller must not use
     * the cursor afterwards. The cursor must come from a FACILITY_QUERY-based query, because
     * mapFacilityCursor expects its columns. The result is immutable.
     */
    public static List<Facility> getFacilitiesFromCursor(Cursor cursor) {
        ImmutableList.Builder<Facility> results = ImmutableList.builder();
        while (cursor.moveToNext()) {
            Facility facility = mapFacilityCursor(cursor);
            results.add(facility);
        }
        cursor.close();
        return results.build();
    }

    /**
     * Maps the current row of a FACILITY_QUERY cursor. Ancestor ids are read through the table's
     * column helpers, while ancestor names are read by position from the "<column>_name" aliases
     * built by ancestorName. The indexes are recomputed for each row.
     */
    private static Facility mapFacilityCursor(Cursor cursor) {
        String ancestorThemeParkName =
                FACILITIES.COLUMN_ANCESTOR_THEME_PARK.columnName + "_name";
        int indexAncestorThemeParkName =
                cursor.getColumnIndex(ancestorThemeParkName);
        String ancestorWaterParkName =
                FACILITIES.COLUMN_ANCESTOR_WATER_PARK.columnName + "_name";
        int indexAncestorWaterParkName =
                cursor.getColumnIndex(ancestorWaterParkName);
        String ancestorResortName =
                FACILITIES.COLUMN_ANCESTOR_RESORT.columnName + "_name";
        int indexAncestorResortName =
                cursor.getColumnIndex(ancestorResortName);
        String ancestorResortAreaName =
                FACILITIES.COLUMN_ANCESTOR_RESORT_AREA.columnName + "_name";
        int indexAncestorResortAreaName =
                cursor.getColumnIndex(ancestorResortAreaName);
        String ancestorLandName =
                FACILITIES.COLUMN_ANCESTOR_LAND.columnName + "_name";
        int indexAncestorLandName =
                cursor.getColumnIndex(ancestorLandName);
        String ancestorFacilityName =
                FACILITIES.COLUMN_ANCESTOR_FACILITY.columnName + "_name";
        int indexAncestorFacilityName =
                cursor.getColumnIndex(ancestorFacilityName);
        String ancestorVenueName =
                FACILITIES.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE.columnName + "_name";
        int indexAncestorVenueName =
                cursor.getColumnIndex(ancestorVenueName);
        // The ancestor id and the ancestor name are separate values: ancestorThemeParkId holds the
        // id column, and ancestorThemePark holds the name from the subquery.
        return new Facility.Builder().id(FACILITIES.COLUMN_FACILITY_ID.getString(cursor))
                .altId(FACILITIES.COLUMN_ALTERNATE_IDENTIFIER.getString(cursor))
                .url(FACILITIES.COLUMN_URL.getString(cursor))
                .name(FACILITIES.COLUMN_NAME.getString(cursor))
                .shortName(FACILITIES.COLUMN_SHORT_NAME.getString(cursor))
                .type(FacilityDataType.findByType(FACILITIES.COLUMN_TYPE.getString(cursor)))
                .subType(FACILITIES.COLUMN_SUB_TYPE.getString(cursor))
                .listImageUrl(FACILITIES.COLUMN_SMALL_THUMB.getString(cursor))
                .detailImageUrl(FACILITIES.COLUMN_DETAIL_IMAGE.getString(cursor))
                .dashboardSquareAnimationUrl(FACILITIES.COLUMN_DASHBOARD_SQUARE_ANIMATION_URL.getString(cursor))
                .dashboardHeroAnimationUrl(FACILITIES.COLUMN_DASHBOARD_HERO_ANIMATION_URL.getString(cursor))
                .detailHeroAnimationUrl(FACILITIES.COLUMN_DETAIL_HERO_ANIMATION_URL.getString(cursor))
                .digitalRedemptionImageUrl(FACILITIES.COLUMN_DIGITAL_REDEMPTION_IMAGE.getString(cursor))
                .description(FACILITIES.COLUMN_DESCRIPTION.getString(cursor))
                .phone(FACILITIES.COLUMN_PHONE.getString(cursor))
                .latitude(FACILITIES.COLUMN_PRIMARY_LOCATION_LAT.getDouble(cursor))
                .longitude(FACILITIES.COLUMN_PRIMARY_LOCATION_LNG.getDouble(cursor))
                .ancestorFacility(FACILITIES.COLUMN_ANCESTOR_FACILITY.getString(cursor))
                .ancestorFacilityType(FacilityDataType.findByType(FACILITIES.COLUMN_ANCESTOR_FACILITY_TYPE
                        .getString(cursor)))
                .ancestorThemeParkId(FACILITIES.COLUMN_ANCESTOR_THEME_PARK
                        .getString(cursor))
                .ancestorWaterParkId(FACILITIES.COLUMN_ANCESTOR_WATER_PARK.getString(cursor))
                .ancestorResortId(FACILITIES.COLUMN_ANCESTOR_RESORT.getString(cursor))
                .ancestorResortAreaId(FACILITIES.COLUMN_ANCESTOR_RESORT_AREA.getString(cursor))
                .ancestorEntertainmentVenueId(FACILITIES.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE.getString(cursor))
                .ancestorLandId(FACILITIES.COLUMN_ANCESTOR_LAND.getString(cursor))
                .fastPass(FACILITIES.COLUMN_FAST_PASS.getLong(cursor))
                .fastPassPlus(FACILITIES.COLUMN_FAST_PASS_PLUS.getLong(cursor))
                .disneyOwned(FACILITIES.COLUMN_DISNEY_OWNED.getLong(cursor))
                .sponsorName(FACILITIES.COLUMN_SPONSOR_NAME.getString(cursor))
                .ancestorThemePark(cursor.getString(indexAncestorThemeParkName))
                .ancestorWaterPark(cursor.getString(indexAncestorWaterParkName))
                .ancestorResort(cursor.getString(indexAncestorResortName))
                .ancestorResortArea(cursor.getString(indexAncestorResortAreaName))
                .ancestorEntertainmentVenue(cursor.getString(indexAncestorVenueName))
                .ancestorLand(cursor.getString(indexAncestorLandName))
                .ancestorFacilityName(cursor.getString(indexAncestorFacilityName))
                .duration(FACILITIES.COLUMN_DURATION.getString(cursor))
                .startDate(FACILITIES.COLUMN_START_DATE.getString(cursor))
                .endDate(FACILITIES.COLUMN_END_DATE.getString(cursor)).build();
    }

    @Override
    public final List<Facility> findWithType(FacilityDataType... type) {
        String where = String.format("where F.type in (%s) and " +
                "(primary_location_lat != 0 and primary_location_lng != 0)",
                Table.getCommaSeparatedQuestionMarks(getDatabaseTypeListFromFacilityDataType(type)));
        String orderBy = "ORDER BY name";
        String query = FACILITY_QUERY + where + orderBy;
        // The arguments come from the same type list in the same order as the placeholders, so the
        // n-th "?" binds the n-th type string.
        String[] args = getDatabaseTypeListFromFacilityDataType(type).toArray(new String[getDatabaseTypeListFromFacilityDataType(type)
                .size()]);
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query, args);
        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Returns facilities of one type whose sub_type is in the given list. The only format
     * specifier is the %s in the appended clause, so String.format fills in just the sub-type
     * placeholders.
     */
    public final List<Facility> findWithTypeAndSubtypes(FacilityDataType type, String... subtypes) {
        String where = FACILITY_QUERY +
                "WHERE F.type = ? AND " +
                "(primary_location_lat != 0 and primary_location_lng != 0) " +
                "AND F.sub_type in (%s)";
        String formattedWhere = String.format(where, Table.getCommaSeparatedQuestionMarks(Arrays.asList
                (subtypes)));
        // Lists.asList puts the type first and then the sub-types. This matches the order of
        // placeholders, "F.type = ?" first and then the IN list.
        List<String> argsList = Lists.asList(type.getType(), subtypes);
        String orderBy = "ORDER BY name";
        String query = formattedWhere + orderBy;
        String[] args = argsList
                .toArray(new String[argsList.size()]);
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query, args);
        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Turns each enum into its database type string. Lists.transform returns a lazy view over the
     * new ArrayList.
     */
    private List<String> getDatabaseTypeListFromFacilityDataType(FacilityDataType... type) {
        return Lists.transform(Lists.newArrayList(type), new Function<FacilityDataType, String>() {
            @Override
            public String apply(FacilityDataType input) {
                return input.getType();
            }
        });
    }

    @Override
    public final List<Facility> findWithTypeOrVirtualWithParentType(FacilityDataType... type) {
        // Copied into a real ArrayList so the addAll below can change it. The transform view could
        // not be grown.
        List<String> typeListWithoutDuplicates = Lists.newArrayList(getDatabaseTypeListFromFacilityDataType(type));
        String where = String.format("where (F.type in (%s) or F.ancestor_facility_type in (%s)) and " +
                "(primary_location_lat != 0 and primary_location_lng != 0) ",
                Table.getCommaSeparatedQuestionMarks(typeListWithoutDuplicates),
                Table.getCommaSeparatedQuestionMarks(typeListWithoutDuplicates));
        String orderBy = "ORDER BY name";
        String query = FACILITY_QUERY + where + orderBy;
        // The same placeholder list appears twice in the query, so the values are doubled to
        // match. For types [a, b] the arguments become [a, b, a, b], which bind to the first IN
        // list and then the second. This runs after the query string is built, so the placeholders
        // count only the original list.
        typeListWithoutDuplicates.addAll(typeListWithoutDuplicates);
        String[] args = typeListWithoutDuplicates
                .toArray(new String[typeListWithoutDuplicates.size()]);

        Cursor cursor =
                sqliteOpenHelper.getReadableDatabase().rawQuery(query, args);
        return getFacilitiesFromCursor(cursor);
    }

    @Override
    public final List<Facility> findResortsInSameGroup(List<String> resortIds) {
        String where = String.format("WHERE type = 'resort' AND " + "resort_grouping IN " + "\t(SELECT " +
                "DISTINCT resort_grouping FROM Facilities WHERE id IN (%s) AND resort_grouping IS NOT NULL) ",
                Table.getCommaSeparatedQuestionMarks(resortIds));
        String orderBy = "ORDER BY name";
        String query = FACILITY_QUERY + where + orderBy;
        String[] args = resortIds.toArray(new String[resortIds.size()]);
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query, args);
        return getFacilitiesFromCursor(cursor);
    }

    @Override
    public final List<Facility> findRelatedFacilities(String ancestorFacilityId) {
        // No ORDER BY is appended, so children come back in SQLite's order and not sorted by name.
        String where = "where ancestor_facility=? AND (primary_location_lat != 0 and " +
                "primary_location_lng != 0)";
        String query = FACILITY_QUERY + where;
        String[] args = new String[] { ancestorFacilityId };
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query, args);
        return getFacilitiesFromCursor(cursor);
    }

    @Override
    public final Map<String, Integer> findRelatedFacilitiesAmount(final List<String>
                                                                          ancestorFacilityIds) {
        String args = "select ancestor_facility, count(1) as count from Facilities where ancestor_facility " +
                "IN (%s) group by ancestor_facility HAVING count > 0";
        String query = String.format(args, Table.getCommaSeparatedQuestionMarks(ancestorFacilityIds));
        Cursor cursorFacilities =
                sqliteOpenHelper.getReadableDatabase().rawQuery(query,
                        ancestorFacilityIds.toArray(new String[ancestorFacilityIds.size()]));
        Map<String, Integer> mapParksFacilities = new HashMap<String, Integer>();
        while (cursorFacilities.moveToNext()) {
            // The ancestor id is read back from the ancestor_facility column so that each count is
            // keyed by the parent it belongs to.
            String parkId = FACILITIES.COLUMN_ANCESTOR_FACILITY.getString(cursorFacilities);
            Integer amountOfRelatedFacilities =
                    cursorFacilities.getInt(cursorFacilities.getColumnIndex("count"));
            mapParksFacilities.put(parkId, amountOfRelatedFacilities);
        }
        cursorFacilities.close();
        return mapParksFacilities;
    }

    @Override
    public final Facility findWithId(String id) {
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(FACILITY_QUERY + "where id=?",
                new String[] { id });
        Facility facility = null;
        if (cursor.moveToNext()) {
            facility = mapFacilityCursor(cursor);
        }
        cursor.close();
        return facility;
    }

    /**
     * Gets facilities by id. When doSearchInAncestor is true, it also returns facilities whose
     * ancestor_facility is one of the ids. A null or empty list returns at once, because an empty
     * IN list would not make valid SQL.
     */
    public final List<Facility> findWithIdList(List<String> ids, boolean doSearchInAncestor) {
        if (ids == null || ids.isEmpty()) {
            return ImmutableList.of();
        }

        // ids are queried in batches so that, even when searching both id and ancestor facility,
        // the number of bound parameters stays below SQLite's limit
        int numberParams = 499;
        List<Facility> facilities = new ArrayList<>();
        // Example with 1200 ids: the batches are [0,499), [499,998) and [998,1200), of sizes 499,
        // 499 and 202. With ancestor search, a full batch binds 998 parameters. Each batch is
        // sorted by name on its own, so the combined list is sorted only within each batch.
        for (int i = 0; i < ids.size(); i = i + numberParams) {
            int endIndex = Math.min(i + numberParams, ids.size());
            List<String> subParks = ids.subList(i, endIndex);
            StringBuilder query = new StringBuilder().append("WHERE id IN (")
                    .append(Table.getCommaSeparatedQuestionMarks(subParks));
            // The second IN list reuses the same ids, and argsList below adds them a second time
            // in the same order to bind it.
            if (doSearchInAncestor) {
                query.append(") OR ancestor_facility IN (")
                        .append(Table.getCommaSeparatedQuestionMarks(subParks));
            }
            query.append(") ");
            String where = query.toString();

            List<String> argsList = new ArrayList<>();
            argsList.addAll(subParks);
            if (doSearchInAncestor) {
                argsList.addAll(subParks);
            }
            String orderBy = "ORDER BY name";
            String queryResult = FACILITY_QUERY + where + orderBy;
            String[] args = argsList.toArray(new String[argsList.size()]);
            Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(queryResult, args);
            // getFacilitiesFromCursor closes each batch's cursor before the next query is run.
            facilities.addAll(getFacilitiesFromCursor(cursor));
        }
        return facilities;
    }

    @Override
    public final List<Facility> findWithIdList(List<String> ids) {
        return findWithIdList(ids, true);
    }

    @Override
    public final List<Facility> findRestrooms() {
        String where = "where sub_type = 'Restroom' and ancestor_facility IS NOT NULL ";
        String orderBy = "ORDER BY name";
        String query = FACILITY_QUERY + where + orderBy;
        String[] args = new String[] {};
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query,
                args);
        return getFacilitiesFromCursor(cursor);
    }

    @Override
    public final List<Facility> findPhotoPasses() {
        String where = "where sub_type = 'PhotoPass' and ancestor_facility IS NOT NULL ";
        String orderBy = "ORDER BY name";
        String query = FACILITY_QUERY + where + orderBy;
        String[] args = new String[] {};
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query,
                args);
        return getFacilitiesFromCursor(cursor);
    }

    @Override
    public final List<Facility> findDiningEventsAndDining() {
        // Uses findWithType, so the coordinate filter applies and the results are sorted by name.
        return findWithType(FacilityDataType.DINING, FacilityDataType.DINING_EVENT);
    }

    @Override
    public final ArrayListMultimap<String, Facility> findPointsOfInterestGroupedByGuestServices() {
        String where = "where ancestor_facility in (select id from facilities where type = 'guest-service' and " +
                "(sub_type is null or sub_type not in ('Restroom', 'PhotoPass')))";
        String orderBy = "ORDER BY name";
        String query = FACILITY_QUERY + where + orderBy;
        String[] args = new String[] {};
        Cursor cursor = sqliteOpenHelper.getReadableDatabase().rawQuery(query,
                args);
        ArrayListMultimap<String, Facility> results = ArrayListMultimap.create();
        while (cursor.moveToNext()) {
            Facility facility = mapFacilityCursor(cursor);
            // Each key is the ancestor id matched by the subquery. Within one parent, facilities
            // keep the name order from the query.
            results.put(facility.getAncestorFacility(), facility);
        }
        cursor.close();
        return results;
    }

    /**
     * Used by the discount folding to close one sub-category group. The title may be null when the
     * sub-category column is NULL.
     */
    private static FacilityDiscount createFacilityDiscount(String title,
                                                           List<FacilityDiscountPercentage> percentages) {
        return new FacilityDiscount.Builder().withTitle(title).withDiscounts(percentages).build();
    }

    /**
     * Used by the facet-group folding to close one category group. It receives the legend read
     * from that category's first row.
     */
    private static FacilityFacetGroup mapFacilityFacetFilterCursor(String legend, String group,
                                                                  List<FacilityFacet> facilityFacets) {
        return new FacilityFacetGroup.Builder().legend(legend).facetCategory(group).facetList(facilityFacets).build();
    }
}
