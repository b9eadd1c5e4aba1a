/*
 * Streams a facility delta response and applies it to the local database while reading, then runs
 * a facet order update and writes an optional progress report. decode walks the top-level JSON
 * object with a JsonReader. It hands the added and updated arrays to handleFacilityUpdate, which
 * stores each record as soon as it is parsed, deletes removed ids itself, and passes facet groups
 * to handleFacetGroups. One Gson instance, with adapters for facility type strings and for
 * stripping control characters, is shared by every step.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dto.FacetGroupWrapperDTO;
import com.evtetec.wdpro.facility.dto.FacilityDTO;
import com.evtetec.wdpro.httpclient.Decoder;
import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Decoder for the delta service. Inserts / updates / deletes the records.
 */
public final class FacilityDeltaDecoder implements Decoder {

  @Inject
  public FacilityDeltaDecoder(FacilityUpdateDAO dao, ReportWriter syncReportWriter, CrashHelper crashHelper) {
    this.dao = Preconditions.checkNotNull(dao);
    // The report writer is the only dependency not null-checked; writeReport and the direct
    // writeLine calls both tolerate its absence.
    this.syncReportWriter = syncReportWriter;
    this.crashHelper = Preconditions.checkNotNull(crashHelper);
  }

  private FacilityUpdateDAO dao;

  private CrashHelper crashHelper;

  private ReportWriter syncReportWriter;

  private void writeReport(String message) {
    if (syncReportWriter != null) {
      syncReportWriter.writeLine(message);
    }
  }

  /**
   * Always returns null, because the work is the database side effect rather than a decoded value.
   * A JSON syntax error, including one rethrown from a record array, is logged and ends
   * processing, so later keys and the facet order update are skipped. Other IOExceptions
   * propagate. In every case the stream is closed in the finally block, and a failure while
   * closing is swallowed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object decode(InputStream in, Type type) throws IOException {
    writeReport("-----------------------------------------------------------");
    writeReport("process facilities response (parse and insert/update/delete)");
    writeReport("------------------------------------------------------------");
    long start =  System.currentTimeMillis();
    try {
      JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
      GsonBuilder gsonBuilder = new GsonBuilder();

      // map the facility type strings to the enum
      gsonBuilder.registerTypeAdapter(FacilityDTO.DataFacilityType.class, new EntityTypeEnumAdapter());
      // cleanup strings of invalid controls
      gsonBuilder.registerTypeAdapter(String.class, new NonControlCharacterStringAdapter());
      Gson gson = gsonBuilder.create();

      int countUpdate = 0;
      int countInsert = 0;
      int countDelete = 0;

      // Scratch list shared by both record arrays; handleFacilityUpdate empties it after each
      // record is stored.
      List<FacilityDTO> facilitiesUpdated = new ArrayList<FacilityDTO>();
      reader.beginObject();

      // the response holds "added", "updated", "removed" and "facetGroups" entries
      while (reader.hasNext()) {
        String key = reader.nextName();
        if ("added".equals(key)) {
          countInsert = handleFacilityUpdate(gson, reader, facilitiesUpdated);
        } else if ("updated".equals(key)) {
          countUpdate = handleFacilityUpdate(gson, reader, facilitiesUpdated);
        } else if ("removed".equals(key)) {
          Type listType = new TypeToken<List<String>>() {}.getType();
          // The ids pass through the control-character adapter too, since it is registered for
          // every String Gson reads.
          List<String> deletedList = gson.fromJson(reader, listType);
          countDelete = deletedList.size();
          if (countDelete > 0) {
            try {
              DisneyDatabase database = dao.sqliteOpenHelper.getWritableDatabase();
              // Removes rows whose facility id is in the list, then rows whose ancestor column is
              // in the list, so children of a removed facility go with it.
              FacilityUpdateDAO.deleteFacilitiesForTable(database, TableDefinition.Tables.FACILITIES.name,
                  TableDefinition.Tables.FACILITIES.COLUMN_FACILITY_ID, deletedList);
              FacilityUpdateDAO.deleteFacilitiesForTable(database, TableDefinition.Tables.FACILITIES.name,
                  TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY, deletedList);

              // bind the ids as arguments instead of writing them into the statement
              List<String> deletedIds = new ArrayList<String>();
              for (String id : deletedList) {
                // Null entries are dropped only here, so the counted and reported totals can
                // include ids that bind no placeholder. For example, ["a", null, "b"] gives "?, ?"
                // with arguments {"a", "b"}, while countDelete is 3.
                if (id != null) {
                  deletedIds.add(id);
                }
              }
              String placeholders = Joiner.on(", ").join(Collections.nCopies(deletedIds.size(), "?"));
              String[] whereArgs = deletedIds.toArray(new String[deletedIds.size()]);

              database.delete(TableDefinition.Tables.FACILITY_VIEW_AREA_TABLE.name,
                  TableDefinition.Tables.FACILITY_VIEW_AREA_TABLE.COLUMN_FACILITY_ID.columnName
                      + " IN (" + placeholders + ") ", whereArgs);
              database.delete(TableDefinition.Tables.FACILITY_BUILDING_LOCATION_TABLE.name,
                  TableDefinition.Tables.FACILITY_BUILDING_LOCATION_TABLE.COLUMN_FACILITY_ID.columnName
                      + " IN (" + placeholders + ") ", whereArgs);
            } catch (RuntimeException e) {
              // Any runtime failure in these deletes is logged with the full id list and not
              // rethrown, so parsing continues with the next key and the report line below is
              // still written.
              dao.crashHelper.logHandledException(new RuntimeException(
                  String.format("Failed to Delete facilities %s: ", Joiner.on(", ").join(deletedList)), e));
            }
            if (syncReportWriter != null) {
              syncReportWriter.writeLine("Deleted facilities: " + Arrays.toString(deletedList.toArray()));
            }
          }
        } else if ("facetGroups".equals(key)) {
          handleFacetGroups(gson, reader);

        } else {
          // ignore all other attributes
          reader.skipValue();
        }
      }
      reader.endObject();

      DisneyDatabase writableDatabase = dao.sqliteOpenHelper.getWritableDatabase();
      // Executed once after every key has been handled, even when the response had no facet
      // groups; the statement is closed right after its single use.
      DisneySqlStatement updateOrderStatement = writableDatabase.compileStatement(TableDefinition.FacilityFacetTable.getUpdateOrderStatement());
      updateOrderStatement.execute();
      updateOrderStatement.close();

      writeReport("---------------------------------");
      writeReport("COMPLETED");
      writeReport("inserted:" + countInsert);
      writeReport("updated:" + countUpdate);
      writeReport("deleted :" + countDelete);

      Object[] args = new Object[1];
      args[0] = (System.currentTimeMillis() - start);
      writeReport("---------------------------------");
    } catch (JsonSyntaxException e) {
      crashHelper.logHandledException(e);
      if (syncReportWriter != null) {
        syncReportWriter.writeLine("Parse ERROR:" + e.getMessage());
      }
    } finally {
      Closeables.close(in, true);
    }
    return null;
  }

  /**
   * Processes individual facility record from "added" or "updated" attribute
   * @return number of records processed
   */
  private int handleFacilityUpdate( Gson gson, JsonReader reader,
      List<FacilityDTO> facilitiesUpdated) throws IOException {
    int counter = 0;
    try {
      reader.beginArray();
      while (reader.hasNext()) {
        FacilityDTO f = gson.fromJson(reader, FacilityDTO.class);
        facilitiesUpdated.add(f);
        counter++;
        writeReport("Parsed: " + f.id);

        // The list holds exactly the record just added, so this check always passes. Each record
        // is inserted on its own before the next is parsed, and the array is not kept in memory.
        if (facilitiesUpdated.size() > 0) {
          dao.insertFacilities(facilitiesUpdated);
          facilitiesUpdated.clear();
        }
      }
      reader.endArray();
    } catch (JsonSyntaxException e) {
      crashHelper.logHandledException(e);
      writeReport("Parse ERROR exception:" + e.getMessage());
      // Rethrown so decode abandons the whole response rather than continuing with a reader left
      // mid-array.
      throw e;
    }
    return counter;
  }

