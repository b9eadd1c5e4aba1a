package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Wraps a {@link Callback} instance and converts the success and failure events into
 * setting or failing a future. The future is exposed through a {@link #getFuture()} method
 * which returns the future.
 *
 */
public class SettableFutureCallback<T> implements Callback<T> {

	/**
	 * Protected so subclasses can complete the same future; onFailure is final and cannot be
	 * overridden.
	 */
	protected final SettableFuture<T> future;

	public SettableFutureCallback() {
		this.future = SettableFuture.create();
	}

	public SettableFutureCallback(SettableFuture<T> future) {
		Preconditions.checkNotNull(future, "future must not be null");
		this.future = future;
	}

	/**
	 * A {@link com.evtetec.messaging.mobile.android.lib.manager.Callback#onSuccess} event will set
	 * the value of the {@link com.google.common.util.concurrent.SettableFuture}.
	 */
	@Override
	public void onSuccess(T result) {
		// SettableFuture keeps only the first set or setException; later calls are ignored and
		// return false.
		future.set(result);
	}

	/**
	 * A {@link com.evtetec.messaging.mobile.android.lib.manager.Callback#onFailure} event will set
	 * the exception of the {@link com.google.common.util.concurrent.SettableFuture}.
	 */
	@Override
	public final void onFailure(UmError ex) {
		// A null error still fails the future, so a caller waiting on it is not left blocked.
		if (ex == null) {
			future.setException(new Exception("UmError not specified"));
		} else if(ex.getCause() == null) {
			// The cause, when present, is stored instead of the UmError, so unwrapResult rethrows
			// the original exception.
			future.setException(ex);
		} else {
			future.setException(ex.getCause());
		}
	}

	/**
	 * Allows access to a {@link com.google.common.util.concurrent.SettableFuture} which is
	 * linked to the {@code Callback} implementation.
	 * 
	 * @return A {@link com.google.common.util.concurrent.SettableFuture}
	 */
	public final SettableFuture<T> getFuture() {
		return future;
	}

}
