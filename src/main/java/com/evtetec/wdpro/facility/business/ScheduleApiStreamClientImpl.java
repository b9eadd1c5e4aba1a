/*
 * Downloads the activity schedules below one ancestor for a date range and passes each schedule to
 * a handler while the response is read, instead of building the whole list in memory.
 * retrieveSchedules sends one GET request with a ScheduleDecoder attached. The decoder reads the
 * response file and calls the handler in a fixed order: onPreParsing, onStartParsing, onSchedule
 * for each activities entry, then applyChanges. retrieveSchedules calls onComplete after the
 * request returns. All calls share the one handler field.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dto.ScheduleDTO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.inject.Inject;

/**
 * This class accesses the explorer service to retrieve the activity schedules of an ancestor
 * and streams them to a {@link ScheduleParserHandler}.
 * 
 */
public final class ScheduleApiStreamClientImpl implements ScheduleApiClient {

  private OAuthApiClient httpApiClient;

  private FacilityEnvironment environment;

  private ScheduleParserHandler handler;

  private Time time;

  private DisneyLocale locale;

  /**
   * Basic Interface for object performing atomic update actions during decoding.
   * The actions are supposed to be done while the client is parsing the response.
   * 
   */
  public interface ScheduleParserHandler {

    /**
     * Receives the requested date range before any data is read; from this decoder the exception
     * date is always null and removeAll is always false.
     */
    void onPreParsing(String startDate, String endDate, String exceptionFromDate, boolean removeAll);

    void onStartParsing();

    /**
     * Called once for each element of the activities array, in response order.
     */
    void onSchedule(ScheduleDTO scheduleDTO);

    /**
     * Called after the whole array has been read and before the closing brace of the response
     * object is checked.
     */
    void applyChanges();

    void onComplete();
  }

  /**
   * Extends the Abstract class {@link Decoder.FileDecoder}, and implements the
   * {@link #decodeFile(File)} that is the responsible to parse the data from the response body into a domain
   * object.
   */
  private static final class ScheduleDecoder extends Decoder.FileDecoder {

    private ScheduleParserHandler handler;

    private Gson gson;

    private String startDate;

    private String endDate;

    private String blockOutEndDate;

    private boolean deleteFutureDate;

    public ScheduleDecoder(ScheduleParserHandler handler, String startDate, String endDate) {
      this.handler = handler;
      this.gson = new Gson();
      this.startDate = startDate;
      this.endDate = endDate;
      this.deleteFutureDate = false;
      this.blockOutEndDate = null;
    }

    /**
     * Parses with a streaming JsonReader, so only one schedule is held at a time, and skips every
     * other top-level field. It returns null, so results reach callers only through the handler.
     */
    @Override
    public final Object decodeFile(File inputFile) throws IOException {
      Object dashResult = null;
      long startTime = System.currentTimeMillis();
      JsonReader reader = null;
      try {

        // Handler setup runs before the file is opened, so it happens even when the body then
        // fails to parse.
        handler.onPreParsing(startDate, endDate, blockOutEndDate, deleteFutureDate);
        handler.onStartParsing();

        reader = new JsonReader(new FileReader(inputFile));
        reader.beginObject();
        while (reader.hasNext()) {
          String name = reader.nextName();
          // For a body with the keys status and activities, where activities holds two items,
          // status is skipped and onSchedule runs twice.
          if ("activities".equals(name)) {
            reader.beginArray();
            while (reader.hasNext()) {
              ScheduleDTO scheduleDTO = gson.fromJson(reader, ScheduleDTO.class);
              handler.onSchedule(scheduleDTO);
            }
            reader.endArray();
          } else {
            reader.skipValue();
          }
        }

        // If parsing throws, this call is skipped.
        handler.applyChanges();
        reader.endObject();
      } catch (IOException ioex) {
        throw ioex;
      } finally {
        // Closing the JsonReader also closes the FileReader inside it, and this happens on every
        // path, including failures.
        if (reader != null) {
          reader.close();
        }
      }
      long endTime = System.currentTimeMillis();
      return dashResult;
    }

  }


  @Inject
  public ScheduleApiStreamClientImpl(OAuthApiClient httpApiClient, ScheduleParserHandler handler,
      FacilityEnvironment environment, Time time, DisneyLocale locale) {
    this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
    this.environment = Preconditions.checkNotNull(environment);
    this.handler = Preconditions.checkNotNull(handler);
    this.time = Preconditions.checkNotNull(time);
    this.locale = Preconditions.checkNotNull(locale);
  }

  /**
   * A new decoder is made for each call so that it carries that call's start and end dates;
   * onComplete runs only after execute returns normally.
   */
  @Override
  public final void retrieveSchedules(String ancestorId, String filter, String startDate, String endDate)
      throws IOException {

    long startTime = System.currentTimeMillis();

    // retrieve ancestor's activity schedules
    httpApiClient.get(environment.getServiceBaseUrl(), Void.class)
        .withPublicAuthentication()
        .appendEncodedPath("explorer-service/public/ancestor-activities-schedules")
        .appendEncodedPath(ancestorId)
        .withParam("filters", filter)
        .withParam("startDate", startDate)
        .withParam("endDate", endDate)
        .withParam("region", locale.region)
        .acceptsJson()
        .withResponseDecoder(new ScheduleDecoder(handler, startDate, endDate)).execute();

    handler.onComplete();
    Object[] logArgs = {ancestorId, startDate, endDate, (System.currentTimeMillis() - startTime) / 1000L};
  }
}
