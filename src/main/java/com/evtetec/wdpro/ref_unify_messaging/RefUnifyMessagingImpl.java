/*
 * Sets up the messaging library once at construction and then manages which recipient lists the
 * device follows. The constructor fills the library's global holders (application context, client
 * secret provider, notification factory), registers activity lifecycle callbacks, and registers a
 * receiver for notification-click broadcasts. The subscription methods fetch lists by tag through
 * GuestManager and hand the results to callbacks that select a guest and sync its lists. The
 * personal path first unsubscribes every other known swid. The fetch, enable and disable methods
 * pass a future to UmUtils.unwrapResult and map BuList records to SubscriptionList.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;
import android.content.IntentFilter;

import com.evtetec.messaging.mobile.android.lib.hook.UmActivityLifecycleCallbacks;
import com.evtetec.messaging.mobile.android.lib.hook.UmClientSecretProviderHolder;
import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver;
import com.evtetec.wdpro.ref_unify_messaging.manager.ClientSecretProvider;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestListsSyncCallback;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.SettableFutureCallback;
import com.evtetec.wdpro.ref_unify_messaging.manager.SwidSubscribeCallback;
import com.evtetec.wdpro.ref_unify_messaging.manager.UnsubscribeJoinCallback;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.evtetec.wdpro.ref_unify_messaging.util.BuListToSubscriptionFunction;
import com.evtetec.wdpro.ref_unify_messaging.util.UmUtils;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope matters because the constructor registers a receiver and lifecycle callbacks on
 * the application, so each further instance would add another set.
 */
@Singleton
public final class RefUnifyMessagingImpl implements RefUnifyMessaging {

    /**
     * Used only to read string resources: the client id and secret, umPublicTag and umSwidTag.
     */
    private Context context;
    /**
     * Every fetch, guest selection and unsubscription goes through this manager, and its swids
     * collection is read to find the other guests on the device.
     */
    private GuestManager guestManager;

    @Override
    public RefUnifyMessaging noCache() {
        return null;
    }

    /**
     * The <code>PushNotificationBroadcastReceiver</code> is exported, and receives an
     * implicit Intent launched by the click of a push notification tray item.
     */
    @Inject
    public RefUnifyMessagingImpl(Context context,
                                 ConfigurationManager configurationManager,
                                 GuestManager guestManager,
                                 PushNotificationBroadcastReceiver.NotificationClickListener notificationClickListener) {
        this.context = context;
        this.guestManager = guestManager;

        // The client id and secret come from string resources and are wrapped in the
        // ClientSecretProvider handed to the library below.
        String umClientId = context.getString(R.string.umClientId);
        String umClientSecret = context.getString(R.string.umClientSecret);

        // The library holder gets the application from configurationManager, not the injected
        // context.
        UmContextHolder.setContext(configurationManager.application);

        // Populate the configuration singletons
        UmClientSecretProviderHolder.setProvider(new ClientSecretProvider(umClientId, umClientSecret));

        // Populate the default or customized Notification builder
        UmNotificationFactoryHolder.setFactory(configurationManager.notificationFactory);

        // this line is really import for lifecycle
        UmActivityLifecycleCallbacks umActivityLifecycleCallbacks = new UmActivityLifecycleCallbacks();
        // Registration on the application reports only activity events that happen after this
        // point, so activities started before construction are not seen.
        configurationManager.application.registerActivityLifecycleCallbacks(umActivityLifecycleCallbacks);

        // Declare implicit notification click Intent processing reciever
        PushNotificationBroadcastReceiver pushNotificationBroadcastReceiver =
          new PushNotificationBroadcastReceiver(notificationClickListener);

        // onReceive runs only for broadcasts whose action equals this string exactly.
        IntentFilter intentFilter = new IntentFilter(
          "com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED");
        // The permission is the package name plus a suffix, e.g. package "a.b" gives
        // "a.b.permission.PUSH_NOTIF_CLICKED", so only senders holding it can deliver. A null
        // handler runs onReceive on the main thread.
        configurationManager.application.registerReceiver(pushNotificationBroadcastReceiver, intentFilter,
          configurationManager.application.getPackageName() + ".permission.PUSH_NOTIF_CLICKED", null);
    }

    @Override
    public void subscribeToAllRecipientLists(final String language) {
        final String umPublicTag = context.getString(R.string.umPublicTag);
        subscribeToAllRecipientLists(language, umPublicTag);
    }

