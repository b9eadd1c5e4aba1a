/*
 * Declares the schema of a local relational database as nested table classes, each listing its
 * columns with SQL type text, the constraint string passed to its superclass and the columns to
 * index. DefaultDatabase creates one instance of every table through its field initializers, then
 * its constructor turns each table's index fields into CREATE INDEX statements. The single
 * DATABASE instance is shared, and Tables re-exposes its fields as static constants and hands out
 * a copy of its table list. Eleven of the fifteen table instances point at Facilities through a
 * facility id foreign key, and several tables add static SQL statements keyed by that id.
 */
package com.evtetec.wdpro.database.schema;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * This is all the database table definitions
 * 
 */
public final class TableDefinition {
    /**
     * Created once when TableDefinition is initialized; every constant in Tables reads its value
     * from this instance, so both paths reach the same Table objects.
     */
    public static final DefaultDatabase DATABASE = new DefaultDatabase();

    /**
     * Static aliases of DATABASE's fields, so callers can write Tables.FACILITIES directly;
     * FACILITY_VIEW_AREA_TABLE and FACILITY_BUILDING_LOCATION_TABLE carry names that differ from
     * the fields they read.
     */
    public static final class Tables {
        public static final FacilityTable FACILITIES = DATABASE.FACILITIES;
        public static final LocationsTable LOCATIONS = DATABASE.LOCATIONS;
        public static final FacilityFacetTable FACILITY_FACETS = DATABASE.FACILITY_FACETS;
        public static final ScheduleTable SCHEDULES = DATABASE.SCHEDULES;
        /**
         * Same class as SCHEDULES but a second table, named TempSchedules, with its own columns,
         * foreign key and indexes.
         */
        public static final ScheduleTable TEMP_SCHEDULES = DATABASE.TEMP_SCHEDULES;
        public static final AppearanceTable APPEARANCES = DATABASE.APPEARANCES;
        public static final CharacterTable CHARACTERS = DATABASE.CHARACTERS;
        public static final AddressTable ADDRESSES = DATABASE.ADDRESSES;
        public static final FacilityViewAreaTable FACILITY_VIEW_AREA_TABLE = DATABASE.FACILITY_VIEW_AREAS;
        public static final FacilityBuildingsLocationTable FACILITY_BUILDING_LOCATION_TABLE = 
        		DATABASE.FACILITY_BUILDING_LOCATION;
        public static final AvatarTable AVATARS = DATABASE.AVATARS;
        public static final MealPeriodsTable MEAL_PERIODS = DATABASE.MEAL_PERIODS;
        public static final ProductsTable PRODUCTS = DATABASE.PRODUCTS;
        public static final FacetGroupsTable FACET_GROUPS = DATABASE.FACET_GROUPS;
        public static final FacilityPoliciesTable FACILITY_POLICIES = DATABASE.FACILITY_POLICIES;

        public static List<Table> values() {
            // Builds a fresh immutable copy on each call, so a caller cannot add or remove tables
            // through the result; the Table objects inside are the shared ones.
            return ImmutableList.copyOf(DATABASE.tables);
        }
    }

    /**
     * Database tables
     * 
     */
    public static final class DefaultDatabase extends Database {
        /**
         * Field initializers run in this textual order before the constructor body, so this order
         * is the order in which tables are added and, in turn, the order of the generated index
         * statements; addTable's result keeps the concrete type, which lets each field expose its
         * table's columns.
         */
        public final FacilityTable FACILITIES = addTable(new FacilityTable());
        public final LocationsTable LOCATIONS = addTable(new LocationsTable());
        public final FacilityFacetTable FACILITY_FACETS = addTable(new FacilityFacetTable());
        public final ScheduleTable SCHEDULES = addTable(new ScheduleTable());
        /**
         * Passing a name reuses the ScheduleTable layout under another table name; the no-argument
         * constructor gives Schedules.
         */
        public final ScheduleTable TEMP_SCHEDULES = addTable(new ScheduleTable("TempSchedules"));
        public final AppearanceTable APPEARANCES = addTable(new AppearanceTable());
        public final CharacterTable CHARACTERS = addTable(new CharacterTable());
        public final AddressTable ADDRESSES = addTable(new AddressTable());
        public final FacilityViewAreaTable FACILITY_VIEW_AREAS = addTable(new FacilityViewAreaTable());
        public final FacilityBuildingsLocationTable FACILITY_BUILDING_LOCATION =
        		addTable(new FacilityBuildingsLocationTable());
        public final AvatarTable AVATARS = addTable(new AvatarTable());
        public final MealPeriodsTable MEAL_PERIODS = addTable(new MealPeriodsTable());
        public final ProductsTable PRODUCTS = addTable(new ProductsTable());
        public final FacetGroupsTable FACET_GROUPS = addTable(new FacetGroupsTable());
        public final FacilityPoliciesTable FACILITY_POLICIES = addTable(new FacilityPoliciesTable());

