package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.model.errors.BusinessError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ResponseUtils {

    /**
     * A single Gson instance is shared by all calls.
     */
    private static final Gson gson = new Gson();

    /**
     * Given a response, checks the status code and throws an exception if
     * it is not 2xx or 3xx. <br> If it successfully finds the response body and its a json with attribute
     * "message",
     * the exception will take it an instantiate a {@link BusinessError}, otherwise a general UmError exception will be
     * thrown. <br>
     * @param response The response to check
     * @return The response if it is valid or null
     */
    public static <T> Response<T> handleHttpError(Response<T> response) {
        if (response != null) {
            int statusCode = response.code();
            // Integer division by 100 gives the status class: 204 gives 2 and 304 gives 3, which
            // pass; 100 and 404 are errors.
            if ((statusCode / 100) != 2 && (statusCode / 100) != 3) {
                // we have a non-success response
                // attempt to read an exception message from the returned json
                try {
                    ResponseBody body = response.errorBody();
                    String contentType = response.headers().get("Content-Type");
                    // matches() must cover the whole header, so "application/json; charset=utf-8"
                    // qualifies but "text/json" does not.
                    if (contentType != null && contentType.matches("application/.*json.*")) {
                        JsonObject responseJson = gson.fromJson(new InputStreamReader(body.byteStream()),
                                JsonObject.class);
                        String message = null;
                        if (responseJson.has("message")) {
                            message = responseJson.get("message").getAsString();
                        }
                        if (message != null) {
                            throw new BusinessError(message, statusCode);
                        }
                    }
                    // otherwise report the raw body, if there is one
                    if (body != null) {
                        byte[] bytes = body.bytes();
                        if (bytes != null && bytes.length > 0) {
                            throw new UmError("Received " + statusCode + " response from server. Body = "
                                    + new String(bytes));
                        }
                    }
                } catch (Exception e) {
                    // Any UmError thrown inside the try is rethrown as is. Other exceptions, such
                    // as a null body or malformed JSON, fall through to the generic error below.
                    if (e instanceof UmError) {
                        throw (UmError) e;
                    } // else it's a parsing or reading problem, do nothing
                }
                // if no message could be found, throw the standard exception
                throw new UmError("The UnifiedMessaging service returned " + statusCode + ": " + response
                        .message() + " for path " + response.raw().request().url().toString());
            } else {
                return response;
            }
        } else {
            // A null response passes through unchanged.
            return response;
        }
    }

    public static Response<?> handleGuestWriteError(Response<?> response) throws OutdatedGuestException {
        int statusCode = response.code();
        // 412 is checked first because handleHttpError would turn it into a UmError, and
        // handleGuestWriteOperation could then no longer retry.
        if (statusCode == 412) {
            // first check for 412 status code specifically, the server may be responding
            // with an outdated guest ID to a domain with "header If-Match: enabled". Since we can't detect
            // if the domain actually has this feature turned on or not (though it should), we can only
            // throw a descriptive exception if they are running with it
            throw new OutdatedGuestException();
        } else {
            return ResponseUtils.handleHttpError(response);
        }
    }

    public static String getEtag(Response<?> resp) {
        // Header lookups return null when the header is absent.
        return resp.headers().get("ETag");
    }

    public static String getNewRecordId(Response<?> resp) {
        return resp.headers().get("newRecordId");
    }

   /**
     * Runs the given guest write operation, repeating it while it throws an {@link OutdatedGuestException},
     * for at most the given number of attempts. When the attempts are used up, the exception is wrapped in a UmError.
     *
     * @param numReties The number of attempts to make
     * @param action A guest write operation that attempts to make a guest write with a provided boolean telling it if this is a retry
     * @throws UmError
     */
    public static void handleGuestWriteOperation(int numReties, GuestWriteOperation action) {
        // The first call gets retried=false and every later one true. E.g. numReties 3 allows at
        // most 3 doWrite calls, and the third OutdatedGuestException is wrapped in a UmError.
        boolean retried = false;
        while (true) {
            try {
                numReties--;
                action.doWrite(retried);
                return;
            } catch (OutdatedGuestException e) {
                if (numReties == 0) {
                    throw new UmError("Failed to perform guest operation", e);
                }
                retried = true;
            }
        }
    }

    /**
     * Always throws. A UmError keeps its identity; anything else is wrapped with its message and
     * cause.
     */
    public static void handleException(Exception ex) {
        if (ex instanceof UmError) {
            throw (UmError) ex;
        } else {
            throw new UmError("Unexpected exception trying to connect to remote server: " + ex.getMessage(), ex);
        }
    }
}
