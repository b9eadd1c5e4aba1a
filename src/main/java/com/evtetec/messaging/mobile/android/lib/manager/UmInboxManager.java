package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;

/**
 * Inbox operations, each in two forms. The shorter form works on the current inbox. The other form
 * takes an inboxDomainId first and keeps the remaining parameters in the same order. All results
 * arrive through the Callback: an InboxPage for lists, an InboxMessage for details, a Boolean for
 * the read-only check, and Void for deletes and marks, which succeed with a null value. The
 * single-message mark methods take no read flag, while markMessages sets read or unread for every
 * id through isRead. In InboxManager, isInboxReadOnly without a domain id fails with
 * NoInboxDomainIdError when there is no current inbox summary.
 */
public interface UmInboxManager {

    /**
     * API call to fetch the user's inbox
     * @param offset - page offset
     * @param callback UM callback
     */
    void fetchInboxList(int offset, Callback<InboxPage> callback);

    /**
     * API call to fetch the user's inbox
     * @param inboxDomainId - inbox domain Id
     * @param offset - page offset
     * @param callback UM callback
     */
    void fetchInboxList(String inboxDomainId, int offset, Callback<InboxPage> callback);

    /**
     * API call to fetch the details of a specific message in the user's inbox
     * @param messageId - the id of the message whose details are to be fetched
     * @param callback UM callback
     */
    void fetchItemDetails(String messageId, Callback<InboxMessage> callback);

    /**
     * API call to fetch the details of a specific message in the user's inbox
     * @param inboxDomainId - inbox domain Id
     * @param messageId - the id of the message whose details are to be fetched
     * @param callback UM callback
     */
    void fetchItemDetails(String inboxDomainId, String messageId, Callback<InboxMessage> callback);

    /**
     * API call to delete a message in the user's inbox
     * @param messageId - the id of the message to be deleted
     * @param callback UM callback
     */
    void deleteMessage(String messageId, Callback<Void> callback);

    /**
     * API call to delete a message in the user's inbox
     * @param inboxDomainId - inbox domain Id
     * @param messageId - the id of the message to be deleted
     * @param callback UM callback
     */
    void deleteMessage(String inboxDomainId, String messageId, Callback<Void> callback);

    /**
     * API call to delete a set of messages in the user's inbox
     * @param messageIds - the ids of the messages to be deleted
     * @param callback UM callback
     */
    void deleteMessages(Iterable<String> messageIds, Callback<Void> callback);

    /**
     * API call to delete a set of messages in the user's inbox
     * @param inboxDomainId - inbox domain Id
     * @param messageIds - the ids of the messages to be deleted
     * @param callback UM callback
     */
    void deleteMessages(String inboxDomainId, Iterable<String> messageIds, Callback<Void> callback);

    /**
     * API call to mark a message in the user's inbox
     * @param itemId - the id of the message to be marked
     * @param callback UM callback
     */
    void markMessage(String itemId, Callback<Void> callback);

    /**
     * API call to mark a message in the user's inbox
     * @param inboxDomainId - inbox domain Id
     * @param itemId - the id of the message to be marked
     * @param callback UM callback
     */
    void markMessage(String inboxDomainId, String itemId, Callback<Void> callback);

    /**
     * API call to mark a set of messages in the user's inbox
     * @param messageIds - the ids of the messages to be marked
     * @param isRead boolean
     * @param callback UM callback
     */
    void markMessages(Iterable<String> messageIds, boolean isRead, Callback<Void> callback);

    /**
     * API call to mark a set of messages in the user's inbox
     * @param inboxDomainId - inbox domain Id
     * @param messageIds - the ids of the messages to be marked
     * @param isRead boolean
     * @param callback UM callback
     */
    void markMessages(String inboxDomainId, Iterable<String> messageIds, boolean isRead, Callback<Void> callback);

    /**
     * API call to determine if the inbox has read only status for guests
     * @param callback UM callback
     */
    void isInboxReadOnly(Callback<Boolean> callback);

    /**
     * API call to determine if the inbox has read only status for guests
     * @param inboxDomainId - inbox domain Id
     * @param callback UM callback
     */
    void isInboxReadOnly(String inboxDomainId, Callback<Boolean> callback);
}
