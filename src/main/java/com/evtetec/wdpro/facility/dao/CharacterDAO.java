/*
 * Reads character appearances from SQLite with one query that joins Appearances to Characters and
 * Facilities. It folds the flat rows back into Character objects, each carrying its list of
 * Appearance entries. Every row is read twice: once by cursorToCharacter and once by
 * cursorToAppearance, so both mappers depend on the column aliases in REQUEST. getAllCharacters
 * groups rows by character id. getCharacterById filters to one id and takes the character fields
 * from the first row.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * An implementation of {@link CharacterRepository} based on SQLite processes.
 */
public final class CharacterDAO implements CharacterRepository {

    /**
     * Selects appearances joined with their characters and facilities.
     */
    private static final String REQUEST = "SELECT Appearances._id AS _id,Appearances.facilityId AS facilityId,Appearances.characterId AS characterId,Appearances.startTime AS startTime,Appearances.endTime AS endTime,Appearances.locationName AS locationName,Appearances.longitude AS longitude,Appearances.latitude AS latitude,Appearances.ancestorLandId as ancestorLandId,Characters.bannerUrl AS bannerUrl,Characters.thumbnailUrl AS thumbnailUrl,Characters.avatarSmall as avatarSmall, Characters.avatarLarge as avatarLarge, Characters.description AS description,Characters.name AS name FROM Appearances LEFT JOIN Characters ON Appearances.characterId = Characters.characterId LEFT JOIN Facilities ON Appearances.facilityId = Facilities.id ";

    /**
     * Sorts the rows by character name.
     */
    private static final String ORDER_BY = " ORDER BY Characters.name ASC ";

    /**
     * A reference to {@link DisneySqliteOpenHelper}.
     */
    private DisneySqliteOpenHelper sqliteOpenHelper;

    /**
     * DI constructor.
     * @param sqliteOpenHelper
     */
    @Inject
    public CharacterDAO(final DisneySqliteOpenHelper sqliteOpenHelper) {
        this.sqliteOpenHelper = sqliteOpenHelper;
    }

    /**
     * Returns list of all characters.
     * @return Result of characters.
     */
    @Override
    public final Result<Character> getAllCharacters() {
        Result<Character> result = new ResultList<>();
        SQLiteDatabase db = sqliteOpenHelper.getReadableDatabase();
        // REQUEST has no "?" placeholders, so the argument array is empty.
        Cursor cursor = db.rawQuery(REQUEST + ORDER_BY, new String[] {});
        // Keyed by character id; each row replaces the entry for its id with the Character built
        // from that row.
        Map<String, Character> mapCharacters = Maps.newHashMap();
        // LinkedListMultimap keeps keys in first-insertion order and each key's values in
        // insertion order, so appearances stay in row order.
        LinkedListMultimap<Character, Appearance> mapAppearances = LinkedListMultimap.create();
        while (cursor.moveToNext()) {
            Character character = cursorToCharacter(cursor);

            // A null or empty id leaves the map untouched, so the lookup below finds nothing for
            // this row.
            if (!TextUtils.isEmpty(character.getCharacterId())) {
                mapCharacters.put(character.getCharacterId(), character);
            }

            Appearance appearance = cursorToAppearance(cursor);

            // The appearance's id is read through the same column definition as the character's
            // id, so a row stored just above finds its own character here.
            Character mappedCharacter = mapCharacters.get(appearance.getCharacterId());

            // Rows whose id was empty, and which no earlier row supplied, contribute no appearance
            // and are dropped.
            if (mappedCharacter != null) {
                mapAppearances.put(mappedCharacter, appearance);
            }
        }
        cursor.close();
        // Iteration follows the order in which characters were first read, as sorted by the ORDER BY on name.
        for (Character mapCharacter : mapAppearances.keySet()) {
            // Keys are added only through put, so every character returned has at least one
            // appearance; the builder starts from the mapped character and sets the grouped
            // appearances.
            result.add(new Character.Builder()
                    .character(mapCharacter)
                    .appearances(mapAppearances.get(mapCharacter))
                    .build());
        }

        // With no rows the result is empty, never null.
        return result;
    }

