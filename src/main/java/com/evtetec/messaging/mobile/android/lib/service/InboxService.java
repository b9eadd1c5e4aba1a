/*
 * Wraps the inbox web service: list pages, message detail, read or unread marking, deletion and
 * per-domain summaries. Each request runs synchronously with execute() and passes through
 * ResponseUtils.handleHttpError, with caught exceptions handed to ResponseUtils.handleException.
 * The paging entry points resolve the page size from settings and, for getList, the domain id from
 * the configured inbox id before reaching fetchList. Summaries are stored in the session holder's
 * domain map, so a cached one is served without a request. Bulk operations send one single-message
 * request per id.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.model.errors.NoInboxDomainIdError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.inbox.InboxWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.io.IOException;

public class InboxService {

    public SettingsProvider settingsProvider;
    private WebServiceFactory webServiceFactory;
    private SessionHolder sessionHolder;

    public InboxService(WebServiceFactory webServiceFactory, SessionHolder sessionHolder, SettingsProvider settingsProvider) {
        this.webServiceFactory = webServiceFactory;
        this.sessionHolder = sessionHolder;
        this.settingsProvider = settingsProvider;
    }

    /**
     * A malformed page-size setting surfaces as NumberFormatException and is reported as
     * InvalidSettingError naming the setting. The call then delegates to getList(offset,
     * pageSize), which also requires a configured inbox domain id.
     */
    public final InboxPage getList(int offset) {
        // Read defaults from config.
        final int pageSize;
        try {
            pageSize = settingsProvider.getDefaultInboxPageSize();
        }
        catch (NumberFormatException e) {
            throw new InvalidSettingError( "defaultInboxListPageSize" );
        }

        return getList( offset, pageSize );
    }

    /**
     * Uses the same default page size as getList(), but takes the inbox domain id instead of
     * checking the configured one, so it works when none is configured.
     */
    public final InboxPage getListWithoutDomainCheck(String inboxDomainId, int offset){
        // Read defaults from config.
        final int pageSize;
        try {
            pageSize = settingsProvider.getDefaultInboxPageSize();
        }
        catch (NumberFormatException e) {
            throw new InvalidSettingError( "defaultInboxListPageSize" );
        }

        return fetchList( inboxDomainId, offset, pageSize );
    }

    public final InboxPage getList(int offset, int pageSize) {

        // Fails before any request when no inbox domain id is configured;
        // getListWithoutDomainCheck avoids this by taking the id as an argument.
        if ( settingsProvider.hasInboxDomainId() == false ) {
            throw new NoInboxDomainIdError();
        }

        return fetchList( SettingsProvider.getResourceByKey(settingsProvider.KEY_INBOXID), offset, pageSize );
    }

    public final InboxPage fetchList( String inboxDomainId, int offset, int pageSize ){
        // Zero or negative sizes are rejected; for example, pageSize 0 logs the minimum of 1 and
        // throws. The offset is passed on unchecked.
        if ( pageSize <= 0 ) {
            UmLog.error("The page size cant be smaller than %d", 1 );
            throw new InvalidSettingError( "Inbox List page size" );
        }
        // Start to perform request

        InboxWebService inboxWebService = webServiceFactory.getWebService(InboxWebService.class);

        InboxPage myPage = null;

        // This catch takes any Exception, including ones thrown by handleHttpError, so all of them
        // go to handleException, unlike the IOException-only catches elsewhere in this class.
        try {
            myPage = (InboxPage) ResponseUtils.handleHttpError( inboxWebService.getInboxList(sessionHolder.getExternalId(),
                    inboxDomainId, offset, pageSize).execute() ).body();

        } catch (Exception e) {
            ResponseUtils.handleException(e);
        }

        // myPage is still null here if handleException returned instead of throwing, so callers
        // can receive null.
        return myPage;
    }

    /**
     * Uses the same request pattern as fetchList, but only IOException is caught; other exceptions
     * from handleHttpError propagate unchanged.
     */
    public final InboxMessage getItemDetail(String inboxDomainId, String messageId) {

        // Start to perform request

        InboxWebService inboxWebService = webServiceFactory.getWebService(InboxWebService.class);

        InboxMessage myItemDetail = null;

        try {
            myItemDetail = (InboxMessage) ResponseUtils.handleHttpError( inboxWebService.getItemDetail(sessionHolder.getExternalId(),
                    inboxDomainId, messageId).execute() ).body();

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        return myItemDetail;
    }

    /**
     * true sends markAsRead and false sends markAsUnread. Only the response's error status is
     * checked; its body is ignored.
     */
    public final void markMessage(final String inboxDomainId, final String messageId, final boolean inboxMessageStatus) {

        InboxWebService inboxWebService = webServiceFactory.getWebService(InboxWebService.class);

        try {
            if(inboxMessageStatus) {
                ResponseUtils.handleHttpError( inboxWebService.markAsRead(sessionHolder.getExternalId(), inboxDomainId,
                        messageId).execute() );
            } else {
                ResponseUtils.handleHttpError( inboxWebService.markAsUnread(sessionHolder.getExternalId(), inboxDomainId,
                        messageId).execute() );
            }

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
    }

    public final void deleteMessage(final String inboxDomainId, final String messageId) {

        InboxWebService inboxWebService = webServiceFactory.getWebService(InboxWebService.class);

        try {
            ResponseUtils.handleHttpError( inboxWebService.deleteMessage(sessionHolder.getExternalId(), inboxDomainId,
                    messageId).execute() );
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
    }

    /**
     * Sends one delete request per id in iteration order. If a call throws, later ids are not
     * processed and earlier deletions stay applied.
     */
    public final void deleteMessages(final String inboxDomainId, final Iterable<String> messageIds) {

        for (final String messageId : messageIds) {
            deleteMessage(inboxDomainId, messageId);
        }

    }

    /**
     * Returns null when no inbox domain id is configured, rather than throwing as getList does.
     */
    public final InboxSummary getCurrentInboxSummary() {

        InboxSummary inboxSummary = null;

        if (settingsProvider.hasInboxDomainId()) {
            String inboxDomainId = SettingsProvider.getResourceByKey(settingsProvider.KEY_INBOXID);
            inboxSummary = getInboxSummary(inboxDomainId);
        }

        return inboxSummary;
    }

    public final InboxSummary getInboxSummary(String domainId) {

        InboxSummary mySummary;

        // Check if session contains a domain matching id
        if(sessionHolder.session.getInboxDomain(domainId) != null) {
            mySummary = sessionHolder.session.getInboxDomain(domainId);
        } else {
            mySummary = fetchInboxSummary(domainId);
            sessionHolder.session.domains.put(domainId, mySummary);
        }

        return mySummary;

    }

    /**
     * Returns null when the request fails and handleException does not throw.
     */
    private InboxSummary fetchInboxSummary(String domainId) {

        InboxWebService service = webServiceFactory.getWebService(InboxWebService.class);

        InboxSummary summary = null;

        try {
            summary = (InboxSummary) ResponseUtils.handleHttpError( service.getInboxSummary(sessionHolder.getExternalId(),
                    domainId).execute() ).body();

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
        return summary;
    }

    /**
     * Sends one mark request per id with the same status for each. A throwing call stops the loop
     * and leaves earlier changes in place.
     */
    public final void markMessages(String inboxDomainId, Iterable<String> messageIds, boolean inboxMessageStatus) {
        for (final String messageId : messageIds) {
            markMessage(inboxDomainId, messageId, inboxMessageStatus);
        }
    }

}
