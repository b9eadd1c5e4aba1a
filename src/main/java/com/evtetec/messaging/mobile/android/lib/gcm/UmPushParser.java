/*
 * Extracts the integer broadcast id from the "um" JSON string of a push, turning every kind of
 * malformed input into BadBroadcastFormatError so callers handle one error type.
 */
package com.evtetec.messaging.mobile.android.lib.gcm;

import com.evtetec.messaging.mobile.android.lib.model.errors.BadBroadcastFormatError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Parse the GCM json bundler for the UM needed elements
 */
public class UmPushParser {
    /**
     * Validates in two passes: the first parse only checks for a JSON object with a bcastId
     * member, then the string is parsed again to read it. Null, "[1]" and "{}" throw;
     * {"bcastId":7} and {"bcastId":"7"} both return 7, since Gson converts numeric strings.
     */
    public static int getBroadcastId(String gcmDataString) {

        // the data must be a JSON object carrying a broadcast id
        boolean hasBroadcastId = false;
        if (gcmDataString != null) {
            JsonElement element;
            try {
                element = new JsonParser().parse(gcmDataString);
            } catch (JsonParseException e) {
                throw new BadBroadcastFormatError();
            }
            if (element instanceof JsonObject) {
                JsonObject dataJson = element.getAsJsonObject();
                hasBroadcastId = dataJson != null && dataJson.has("bcastId");
            }
        }
        if (!hasBroadcastId) {
            throw new BadBroadcastFormatError();
        }

        JsonParser parser = new JsonParser();
        JsonObject gcmJson = parser.parse(gcmDataString).getAsJsonObject();

        try {
            // A non-numeric string such as "x" raises NumberFormatException and non-primitive
            // values raise one of the other caught exceptions; all become BadBroadcastFormatError.
            return gcmJson.get("bcastId").getAsInt();
        } catch (NumberFormatException e) {
            throw new BadBroadcastFormatError();
        } catch (ClassCastException e) {
            throw new BadBroadcastFormatError();
        } catch (UnsupportedOperationException | IllegalStateException e) {
            throw new BadBroadcastFormatError();
        }
    }
}