        /**
         * Runs after every addTable initializer above, so the loop sees all fifteen tables. For
         * table Schedules and an index entry such as facilityId,date, the format call yields
         * CREATE INDEX index_Schedules_on_facilityId_date ON Schedules(facilityId,date); with
         * commas in the name turned into underscores. Putting the table name into the index name
         * keeps the indexes of Schedules and TempSchedules apart, since both come from
         * ScheduleTable with the same index fields.
         */
        public DefaultDatabase() {
            final String createIndexTemplate = "CREATE INDEX %s ON %s(%s);";
            // Iterates over a snapshot copy of tables rather than the list itself.
            for (final Table table : ImmutableList.copyOf(tables)) {
                List<String> tableIndices = new ArrayList<String>();
                for (final String index : table.indexFields) {
                    tableIndices.add(String.format(createIndexTemplate, "index_" + table.name + "_on_"
                            + index.replace(",", "_"), table.name, index));
                }
                // Statements are appended one table at a time, so indexes holds them grouped per
                // table in table order.
                indexes.addAll(tableIndices);
            }
        }
    }

    /**
     * Lookup table read by FacilityFacetTable.getUpdateOrderStatement, which matches facility
     * type, facet category and url-friendly id against it and uses its _id as the facet order; it
     * declares no foreign key and no index.
     */
    public static final class FacetGroupsTable extends Table {

        /**
         * The column is named facitity_type, and the join in
         * FacilityFacetTable.getUpdateOrderStatement uses that exact spelling, so renaming one
         * requires renaming the other.
         */
        public final Column COLUMN_FACILITY_TYPE = addColumn("facitity_type", "TEXT");

        public final Column COLUMN_FACET_CATEGORY = addColumn("facet_category", "TEXT");

        public final Column COLUMN_FACET_CATEGORY_LEGEND = addColumn("facet_category_legend", "TEXT");

        public final Column COLUMN_FACET_URL_FRIENDLY_ID = addColumn("facet_url_friendly_id", "TEXT");

        public final Column COLUMN_FACET_VALUE = addColumn("facet_value", "TEXT");

        public final Column COLUMN_FACET_GROUPING = addColumn("grouping", "TEXT");

        FacetGroupsTable() {
            super("FacetGroups");
        }
    }

    /**
     * Facet rows of a facility; they are removed with their facility through the cascading foreign
     * key, and facet_order is filled afterwards by getUpdateOrderStatement.
     */
    public static final class FacilityFacetTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column COLUMN_FACET_ID = addColumn("facet_id", "VARCHAR");
        public final Column COLUMN_FACET_URL_FRIENDLY_ID = addColumn("facet_url_friendly_id", "VARCHAR");
        public final Column COLUMN_FACET_VALUE = addColumn("facet_value", "VARCHAR");
        public final Column COLUMN_FACET_CATEGORY = addColumn("facet_category", "VARCHAR");
        public final Column COLUMN_FACET_SUB_CATEGORY = addColumn("facet_sub_category", "VARCHAR");
        public final Column COLUMN_FACET_ORDER = addColumn("facet_order", "INTEGER");

