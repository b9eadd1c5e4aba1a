package com.evtetec.wdpro.service.util;

import com.google.common.base.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ProfileUtils {

  /**
   * Expects yyyy-MM-dd. Null, empty or unparseable input gives 0.
   */
  public static int calculateAge(String dateOfBirth) {
    int returnValue = 0;
    if (!Strings.isNullOrEmpty(dateOfBirth)) {
      Calendar calDateOfBirth = Calendar.getInstance();
      SimpleDateFormat timeFormatter;
      try {
        timeFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        calDateOfBirth.setTimeInMillis(timeFormatter.parse(dateOfBirth).getTime());

        returnValue = calculateAge(calDateOfBirth);
      } catch (ParseException e) {
        // unparseable dates give an age of 0
      }
    }
    return returnValue;
  }

  /**
   * Counts whole years, minus one when today's month and day are before the birth month and day.
   * For example, born July 18 and today July 17, 24 years later, gives 23. Null gives 0.
   */
  public static int calculateAge(Calendar calDateOfBirth) {
    int returnValue = 0;
    if (calDateOfBirth != null) {
      Calendar nowCalendar = Calendar.getInstance();
      returnValue = nowCalendar.get(Calendar.YEAR) - calDateOfBirth.get(Calendar.YEAR);
      int nowMonth = nowCalendar.get(Calendar.MONTH);
      int birthMonth = calDateOfBirth.get(Calendar.MONTH);
      if (nowMonth < birthMonth || (nowMonth == birthMonth
          && nowCalendar.get(Calendar.DAY_OF_MONTH) < calDateOfBirth.get(Calendar.DAY_OF_MONTH))) {
        returnValue--;
      }
    }
    return returnValue;
  }
}
