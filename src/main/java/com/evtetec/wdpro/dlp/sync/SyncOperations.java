/*
 * Registers periodic sync work. In the foreground, facilities refresh every 180 minutes and
 * schedules every 30 minutes. In the background, facilities refresh every 1440 minutes and the
 * analytics queue is flushed every 180 minutes. The facility and schedule operations are inner
 * classes that read the outer fields when they run, and they skip their turn until the application
 * reports its database initialized.
 */
package com.evtetec.wdpro.dlp.sync;

import android.content.Context;

import com.adobe.mobile.Analytics;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.sync.SyncOperation;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.database.DisneyCursor;
import com.evtetec.wdpro.database.schema.Column;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl;
import com.evtetec.wdpro.facility.business.ScheduleApiClient;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Registers the application's foreground and background {@link SyncOperation} implementations.
 */
public final class SyncOperations extends SyncOperationsGroup {

    /**
     * This is the schedule window length in days, added to today's date to form the end date.
     */
    private final int DAYS_IN_THE_FUTURE = 90;

    FacilityDeltaApiClientImpl facilityDeltaApiClient;

    Time time;

    ScheduleApiClient scheduleApiClient;

    DLPApplication dlpApplication;

    @Inject
    public SyncOperations(FacilityDeltaApiClientImpl facilityDeltaApiClient, Time time, ScheduleApiClient scheduleApiClient, Context context) {
        this.facilityDeltaApiClient = facilityDeltaApiClient;
        this.time = time;
        this.scheduleApiClient = scheduleApiClient;

        // The injected Context must be the DLPApplication itself, or this cast throws
        // ClassCastException. All fields are set before the operations are created, because the
        // inner operations read them when they run.
        this.dlpApplication = (DLPApplication) context;
        addForegroundOperation(new FacilitySync(Time.minutes(180)));
        addForegroundOperation(new SchedulesSync(Time.minutes(30)));

        addBackgroundOperation(new FacilitySync(Time.minutes(1440)));
        addBackgroundOperation(new AnalyticsFlushOperation());
    }

    /**
     * Subclasses get a fixed 180-minute period without taking a constructor argument.
     */
    private static abstract class OnceEveryThreeHoursOperation extends SyncOperation {

        public OnceEveryThreeHoursOperation() {
            super(Time.minutes(180));
        }
    }

    private static final class AnalyticsFlushOperation extends OnceEveryThreeHoursOperation {

        @Override
        public void performSync() throws IOException {
            long queueSize = Analytics.getQueueSize();
            // Hits are sent only when some are queued, so an empty queue makes no network call.
            if (queueSize > 0) {
                Analytics.sendQueuedHits();
            }
        }
    }

    /**
     * FacilitySync
     * <p>
     * {@link SyncOperation} class that posts the alternate identifiers of the root facilities
     * to the destination's facilities endpoint and applies the returned delta.
     */
    private final class FacilitySync extends SyncOperation {

        public FacilitySync(long period) {
            super(period);
        }

        @Override
        public boolean shouldSync() {
            // The database flag is checked first, so the facilities table is never queried before
            // the database exists.
            return dlpApplication.databaseInitialized && super.shouldSync();
        }

        /**
         * @see {@link SyncOperation#performSync()}
         */
        @Override
        public void performSync() throws IOException {
            FacilityDeltaApiClientImpl apiClient = facilityDeltaApiClient;
            Preconditions.checkNotNull("dlp;entityType=destination");
            FacilityUpdateDAO dao = apiClient.dao;

            // Facilities without an ancestor are the top-level ones
            Column column = TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY;
            // The column is qualified with its table name from the schema definition, giving
            // "<table>.<column> IS NULL".
            String whereClause = String.format(Locale.US, "%s.%s", column.tableName, column.columnName) + " IS NULL";
            DisneyCursor cursor = dao.sqliteOpenHelper.getReadableDatabase()
                    .rawQuery("select alternate_identifier from Facilities where " + whereClause);

            StringBuilder bodyBuilder = new StringBuilder();
            try {
                while (cursor.moveToNext()) {
                    String alternateIdentifier = cursor.getString(cursor.getColumnIndex(
                            TableDefinition.Tables.FACILITIES.COLUMN_ALTERNATE_IDENTIFIER.columnName));
                    // Null or empty identifiers are skipped. For identifiers a and b the body
                    // becomes "id=a&id=b&", trailing ampersand included. With no usable rows the
                    // body is empty, and it is still posted.
                    if (!Strings.isNullOrEmpty(alternateIdentifier)) {
                        bodyBuilder.append("id=").append(alternateIdentifier).append("&");
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is released even if reading a row throws.
                cursor.close();
            }
            String body = bodyBuilder.toString();

            // The region parameter comes from the client's locale. The response goes to the
            // client's delta decoder, and Void.class means this method gets no typed result back.
            apiClient.httpApiClient.post(apiClient.environment.getServiceBaseUrl(), Void.class)
                    .withPublicAuthentication()
                    .appendEncodedPath("explorer-service/public/destinations")
                    .appendEncodedPath("dlp;entityType=destination")
                    .appendEncodedPath("facilities")
                    .withParam("region", apiClient.locale.region)
                    .acceptsJson()
                    .withBody(body)
                    .withResponseDecoder(apiClient.facilityDeltaDecoder)
                    .execute();
        }
    }

    private final class SchedulesSync extends SyncOperation {
        /**
         * SchedulesSync
         * <p>
         * {@link SyncOperation} class that retrieves the schedules of the destination
         * from today up to {@code DAYS_IN_THE_FUTURE} days ahead.
         */
        public SchedulesSync(final long period) {
            super(period);
        }

        @Override
        public boolean shouldSync() {
            return dlpApplication.databaseInitialized && super.shouldSync();
        }

        @Override
        public void performSync() throws IOException {
            // Both dates go through this one formatter as yyyy-MM-dd strings.
            SimpleDateFormat mFormatter = time.createFormatter("yyyy-MM-dd");
            Date date = new Date();

            String startDate = mFormatter.format(date);
            // The end date is computed from the same Date instance as the start, so the two always
            // lie exactly DAYS_IN_THE_FUTURE (90) days apart.
            String endDate = mFormatter.format(time.addToDate(date, Calendar.DAY_OF_MONTH, DAYS_IN_THE_FUTURE));
            String serviceTypes = "resort,theme-park,water-park,land,Entertainment-Venue,Attraction,Entertainment,Event,Spa,tour," +
                    "recreation-activity,Recreation,restaurant,MerchandiseFacility";
            // The schedule client receives the destination id, the comma-separated category list
            // and the two formatted dates.
            scheduleApiClient.retrieveSchedules("dlp;entityType=destination", serviceTypes, startDate, endDate);
        }
    }
}
