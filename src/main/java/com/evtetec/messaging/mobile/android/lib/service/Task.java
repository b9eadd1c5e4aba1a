/*
 * Base class for background work run as a Runnable. run() executes an optional prelude, then the
 * subclass's execute(), and posts the outcome to the main looper so each callback gets onSuccess
 * or onFailure on the main thread. A RuntimeException is kept if it is already a UmError and
 * wrapped otherwise; other throwables are wrapped too. The error is logged and its stack trace
 * printed before the failure is posted.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.os.Handler;
import android.os.Looper;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmErrorWrapper;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Task<T> implements Runnable {

	private final List<Callback<T>>		callbacks;
	private final Handler				mainHandler;
	private UmErrorWrapper errorWrapper;

	private final Exception callerStackTrace = new Exception( "Tracking stack trace of caller" );
	
	protected Task( final Callback<T> ...callbacks ) {
		// A null varargs array gives an empty callback list, so the outcome is then only logged.
		this.callbacks = callbacks == null ? Collections.<Callback<T>>emptyList() : Arrays.asList( callbacks );
		this.mainHandler = new Handler( Looper.getMainLooper() );
        this.errorWrapper = new UmErrorWrapper();
	}
	
	@Override
	public void run() {
		try {
			// A prelude that throws skips execute() and takes the same failure path as a failing
			// task.
			if (prelude != null) {
				prelude.run();
			}

			final T result = execute();

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					UmLog.status( "onTaskSuccess" );
					for (final Callback<T> callback : callbacks) {
						callback.onSuccess(result);
					}
				}
			});

		} catch (final RuntimeException e) {
			fail(e);
		}
		catch ( final Throwable t ) {
			final UmError error = new UmError("Caught an unexpected throwable", t);
			fail(error);
		}
	}

	private void fail(final RuntimeException e) {
		final UmError error = (e instanceof UmError) ? (UmError) e : new UmError(e);
		UmLog.warning( error.getMessage() );
		error.printStackTrace();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				UmLog.status( "onTaskFailure" );
				for (final Callback<T> callback : callbacks) {
					callback.onFailure( error );
				}
			}
		});
	}

	public abstract T execute();

	/**
	 * Runs within the Task executor
	 */
	Runnable prelude;

}
