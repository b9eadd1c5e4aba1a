package com.evtetec.wdpro.ref_unify_messaging.util;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.google.common.base.Function;
import com.google.common.base.Throwables;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class UmUtils {
    /**
     * Helper method for transforming a list of BuList objects to a list of External IDs.
     *
     * @param uhsBuLists A list of BuList objects.
     * @return A list of BuList external ids.
     */
    public static List<String> buListsToExternalIdLists(List<BuList> uhsBuLists) {
        // ImmutableList.copyOf rejects nulls, so a null externalId or a null input list throws
        // NullPointerException.
        return ImmutableList.copyOf(
                FluentIterable.from(uhsBuLists).transform(new Function<BuList, String>() {
                    @Override
                    public String apply(BuList uhsBuList) {
                        return uhsBuList.externalId;
                    }
                })
        );
    }

    /**
     * Extracts the underlying result or thrown {@link Exception} from a
     * {@link Future} instance as though it were called synchronously. This
     * removes the wrapping nature of {@link ExecutionException}s; an
     * {@link InterruptedException} is rethrown with the interrupt flag restored.
     * <p/>
     * In conjunction with the use of {@code SettableFutureCallback}, this is for
     * making an API call synchronous with minimal code. An example:
     *
     * <pre>
     * SettableFutureCallback&lt;Item&gt; callback = new SettableFutureCallback&lt;Item&gt;();
     * api.getItem(id, callback);
     * Item item = UmUtils.unwrapResult(callback.getFuture());
     * </pre>
     *
     * @param future A {@link Future} to unwrap
     * @param <T>    The type of the result.
     * @return The return value of the future, or throws the proper {@link Exception}.
     * @throws Exception The thrown <code>Exception</code> in the callback, stripped from the <code>ExecutionException</code>.
     */
    public static <T> T unwrapResult(final Future<T> future) throws Exception {
        // Blocks the calling thread until the future completes; there is no timeout.
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw e;
        } catch (ExecutionException e) {
            final Throwable underlyingThrowable = e.getCause();
            // Rethrows the cause unchanged when it is an Exception or an Error; the next line only
            // handles other Throwables, which it wraps in a RuntimeException.
            Throwables.propagateIfPossible(underlyingThrowable, Exception.class);
            throw Throwables.propagate(underlyingThrowable);
        }
    }
}
