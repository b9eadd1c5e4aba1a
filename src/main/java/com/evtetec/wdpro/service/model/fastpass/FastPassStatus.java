/*
 * Maps the status strings a server sends onto a fixed set of constants, through findStatus for
 * plain strings and through a Gson deserializer for JSON values. Both match names ignoring case
 * and fall back to UNKNOWN when nothing matches.
 */
package com.evtetec.wdpro.service.model.fastpass;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Represents a FastPass status as returned by the server.
 */
public enum FastPassStatus {

  UNKNOWN("Unknown"),
  BOOKED("Booked"),
  EXPIRED("Expired"),
  REDEEMED("Redeemed"),
  IN_QUEUE("InQueue");

  /**
   * The text each constant is matched against, compared without regard to case.
   */
  private final String statusName;

  FastPassStatus(String statusName) {
    this.statusName = statusName;
  }

  final public String getStatusName() {
    return statusName;
  }

  public static FastPassStatus findStatus(String martStatusParam) {
    FastPassStatus status = UNKNOWN;
    // Null or empty input returns UNKNOWN without scanning; otherwise the first constant whose
    // name matches ignoring case wins, so "inqueue" gives IN_QUEUE and "Unknown" matches UNKNOWN
    // itself.
    if (!Strings.isNullOrEmpty(martStatusParam)) {
      for (FastPassStatus tempStatus : FastPassStatus.values()) {
        if (tempStatus.getStatusName().equalsIgnoreCase(martStatusParam)) {
          status = tempStatus;
          break;
        }
      }
    }
    return status;
  }

  public static class FastPassStatusDeserializer implements JsonDeserializer<FastPassStatus> {
    @Override
    public FastPassStatus deserialize(final JsonElement json, final Type elementType,
        final JsonDeserializationContext context) throws JsonParseException {

      String martStatus = json.getAsString();
      FastPassStatus fastPassStatus;

      // Tests the four known names in turn, ignoring case; any other string, including "Unknown",
      // ends at UNKNOWN.
      if (BOOKED.getStatusName().equalsIgnoreCase(martStatus)) {
        fastPassStatus = BOOKED;
      } else if (EXPIRED.getStatusName().equalsIgnoreCase(martStatus)) {
        fastPassStatus = EXPIRED;
      } else if (REDEEMED.getStatusName().equalsIgnoreCase(martStatus)) {
        fastPassStatus = REDEEMED;
      } else if (IN_QUEUE.getStatusName().equalsIgnoreCase(martStatus)) {
        fastPassStatus = IN_QUEUE;
      } else {
        fastPassStatus = UNKNOWN;
      }

      return fastPassStatus;
    }
  }
}
