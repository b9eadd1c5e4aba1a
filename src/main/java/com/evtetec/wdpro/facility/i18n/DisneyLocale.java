/*
 * Holds a language and region pair in public mutable fields. toString joins them with an
 * underscore, and equals and hashCode read both fields, so both must be non-null before an
 * instance is compared or hashed.
 */
package com.evtetec.wdpro.facility.i18n;

import java.util.Locale;

/**
 * Mutable locale made of a language and a region.
 */
public final class DisneyLocale {

  public String language;
  public String region;

  public DisneyLocale(String language, String region) {
    this.language = language;
    this.region = region;
  }

  @Override
  public final String toString() {
    // Locale.US keeps the output independent of the device's default locale; for example, language
    // en and region US give en_US.
    return String.format(Locale.US, "%s_%s", language, region);
  }

  @Override
  public final boolean equals(Object other) {

    boolean equals = false;

    if (other instanceof DisneyLocale) {
      DisneyLocale otherLocale = (DisneyLocale) other;
      equals = this.language.equals(otherLocale.language) && this.region.equals(otherLocale.region);
    }

    return equals;
  }

  @Override
  public final int hashCode() {
    return this.language.hashCode() * 37 + this.region.hashCode();
  }

}