        FacilityFacetTable() {
            super("FacilityFacets", "FOREIGN KEY(`facility_id`) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            // Indexing facility_id supports the delete-by-facility statement and the join on
            // facility id.
            addIndex(COLUMN_FACILITY_ID);
        }

        public static String getDeleteStatementByFacilityId() {
            // One ? placeholder takes the facility id; the table name is written out here and has
            // to match the name passed to super.
            return "DELETE FROM FacilityFacets WHERE facility_id = ?";
        }

        public static String getUpdateOrderStatement() {
            // Rewrites every facet that has a matching facility, keeping its _id and setting
            // facet_order to the _id of the FacetGroups row with the same facility type, category
            // and url-friendly id. The LEFT JOIN leaves facet_order NULL when no group matches,
            // while the INNER JOIN skips facets whose facility_id has no Facilities row, leaving
            // them untouched. REPLACE INTO with a SELECT fills columns by position, so this select
            // list has to follow the column order of FacilityFacets; a column added, removed or
            // reordered above needs the same change here.
            return "REPLACE INTO FacilityFacets SELECT FF.\"_id\", FF.facility_id, FF.facet_id, FF.facet_url_friendly_id, FF.facet_value, FF.facet_category, FF.facet_sub_category, FG.\"_id\" AS facet_order FROM FacilityFacets AS FF INNER JOIN Facilities AS F ON F.id = FF.facility_id LEFT JOIN FacetGroups AS FG ON FG.facitity_type = F.type AND FG.facet_category = FF.facet_category AND FG.facet_url_friendly_id = FF.facet_url_friendly_id";
        }
    }

    public static final class FacilityTable extends Table {
        /**
         * UNIQUE with ON CONFLICT REPLACE makes an insert with an existing id remove the old row
         * and keep the new one instead of failing; the uniqueness also lets the other tables use
         * id as a foreign-key parent.
         */
        public final Column COLUMN_FACILITY_ID = addColumn("id", "TEXT NOT NULL UNIQUE ON CONFLICT REPLACE");
        public final Column COLUMN_NAME = addColumn("name", "TEXT NOT NULL");
        public final Column COLUMN_SHORT_NAME = addColumn("short_name", "TEXT");
        public final Column COLUMN_TYPE = addColumn("type", "TEXT NOT NULL");
        public final Column COLUMN_URL = addColumn("url", "TEXT");
        public final Column COLUMN_SMALL_THUMB = addColumn("small_thumb_url", "TEXT");
        public final Column COLUMN_DETAIL_IMAGE = addColumn("detail_image_url", "TEXT");
        public final Column COLUMN_DASHBOARD_SQUARE_ANIMATION_URL = addColumn("dashboard_square_animation_url", "TEXT");
        public final Column COLUMN_DASHBOARD_HERO_ANIMATION_URL = addColumn("dashboard_hero_animation_url", "TEXT");
        public final Column COLUMN_DETAIL_HERO_ANIMATION_URL = addColumn("detail_hero_animation_url", "TEXT");
        public final Column COLUMN_DIGITAL_REDEMPTION_IMAGE = addColumn("digital_redemption_url", "TEXT");
        public final Column COLUMN_DESCRIPTION = addColumn("description", "TEXT");
        public final Column COLUMN_ANCESTOR_DESTINATION_ID = addColumn("ancestor_destination_id", "TEXT");
        public final Column COLUMN_ANCESTOR_LAND = addColumn("ancestor_land", "TEXT");
        public final Column COLUMN_ANCESTOR_ENTERTAINMENT_VENUE = addColumn("ancestor_entertainment_venue", "TEXT");
        public final Column COLUMN_ANCESTOR_THEME_PARK = addColumn("ancestor_theme_park", "TEXT");
        public final Column COLUMN_ANCESTOR_WATER_PARK = addColumn("ancestor_water_park", "TEXT");
        public final Column COLUMN_ANCESTOR_RESORT = addColumn("ancestor_resort", "TEXT");
        public final Column COLUMN_ANCESTOR_RESORT_AREA = addColumn("ancestor_resort_area", "TEXT");
        public final Column COLUMN_ANCESTOR_DESTINATION = addColumn("ancestor_destination", "TEXT");
        public final Column COLUMN_ALTERNATE_IDENTIFIER = addColumn("alternate_identifier", "TEXT");
        public final Column COLUMN_SUB_TYPE = addColumn("sub_type", "TEXT");
        public final Column COLUMN_PRICE_RANGE = addColumn("price_range", "TEXT");
        public final Column COLUMN_RESORT_GROUPING = addColumn("resort_grouping", "TEXT");
        public final Column COLUMN_PRIMARY_LOCATION_LAT = addColumn("primary_location_lat", "REAL");
        public final Column COLUMN_PRIMARY_LOCATION_LNG = addColumn("primary_location_lng", "REAL");
        public final Column COLUMN_ANCESTOR_FACILITY = addColumn("ancestor_facility", "TEXT");
        public final Column COLUMN_ANCESTOR_FACILITY_TYPE = addColumn("ancestor_facility_type", "TEXT");
        public final Column COLUMN_PHONE = addColumn("phone", "TEXT");
        public final Column COLUMN_FAST_PASS = addColumn("fast_pass", "INTEGER");
        public final Column COLUMN_FAST_PASS_PLUS = addColumn("fast_pass_plus", "INTEGER");
        public final Column COLUMN_DISNEY_OWNED = addColumn("disney_owned", "INTEGER");
        public final Column COLUMN_SPONSOR_NAME = addColumn("sponsor_name", "TEXT");
        public final Column COLUMN_DURATION = addColumn("duration", "TEXT");
        public final Column COLUMN_START_DATE = addColumn("start_date", "TEXT");
        public final Column COLUMN_END_DATE = addColumn("end_date", "TEXT");