    /**
     * Get a {@link Character} for a specific id.
     * @param characterId
     * @return Result of characters.
     */
    @Override
    public final Result<Character> getCharacterById(final String characterId) {
        // A null or empty id throws IllegalArgumentException before the database is opened.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(characterId));
        SQLiteDatabase db = sqliteOpenHelper.getReadableDatabase();
        // This yields a single Character with every matching appearance row attached.
        Cursor cursor = db.rawQuery(REQUEST + " WHERE Appearances.characterId = ? " + ORDER_BY,
                new String[] {characterId});
        // Holds zero or one character, since all matching rows share the same id.
        Result<Character> result = new ResultList<Character>();
        Character character = null;
        List<Appearance> appearances = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Character fields come from the first row only; every row, including the first, adds
            // one appearance.
            if (character == null) {
                character = cursorToCharacter(cursor);
            }
            appearances.add(cursorToAppearance(cursor));
        }
        cursor.close();
        // The query selects from Appearances, so a character with no appearance rows yields an
        // empty result.
        if (character != null) {
            result.add(new Character.Builder()
                    .character(character)
                    .appearances(appearances)
                    .build());
        }
        return result;
    }

    /**
     * Returns a {@link Character} linked to a cursor.
     * @param cursor cursor
     * @return the character read from the current row
     */
    private static Character cursorToCharacter(Cursor cursor) {
        // Reads the character columns by name from the cursor's current row without moving the
        // cursor.
        return new Character.Builder()
                .characterId(TableDefinition.Tables.CHARACTERS.COLUMN_CHARACTER_ID.getString(cursor))
                .avatarLarge(TableDefinition.Tables.CHARACTERS.COLUMN_AVATAR_LARGE.getString(cursor))
                .avatarSmall(TableDefinition.Tables.CHARACTERS.COLUMN_AVATAR_SMALL.getString(cursor))
                .bannerUrl(TableDefinition.Tables.CHARACTERS.COLUMN_BANNER_URL.getString(cursor))
                .description(TableDefinition.Tables.CHARACTERS.COLUMN_DESCRIPTION.getString(cursor))
                .name(TableDefinition.Tables.CHARACTERS.COLUMN_NAME.getString(cursor))
                .thumbnailUrl(TableDefinition.Tables.CHARACTERS.COLUMN_THUMBNAIL_URL.getString(cursor))
                .build();
    }

    /**
     * Returns the {@link Appearance} of the current row of a cursor.
     * @param cursor cursor
     * @return the appearance read from the current row
     */
    private static Appearance cursorToAppearance(Cursor cursor) {
        // Coordinates are read as doubles by column index; the character id uses the CHARACTERS
        // column definition, the same one cursorToCharacter uses, which is what lets
        // getAllCharacters match the two.
        return new Appearance.Builder()
                .characterId(TableDefinition.Tables.CHARACTERS.COLUMN_CHARACTER_ID.getString(cursor))
                .startTime(TableDefinition.Tables.APPEARANCES.COLUMN_START_TIME.getString(cursor))
                .endTime(TableDefinition.Tables.APPEARANCES.COLUMN_END_TIME.getString(cursor))
                .locationName(TableDefinition.Tables.APPEARANCES.COLUMN_LOCATION_NAME.getString(cursor))
                .longitude(cursor.getDouble(cursor.getColumnIndex(TableDefinition.Tables.APPEARANCES.COLUMN_LONGITUDE.columnName)))
                .latitude(cursor.getDouble(cursor.getColumnIndex(TableDefinition.Tables.APPEARANCES.COLUMN_LATITUDE.columnName)))
                .ancestorLandId(TableDefinition.Tables.APPEARANCES.COLUMN_ANCESTOR_LAND_ID.getString(cursor))
                .facilityId(TableDefinition.Tables.APPEARANCES.COLUMN_FACLITY_ID.getString(cursor))
                .build();
    }
}
