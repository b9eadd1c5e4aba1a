/*
 * Models a park calendar as locations, each with optional events that carry an optional schedule
 * and optional media holding a large map thumbnail. The getters for locations and events
 * substitute empty values when their field is null, so callers can iterate without null checks.
 * CalendarSchedule keeps raw schedule rows as ScheduleData strings and converts them into Schedule
 * objects on every getSchedules call, skipping rows whose date does not parse.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Optional;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ParkCalendar implements Serializable {
   private static final long serialVersionUID = 7545484297781129792L;

   private List<Location> locations;

   public List<Location> getLocations() {
      // A null list becomes an immutable empty list, so adding to the result can throw
      // UnsupportedOperationException.
      return this.locations != null ? this.locations : Collections.<Location> emptyList();
   }

   public static class Location implements Serializable {

      private static final long serialVersionUID = -7463297875634180881L;

      private String id;

      private String title;

      private Optional<List<Event>> events;

      public String getId() {
         return this.id;
      }

      public String getTitle() {
         return this.title;
      }

      public Optional<List<Event>> getEvents() {
         // An unset field yields a present Optional holding an empty list, so isPresent is true
         // even when there are no events.
         return this.events != null ? this.events : Optional.<List<Event>> of(Collections.<Event> emptyList());
      }

      public static class Event implements Serializable {

         private static final long serialVersionUID = 2691599199947068421L;

         private String id;

         private String name;

         private String eventType;

         private Optional<CalendarSchedule> schedule;

         private Optional<Media> media;

         public String getId() {
            return this.id;
         }

         public String getName() {
            return this.name;
         }

         public String getEventType() {
            return this.eventType;
         }

         /**
          * Unlike the location getters, these Optional getters return the field as it is, so an
          * unset schedule or media reads as null.
          */
         public Optional<CalendarSchedule> getSchedule() {
            return this.schedule;
         }

         public Optional<Media> getMedia() {
            return this.media;
         }
      }
   }

   public static class Media implements Serializable {

      private static final long serialVersionUID = 7600927303156466977L;

      private Optional<Thumb> mapBubbleThumbLarge;

      public Optional<Thumb> getMapBubbleThumbLarge() {
         return this.mapBubbleThumbLarge;
      }

      public static class Thumb implements Serializable {

         private static final long serialVersionUID = 4044021987898698961L;

         private String url;

         public String getUrl() {
            return this.url;
         }
      }
   }

   /**
    * These private fields have no getters; the enclosing CalendarSchedule reads them directly,
    * which Java allows within one top-level class.
    */
   public static class ScheduleData implements Serializable {

      private static final long serialVersionUID = 3137955251224990605L;

      private String date;

      private String startTime;

      private String endTime;

      private String type;
   }

   public static class CalendarSchedule implements Serializable {

      private static final long serialVersionUID = 8850124417657389736L;

      private String timeZone;

      private List<ScheduleData> schedules;

      public String getTimeZone() {
         return this.timeZone;
      }

      /**
       * Builds a new list on each call, so changes to the returned list don't affect later calls.
       */
      public List<Schedule> getSchedules() {
         return convertSchedules(this.schedules);
      }

      private List<Schedule> convertSchedules(final List<ScheduleData> scheduleDataList) {
         final List<Schedule> convertedSchedules = new ArrayList<Schedule>();

         if (scheduleDataList != null) {
            // One builder is reused across rows, and each row sets again all four values the loop
            // uses before build, so none carry over from the previous row.
            final Schedule.Builder scheduleBuilder = new Schedule.Builder();

            for (final ScheduleData scheduleData : scheduleDataList) {
               try {
                  scheduleBuilder.startTime(scheduleData.startTime);
                  scheduleBuilder.endTime(scheduleData.endTime);
                  scheduleBuilder.date(parseDate(scheduleData.date));
                  scheduleBuilder.type(Schedule.ScheduleType.findByType(scheduleData.type));
                  convertedSchedules.add(scheduleBuilder.build());
               } catch (ParseException e) {
                  DLog.w("Skipping schedule entry with unparseable date: %s", scheduleData.date);
               }
            }
         }

         return convertedSchedules;
      }

      private Date parseDate(final String stringDate) throws ParseException {
         // A new formatter is made for each call; the pattern expects a four-digit year, a month
         // and a day joined by hyphens.
         final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
         return fmt.parse(stringDate);
      }
   }
}
