package com.evtetec.wdpro.service.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The colon goes two characters before the end of the whole buffer, so the pattern must end with a
 * four-digit zone offset.
 */
public final class StringUtils$1 extends SimpleDateFormat {
    private static final long serialVersionUID = 1L;
    
    public StringUtils$1(String pattern, Locale locale) {
      super(pattern, locale);
    }
    
    // Inserts a colon into the time zone offset, e.g. +0100 becomes +01:00
    @Override
    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
      StringBuffer buffer = super.format(date, toAppendTo, pos);
      return buffer.insert(buffer.length() - 2, ':');
    }
}