    @Override
    public void subscribeToAllRecipientLists(final String language, final String umPublicTag) {

        // add the default lists for global messages
        guestManager.fetchAllListDataAsync(null, umPublicTag,
          new Callback<List<BuList>>() {

              @Override
              public void onSuccess(List<BuList> result) {
                  // The external ids of the fetched lists are passed to GuestListsSyncCallback,
                  // which runs once the null guest has been selected.
                  guestManager.checkAndSelectGuestAsync(null,
                    new GuestListsSyncCallback(guestManager, UmUtils.buListsToExternalIdLists(result), language));

                  // With a null swid this call returns at its empty check, so only the public
                  // lists are handled here.
                  subscribeToSwidRecipientLists(null, language);
              }

              @Override
              public void onFailure(UmError ex) {
                  new StringBuilder("onFailure - fetchAllListDataAsync (umPublicTag) ")
                    .append(ex != null ? ex.getMessage() : "");
              }
          });
    }

    @Override
    public void subscribeToSwidRecipientLists(String swid) {
        // The language is null on this path and is passed that way to SwidSubscribeCallback.
        subscribeToSwidRecipientLists(swid, null);
    }
    
    public void subscribeToSwidRecipientLists(final String swid, final String language) {

        // A null or empty swid does nothing: no fetch and no callback.
        if (!Strings.isNullOrEmpty(swid)) {
            // we'll do the personal lists afterwards so we can unsubscribe from other guests.
            final String umSwidTag = context.getString(R.string.umSwidTag);
            guestManager.fetchAllListDataAsync(swid, umSwidTag,
              new Callback<List<BuList>>() {
                  @Override
                  public void onSuccess(List<BuList> result) {
                      List<String> externalIds = UmUtils.buListsToExternalIdLists(result);
                      GuestManager.ExecutionCallback subscribeCallback =
                        new SwidSubscribeCallback(guestManager, swid, externalIds, language);

                      // unsubscribe every other guest known on this device first
                      List<String> otherSwids = Lists.newArrayList(guestManager.swids);
                      otherSwids.remove(swid);
                      // With no other guest known, the subscription runs at once instead of
                      // waiting on unsubscriptions.
                      if (otherSwids.isEmpty()) {
                          subscribeCallback.completed();
                      } else {
                          for (String otherSwid : otherSwids) {
                              // Every UnsubscribeJoinCallback gets the same otherSwids list and
                              // the same subscribeCallback, so the personal subscription is tied
                              // to those unsubscriptions.
                              guestManager.unsubscribeGuest(otherSwid,
                                new UnsubscribeJoinCallback(guestManager, otherSwids, otherSwid, subscribeCallback));
                          }
                      }
                  }

                  @Override
                  public void onFailure(UmError ex) {
                      new StringBuilder("onFailure - fetchAllListDataAsync (umSwidTag) ")
                        .append(ex != null ? ex.getMessage() : "");
                  }
              });
        }
    }

    @Override
    public void unsubscribeSwid(String swid) {
        // The completion callback is empty, so callers get no signal when the unsubscription ends.
        guestManager.unsubscribeGuest(swid, new GuestManager.ExecutionCallback() {
            @Override
            public void completed() {

            }
        });
    }

    @Override
    public Collection<SubscriptionList> fetchAllListDataByTag(String swid, String tag) throws Exception {

        // The guest must be selected first, because the recursive fetch below takes no swid.
        guestManager.checkAndSelectGuest(swid);

        SettableFuture<BuListPage> future = SettableFuture.create();
        // The fetch starts at page 0 with an empty accumulator and completes the future with the
        // collected page.
        guestManager.fetchAllListDataRecursive(
          0,
          tag,
          true,
          new ArrayList<BuList>(),
          future);

        // Any exception from unwrapping propagates to the caller through the throws clause.
        BuListPage resultPage = UmUtils.unwrapResult(future);


        // do the model mapping
        return ImmutableList.copyOf(
          FluentIterable.from(resultPage.records)
            .transform(new BuListToSubscriptionFunction()));

    }

    @Override
    public SubscriptionList fetchListData(String swid, String listId) throws Exception {


        guestManager.checkAndSelectGuest(swid);
        // SettableFutureCallback turns the callback-based fetchListsById into a future.
        SettableFutureCallback<BuList> future = new SettableFutureCallback<>();
        guestManager.umListManager.fetchListsById(listId, future);


        BuList list = UmUtils.unwrapResult(future.getFuture());

        // do the model mapping
        return new BuListToSubscriptionFunction().apply(list);

    }

    @Override
    public void enableList(String swid, String listId) throws Exception {
        // The boolean passed to setListStatus chooses the state: true enables the list.
        UmUtils.unwrapResult(guestManager.setListStatus(swid, listId, true));
    }

    @Override
    public void disableList(String swid, String listId) throws Exception {
        UmUtils.unwrapResult(guestManager.setListStatus(swid, listId, false));
    }
}