  /**
   * Reads an object whose values are facet group wrappers and stores the groups once per type
   * listed in each wrapper. A wrapper with types ["x", "y"] has its facetGroups list written
   * twice.
   */
  private void handleFacetGroups(Gson gson, JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        reader.nextName(); // ignore entity type,  group will contain type attribute inside, which is used instead
        FacetGroupWrapperDTO g = gson.fromJson(reader, FacetGroupWrapperDTO.class);

        for (String type : g.types) {
          writeReport("Processing facet groups for facility type: " + type);
          dao.insertOrUpdateFacetGroupsForFacilityType(g.facetGroups, type);
        }
    }
      reader.endObject();


    } catch (JsonSyntaxException e) {
      // Unlike record errors, a facet group syntax error is not rethrown, so decode carries on
      // with the next top-level key.
      crashHelper.logHandledException(e);
      writeReport("Parse ERROR exception:" + e.getMessage());
    }
  }

  /**
   * Used when gson is initialised with GsonBuilder
   */
  final static class EntityTypeEnumAdapter implements JsonDeserializer<FacilityDTO.DataFacilityType> {

    @Override
    public FacilityDTO.DataFacilityType deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
      if (json == null) {
        throw new JsonParseException("json is null");
      }
      // Delegates the text-to-enum mapping to DataFacilityType.get; an object or array value makes
      // getAsString throw instead.
      return FacilityDTO.DataFacilityType.get(json.getAsString());
    }

  }

  /**
   * Applied to every String Gson deserializes, it removes ISO control characters (U+0000–U+001F
   * and U+007F–U+009F) anywhere in the text, including tabs and newlines, so "Main\nStreet"
   * becomes "MainStreet".
   */
  final static class NonControlCharacterStringAdapter implements JsonDeserializer<String> {

    @Override
    public String deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

      if (json == null) {
        throw new JsonParseException("json is null");
      }
      // cleanup invalid control characters
      return CharMatcher.javaIsoControl().removeFrom(json.getAsString());
    }

  }
}
