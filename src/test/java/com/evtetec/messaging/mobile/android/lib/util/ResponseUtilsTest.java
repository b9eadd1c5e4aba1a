/*
 * Exercises ResponseUtils' guest write handling with hand-built Retrofit error responses.
 * handleGuestWriteOperation reruns a GuestWriteOperation while handleGuestWriteError signals a
 * 412, up to an attempt limit; once the limit is used up, a UmError comes out. Any other error
 * status becomes a BusinessError that carries the body's message.
 */
package com.evtetec.messaging.mobile.android.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evtetec.messaging.mobile.android.lib.model.errors.BusinessError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Guest writes send the held ETag as If-Match; a 412 means another write came first. */
public class ResponseUtilsTest {

	/**
	 * The request, protocol and message are set only because okhttp's Response.Builder refuses to
	 * build without them; the tests depend on nothing but the code and the JSON body.
	 */
	private static Response<Void> status(int code, String json) {
		okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("status " + code)
				.protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/guests").build())
				.header("Content-Type", "application/json; charset=utf-8").build();
		return Response.error(ResponseBody.create(MediaType.get("application/json"), json), raw);
	}

	@Test
	public void outdatedGuestWritesAreRetriedAsRetriesThenGivenUp() {
		// Records each call's retried flag: the first call gets false and every rerun gets true.
		final List<Boolean> attempts = new ArrayList<>();
		ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
			@Override
			public void doWrite(boolean retried) throws OutdatedGuestException {
				attempts.add(retried);
				// The first two calls fail with 412 and the third succeeds, so three attempts fit
				// within the limit of 5 and the list reads false, true, true.
				if (attempts.size() < 3) {
					ResponseUtils.handleGuestWriteError(status(412, "{}"));
				}
			}
		});
		assertEquals(Arrays.asList(false, true, true), attempts);

		attempts.clear();
		try {
			// With a limit of 2 and every call failing, the second 412 ends the operation with a
			// UmError, so no third attempt is made.
			ResponseUtils.handleGuestWriteOperation(2, new GuestWriteOperation() {
				@Override
				public void doWrite(boolean retried) throws OutdatedGuestException {
					attempts.add(retried);
					ResponseUtils.handleGuestWriteError(status(412, "{}"));
				}
			});
			fail();
		} catch (UmError e) {
			assertEquals(2, attempts.size());
		}
	}

	@Test
	public void otherErrorsCarryTheServersMessage() throws Exception {
		try {
			// A 409 is not treated as a retry signal; the message field of the JSON body becomes
			// the exception's message.
			ResponseUtils.handleGuestWriteError(status(409, "{\"message\": \"duplicate address\"}"));
			fail();
		} catch (BusinessError e) {
			assertEquals("duplicate address", e.getMessage());
		}
	}
}
