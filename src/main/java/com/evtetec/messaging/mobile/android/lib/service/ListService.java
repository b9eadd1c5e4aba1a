/*
 * Fetches pages of lists from the list web service, optionally filtered by tag. When a profile id
 * is given, each list's enabled flag is overlaid with the matching subscription from that profile
 * on the session's current guest. The page-size variants read a default from settings, build a
 * UMListSearchFilter and send the same getFilteredList request; the overload taking a filter sends
 * it as given. Requests run synchronously, with HTTP errors checked by handleHttpError and
 * IOExceptions passed to handleException.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.manager.UMListSearchFilter;
import com.evtetec.messaging.mobile.android.lib.model.errors.ConfigurationError;
import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListsOnSwitch;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.list.ListWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.io.IOException;
import java.util.List;

public class ListService {

    public SessionHolder sessionHolder;
    private BuListsOnSwitch buListsOnSwitch;
    private WebServiceFactory webServiceFactory;
    private SettingsProvider settingsProvider;

    public ListService(WebServiceFactory webServiceFactory, SessionHolder sessionHolder, BuListsOnSwitch  buListsOnSwitch, SettingsProvider settingsProvider) {
        this.webServiceFactory = webServiceFactory;
        this.sessionHolder = sessionHolder;
        this.buListsOnSwitch = buListsOnSwitch;
        this.settingsProvider = settingsProvider;
    }

    /**
     * A NumberFormatException from reading the setting becomes an InvalidSettingError naming
     * defaultBuListPageSize.
     */
    public final BuListPage getList(final int offset, final String profileId) {

        // Read defaults from config.
        final int pageSize;
        try {
            pageSize = settingsProvider.getDefaultBuListPageSize();
        }
        catch ( NumberFormatException e ) {
            throw new InvalidSettingError( "defaultBuListPageSize" );
        }

        return getList( offset, profileId, pageSize );
    }

    /**
     * The filter's builder validates the offset and page size before the request.
     */
    public final BuListPage getList(final int offset, final String profileId, final int pageSize) {

        // Validate parameters, if any.
        UMListSearchFilter filter = new UMListSearchFilter.Builder()
                .offset( offset )
                .limit( pageSize )
                .build();

        // Start to perform request
        BuListPage buListPage = null;

        ListWebService listWebService = webServiceFactory.getWebService(ListWebService.class);

        try {
            // No tag is set on this filter, so the request sends whatever tag and includeBuProps
            // values the builder leaves by default.
            buListPage = (BuListPage) ResponseUtils.handleHttpError( listWebService.getFilteredList(filter.offset, filter.limit,
                    filter.tag, filter.includeBuProps).execute() ).body();

            // The overlay runs only after a response arrives; a null profileId returns the page as
            // the server sent it. A ConfigurationError from getSubscriptions is not an
            // IOException, so it propagates past this catch.
            if ( profileId != null ) {
                List<Subscription> profileSubscriptions = getSubscriptions(profileId);
                switchOn(buListPage, profileSubscriptions);
            }

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        return buListPage;

    }

    private List<Subscription> getSubscriptions( String profileId )
    {
        // Looks up the profile on the guest currently held by the session holder. A missing
        // profile is reported as a ConfigurationError rather than returned as null.
        DeliveryProfile matchingProfile = sessionHolder.getGuest().findProfileBy(profileId);

        if ( matchingProfile == null ) {
            throw new ConfigurationError( "No profile found for profileId: " + profileId );
        }

        return matchingProfile.getMemberships();
    }

    /**
     * Only lists with a matching subscription change; others keep the enabled value from the
     * response. For example, for lists A and B with a single subscription for B that has enabled
     * false, A stays as received and B.enabled becomes false.
     */
    private static void switchOn(final BuListPage buListPage, final List<Subscription> subscriptions) {

        for (final BuList buList : buListPage.records) {
            final String recipientListId = buList.externalId;
            final Subscription onSubscription = findMatchingSubscription( recipientListId, subscriptions );
            if ( onSubscription != null ) {
                buList.enabled = onSubscription.enabled;
            }
        }
    }

    private static Subscription findMatchingSubscription( final String recipientListId, final List<Subscription> subscriptions ) {
        // A null memberships list leaves every list unchanged.
        if ( subscriptions == null ) {
            return null;
        }
        for ( final Subscription subscription : subscriptions ) {
            // The first match wins when several subscriptions share a recipientListId. equals is
            // called on the list's externalId, so that id must be non-null.
            if ( recipientListId.equals( subscription.recipientListId ) ) {
                return subscription;
            }
        }
        return null;
    }


    /**
     * Same settings lookup as getList(offset, profileId), with the tag passed through to the
     * filter.
     */
    public final BuListPage getFilteredList(final int offset, final String tag, final String profileId) {

        // Read defaults from config.
        final int pageSize;
        try {
            pageSize = settingsProvider.getDefaultBuListPageSize();
        }
        catch ( NumberFormatException e ) {
            throw new InvalidSettingError( "defaultBuListPageSize" );
        }

        return getFilteredList( offset, tag, profileId, pageSize );
    }

    /**
     * Differs from getList(offset, profileId, pageSize) only by setting the tag on the filter
     * before the request.
     */
    public final BuListPage getFilteredList(final int offset, final String tag, final String profileId, final int pageSize) {

        // Validate parameters, if any.
        UMListSearchFilter filter = new UMListSearchFilter.Builder()
                .offset(offset)
                .tag(tag)
                .limit(pageSize)
                .build();

        // Start to perform request
        BuListPage buListPage = null;

        ListWebService listWebService = webServiceFactory.getWebService(ListWebService.class);

        try {
            buListPage = (BuListPage) ResponseUtils.handleHttpError( listWebService.getFilteredList(filter.offset, filter.limit,
                    filter.tag, filter.includeBuProps).execute() ).body();

            if ( profileId != null ) {
                List<Subscription> profileSubscriptions = getSubscriptions(profileId);
                switchOn(buListPage, profileSubscriptions);
            }

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        return buListPage;

    }

    /**
     * Takes a filter already validated by its builder and reads no page size. Otherwise it behaves
     * like the other variants.
     */
    public final BuListPage getFilteredList(UMListSearchFilter filter, String profileId) {

        // Start to perform request
        BuListPage buListPage = null;

        ListWebService listWebService = webServiceFactory.getWebService(ListWebService.class);

        try {
            // The filter's offset, limit, tag and includeBuProps are sent exactly as the caller
            // built them.
            buListPage = (BuListPage) ResponseUtils.handleHttpError( listWebService.getFilteredList(filter.offset, filter.limit,
                    filter.tag, filter.includeBuProps).execute() ).body();

            if ( profileId != null ) {
                List<Subscription> profileSubscriptions = getSubscriptions(profileId);
                switchOn(buListPage, profileSubscriptions);
            }

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        return buListPage;
    }

    /**
     * Fetches one list by id with no subscription overlay. The result is null if the request fails
     * and handleException returns.
     */
    public final BuList getListById(String listId) {

        // Start to perform request

        ListWebService listWebService = webServiceFactory.getWebService(ListWebService.class);
        BuList buList = null;

        try {
            buList = (BuList) ResponseUtils.handleHttpError( listWebService.getListById(listId).execute() ).body();

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        return buList;
    }


}
