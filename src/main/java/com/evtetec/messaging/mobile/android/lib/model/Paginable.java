package com.evtetec.messaging.mobile.android.lib.model;

import java.util.List;

/**
 * Interface to be implemented by objects that hold paginable lists of messages headers.
 * Contains method for pagination control.
 *
 * @param <T> Message headers type
 */
public interface Paginable<T> {

    /**
     * Returns if the {@link Paginable} has more elements to fetch or not.
     *
     * @return true if the {@link Paginable} has more elements to fetch, false otherwise.
     */
    boolean hasMore();

    /**
     * Returns the list of messages headers.
     *
     * @return The list of messages headers
     */
    List<T> getMessagesHeaders();
}
