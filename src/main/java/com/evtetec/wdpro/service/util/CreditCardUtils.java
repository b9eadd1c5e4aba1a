package com.evtetec.wdpro.service.util;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CreditCardUtils {

  /**
   * Returns null for null or empty input and for numbers that match no pattern. Non-digits are
   * stripped first, so spaced or dashed input is accepted. Types are tried in declaration order,
   * and VISA comes before VISA_DISNEY and also matches its numbers, so the inner check is what
   * yields VISA_DISNEY.
   */
  public static CreditCardType getTypeByNumber(String ccNumber) {
    if (!Strings.isNullOrEmpty(ccNumber)) {
      String ccNum = ccNumber.replaceAll("\\D", ""); // strip non-digits to just digits

      // Find the first matching type; a number in the Disney Visa ranges is reported as VISA_DISNEY
      for (CreditCardType type : CreditCardType.values()) {
        if (ccNum.matches(type.numRegexPattern)) {
          if (ccNum.matches("^(?:434769|426690)[0-9]{7}(?:[0-9]{3})?$")) {
            type = CreditCardType.VISA_DISNEY;
          }
          return type;
        }
      }
    }
    return null;
  }

  /**
   * "25" and "025" give "2025", and "2025" is returned unchanged. Null throws
   * NullPointerException, blank input throws IllegalArgumentException, and non-numeric input
   * throws NumberFormatException.
   */
  public static String ensureFourDigitYear(String year) {
    Preconditions.checkNotNull(year, "year == null");
    String fourDigitYear = year.trim();
    Preconditions.checkArgument(fourDigitYear.length() > 0, "empty year");
    int expYearInt = Integer.parseInt(fourDigitYear);
    if (fourDigitYear.length() < 4) { // short years are taken as 2000 + year
      fourDigitYear = String.valueOf(expYearInt + 2000);
    }
    return fourDigitYear;
  }

  // Formats the given year with two digits
  public static String ensureTwoDigitYear(String year) {
    Preconditions.checkNotNull(year, "year == null");
    String twoDigitYear = year.trim();
    Preconditions.checkArgument(twoDigitYear.length() > 0, "empty year");
    SimpleDateFormat sdf = new SimpleDateFormat("yy", Locale.US);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Integer.parseInt(twoDigitYear), Calendar.JANUARY, 1);
    return sdf.format(calendar.getTime());
  }

  /**
   * Lookups return the first match in declaration order, so "VI" or "Visa" always resolve to VISA,
   * never VISA_DISNEY.
   */
  public static enum CreditCardType {

    VISA("VI", "Visa", "^4[0-9]{12}(?:[0-9]{3})?$"),
    VISA_DISNEY("VI", "Visa", "^(?:434769|426690)[0-9]{7}(?:[0-9]{3})?$"),
    MASTERCARD("MC", "Master Card", "^[2,5][1-5][0-9]{14}$"),
    DISCOVER("DS", "Discover", "^6(?:011|5[0-9]{2})[0-9]{12}$"),
    AMERICAN_EXPRESS("AX", "American Express", "^3[47][0-9]{13}$"),
    DINERS_CLUB("DC", "Diners Club", "^3(?:0[0-5]|[68][0-9])[0-9]{11}$"),
    JCB("JCB", "JCB", "^(?:2131|1800|35\\d{3})\\d{11}$");

    public final String shortName;
    public final String name;
    final String numRegexPattern;

    CreditCardType(String shortName, String name, String numRegexPattern) {
      this.shortName = shortName;
      this.name = name;
      this.numRegexPattern = numRegexPattern;
    }

    /**
     * Finds the card type from the short name
     *
     * @param shortName the short name to look for
     * @return The card type or null if not found
     */
    public static CreditCardType getFromShortName(String shortName) {
      CreditCardType retVal = null;
      for (CreditCardType cc : CreditCardType.values()) {
        if (cc.shortName.equalsIgnoreCase(shortName)) {
          retVal = cc;
          break;
        }
      }
      return retVal;
    }

    /**
     * Finds the card type from the name
     *
     * @param shortName the name to look for
     * @return The card type or null if not found
     */
    public static CreditCardType getFromName(String shortName) {
      CreditCardType retVal = null;
      for (CreditCardType cc : CreditCardType.values()) {
        if (cc.name.equalsIgnoreCase(shortName)) {
          retVal = cc;
          break;
        }
      }
      return retVal;
    }
  }

  public enum BrandName {
    GENERIC("GENERIC"), DISNEY("DISNEY");
    public String value;

    BrandName(String value) {
      this.value = value;
    }

    @Override
    public final String toString() {
      return value;
    }

    /**
     * Null and every type other than VISA_DISNEY map to GENERIC.
     */
    public static BrandName getBrandNameFromCCType(CreditCardType type) {
      return (type != null && type.equals(CreditCardType.VISA_DISNEY)) ? DISNEY : GENERIC;
    }
  }

}