        FacilityTable() {
            super("Facilities");
            // Only resort_grouping is indexed through addIndex; lookups by id rely on the UNIQUE
            // constraint on that column.
            addIndex(COLUMN_RESORT_GROUPING);
        }

        public static String getVirtualFacilityDeleteStatementById() {
            // LIKE treats % and _ in the bound value as wildcards, so one call can delete several
            // facilities, and child rows declared ON DELETE CASCADE follow them when foreign keys
            // are enforced.
            return "DELETE from Facilities WHERE id like ?";
        }
    }

    public static final class LocationsTable extends Table {
        /**
         * Named facilityId here, whereas several other tables use facility_id; statements must use
         * each table's own spelling.
         */
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_NAME = addColumn("name", "VARCHAR");
        /**
         * Coordinates are declared DOUBLE here, while FacilityTable and the view-area tables use
         * REAL and AppearanceTable uses VARCHAR.
         */
        public final Column COLUMN_LONGITUDE = addColumn("longitude", "DOUBLE");
        public final Column COLUMN_LATITUDE = addColumn("latitude", "DOUBLE");

        LocationsTable() {
            super("Locations", "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }

        public static String getDeleteStatementByFacilityId() {
            // Binds a facility id to facilityId, the column name this table uses.
            return "DELETE FROM Locations WHERE facilityId = ?";
        }
    }

    public static final class ScheduleTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_TYPE = addColumn("type", "VARCHAR");
        public final Column COLUMN_DATE = addColumn("date", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        ScheduleTable(final String tableName) {
            // ON DELETE SET NULL keeps schedule rows when their facility is deleted and clears
            // their facilityId, unlike the cascading deletes of the other child tables.
            super(tableName, "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) "
                    + "ON DELETE SET NULL ON UPDATE CASCADE");
            // Two indexes are declared, one on facilityId together with date and one on facilityId
            // alone, and each becomes its own CREATE INDEX statement.
            addIndex(COLUMN_FACILITY_ID, COLUMN_DATE);
            addIndex(COLUMN_FACILITY_ID);
        }

        ScheduleTable() {
            this("Schedules");
        }
    }

    public static final class CharacterTable extends Table {
        public final Column COLUMN_BANNER_URL = addColumn("bannerUrl", "VARCHAR");
        public final Column COLUMN_THUMBNAIL_URL = addColumn("thumbnailUrl", "VARCHAR");
        /**
         * UNIQUE on characterId lets AppearanceTable reference this column as a foreign-key
         * parent.
         */
        public final Column COLUMN_CHARACTER_ID = addColumn("characterId", "VARCHAR UNIQUE");
        public final Column COLUMN_DESCRIPTION = addColumn("description", "VARCHAR");
        public final Column COLUMN_NAME = addColumn("name", "VARCHAR");
        public final Column COLUMN_AVATAR_SMALL = addColumn("avatarSmall", "VARCHAR");
        public final Column COLUMN_AVATAR_LARGE = addColumn("avatarLarge", "VARCHAR");

        CharacterTable() {
            super("Characters");
        }
    }

    public static final class AppearanceTable extends Table {

        public final Column COLUMN_CHARACTER_ID = addColumn("characterId", "VARCHAR");

        public final Column COLUMN_FACLITY_ID = addColumn("facilityId", "VARCHAR");

        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");

        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        public final Column COLUMN_LOCATION_NAME = addColumn("locationName", "VARCHAR");

        /**
         * Longitude and latitude are declared VARCHAR in this table, not a numeric type.
         */
        public final Column COLUMN_LONGITUDE = addColumn("longitude", "VARCHAR");

        public final Column COLUMN_LATITUDE = addColumn("latitude", "VARCHAR");

        public final Column COLUMN_ANCESTOR_LAND_ID = addColumn("ancestorLandId", "VARCHAR");

        AppearanceTable() {
            // Three foreign keys are joined into one constraint string separated by commas. The
            // characterId key has no ON DELETE clause, so the default action applies and a
            // character still referenced here cannot be deleted while foreign keys are enforced;
            // deleting either the facility or the ancestor land facility deletes the appearance.
            super("Appearances", "FOREIGN KEY(`characterId`) REFERENCES Characters ( characterId ) "
                    + "ON UPDATE CASCADE,"
                    + "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE,"
                    + "FOREIGN KEY(`ancestorLandId`) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACLITY_ID);
            addIndex(COLUMN_CHARACTER_ID);
            addIndex(COLUMN_ANCESTOR_LAND_ID);
        }
    }

    /**
     * Declares no index, unlike the other tables keyed by facility_id.
     */
    public static final class AddressTable extends Table {

        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column COLUMN_FIRST_LINE = addColumn("firstLine", "VARCHAR");
        public final Column COLUMN_SECOND_LINE = addColumn("secondLine", "VARCHAR");
        public final Column COLUMN_CITY = addColumn("city", "VARCHAR");
        public final Column COLUMN_STATE = addColumn("state", "VARCHAR");
        public final Column COLUMN_COUNTRY = addColumn("country", "VARCHAR");
        public final Column COLUMN_POSTAL_CODE = addColumn("postalCode", "VARCHAR");

        AddressTable() {
            super("Addresses", "FOREIGN KEY(`facility_id`) REFERENCES Facilities "
                    + "( id ) ON DELETE CASCADE ON UPDATE CASCADE");
        }

        public static String getDeleteStatementByFacilityId() {
            // One ? placeholder takes the facility id.
            return "DELETE FROM Addresses WHERE facility_id = ?";
        }
    }

    public static final class FacilityViewAreaTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        /**
         * A second identifier beside facility_id; nothing in this table makes it unique.
         */
        public final Column ID = addColumn("id", "VARCHAR");
        public final Column NAME = addColumn("name", "VARCHAR");
        public final Column LOCATION_LAT = addColumn("location_lat", "REAL");
        public final Column LOCATION_LNG = addColumn("location_lng", "REAL");

        FacilityViewAreaTable() {
            super("FacilityViewAreas", "FOREIGN KEY(facility_id) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }

        public static String getDeleteStatementByFacilityId() {
            return "DELETE FROM FacilityViewAreas WHERE facility_id = ?";
        }
    }

    /**
     * Same columns and foreign key as FacilityViewAreaTable, but stored in its own table.
     */
    public static final class FacilityBuildingsLocationTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column ID = addColumn("id", "VARCHAR");
        public final Column NAME = addColumn("name", "VARCHAR");
        public final Column LOCATION_LAT = addColumn("location_lat", "REAL");
        public final Column LOCATION_LNG = addColumn("location_lng", "REAL");

        FacilityBuildingsLocationTable() {
            super("FacilityBuildingsLocation", "FOREIGN KEY(facility_id) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }

        public static String getDeleteStatementByFacilityId() {
            // One ? placeholder takes the facility id; the table name must match the one passed to
            // super.
            return "DELETE FROM FacilityBuildingsLocation WHERE facility_id = ?";
        }
    }

    public static final class AvatarTable extends Table {
        public final Column COLUMN_AVATAR_ID = addColumn("avatarId", "VARCHAR");
        public final Column COLUMN_MEDIA_KEY = addColumn("mediaKey", "VARCHAR");
        public final Column COLUMN_AVATAR_NAME = addColumn("avatarName", "VARCHAR");
        public final Column COLUMN_URL = addColumn("url", "VARCHAR");

        AvatarTable() {
            // The pair of avatarId and mediaKey may appear only once, while one avatarId may
            // repeat with different media keys.
            super("Avatars", "UNIQUE (`avatarId`, `mediaKey`)");
        }
    }

    /**
     * Meal periods table defenition.
     *
     */
    public static final class MealPeriodsTable extends Table {
        /**
         * Not declared unique, so several rows may share an id; it is indexed in the constructor.
         */
        public final Column COLUMN_ID = addColumn("id", "VARCHAR");
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_MEAL_TYPE = addColumn("mealType", "VARCHAR");
        public final Column COLUMN_PRICE = addColumn("price", "VARCHAR");
        public final Column COLUMN_EXPERIENCE = addColumn("experience", "VARCHAR");
        public final Column COLUMN_SCHEDULE_TYPE = addColumn("scheduleType", "VARCHAR");
        public final Column COLUMN_DATE = addColumn("date", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        MealPeriodsTable() {
            super("MealPeriods", "FOREIGN KEY (facilityId) REFERENCES Facilities (id) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_ID);
            // The composite index covers lookups by facility and date together.
            addIndex(COLUMN_FACILITY_ID, COLUMN_DATE);
        }
    }

    public static final class ProductsTable extends Table {
        public final Column COLUMN_ID = addColumn("id", "VARCHAR");
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        /**
         * Stored in a column named type, although the field is COLUMN_PRODUCT_TYPE.
         */
        public final Column COLUMN_PRODUCT_TYPE = addColumn("type", "VARCHAR");
        public final Column COLUMN_MIN_PARTY_SIZE = addColumn("minPartySize", "INTEGER");
        public final Column COLUMN_MAX_PARTY_SIZE = addColumn("maxPartySize", "INTEGER");
        public final Column COLUMN_PREPAID = addColumn("prePaid", "INTEGER");
        public final Column COLUMN_SCHEDULE_TYPE = addColumn("scheduleType", "VARCHAR");
        public final Column COLUMN_DATE = addColumn("date", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        ProductsTable() {
            super("Products", "FOREIGN KEY (facilityId) REFERENCES Facilities (id) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            // Only facilityId is indexed; id has neither an index nor a uniqueness constraint.
            addIndex(COLUMN_FACILITY_ID);
        }
    }

    public static final class FacilityPoliciesTable extends Table {
        /**
         * Declared TEXT, where the other facility_id columns outside FacilityTable are VARCHAR.
         */
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "TEXT");
        public final Column COLUMN_POLICY_ID = addColumn("policy_id", "TEXT");
        public final Column COLUMN_POLICY_NAME = addColumn("policy_name", "TEXT");
        public final Column COLUMN_POLICY_GROUP = addColumn("policy_group", "TEXT");
        public final Column COLUMN_POLICY_DESCRIPTION_TYPE = addColumn("policy_description_type", "TEXT");
        public final Column COLUMN_POLICY_DESCRIPTION_TEXT = addColumn("policy_description_text", "TEXT");

        FacilityPoliciesTable() {
            super("FacilityPolicies", "FOREIGN KEY(facility_id) REFERENCES Facilities ( id ) "
                    + "ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }

        public static String getDeleteStatementByFacilityId() {
            // One ? placeholder takes the facility id; the same rows also go when their facility
            // is deleted through the cascading foreign key.
            return "DELETE FROM FacilityPolicies WHERE facility_id = ?";
        }
    }
}
