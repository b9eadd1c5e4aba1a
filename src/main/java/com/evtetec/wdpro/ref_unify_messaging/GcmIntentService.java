package com.evtetec.wdpro.ref_unify_messaging;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.gcm.GcmBroadcastReceiver;
import com.evtetec.messaging.mobile.android.lib.gcm.UmPushParser;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.messaging.mobile.android.lib.model.errors.BadBroadcastFormatError;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Service used for receiving GCM messages. When a message is received this service will create and display a
 * {@link android.app.Notification} so as to post the message to the user.
 */
public class GcmIntentService extends IntentService {

    @Inject
    protected RefUnifyMessagingConfig refUnifyMessagingConfig;

    private AnalyticsService analyticsService;

    /**
     * Broadcast ids this service instance has already handled. A repeated id is still counted in
     * analytics but is not shown again.
     */
    private final Set<Integer> receivedNotifications = new HashSet<Integer>();

    /** Creates a {@code GcmIntentService}. */
    public GcmIntentService() {
        super("GcmIntentService");        
        // Taken from BeansContainer once at construction, before onCreate runs injection.
        analyticsService = BeansContainer.getInstance().getAnalyticsService();
    }

    @Override
    public void onCreate() {
        // Injection follows super.onCreate(). The application context must implement
        // RefUnifyMessagingComponentProvider or this cast throws ClassCastException.
        super.onCreate();
        ((RefUnifyMessagingComponentProvider) getApplicationContext()).getRefUnifyMessagingComponent().inject(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = GoogleCloudMessaging.getMessageType(intent);

        // Only plain messages are handled; other message types go straight to releasing the wake
        // lock.
        if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            Bundle extras = intent.getExtras();
            String umPayload = extras.getString("um");
            try {
                // A malformed "um" payload throws BadBroadcastFormatError, which skips tracking
                // and display for this message.
                int broadcastId = UmPushParser.getBroadcastId(umPayload);

                // Register broadcast received with Analytics
                analyticsService.registerBroadcast(broadcastId);

                boolean alreadyReceived;
                // The check and the add run under one lock, so two deliveries of the same id
                // cannot both pass as new.
                synchronized (receivedNotifications) {
                    // If it's already been received, ignore, otherwise, store the broadcastID so next time it's ignored
                    alreadyReceived = receivedNotifications.contains(broadcastId);
                    if (!alreadyReceived) {
                        receivedNotifications.add(broadcastId);
                    }
                }

                if (!alreadyReceived) {
                    // A missing "feature" extra counts as not silent, so the message is shown.
                    // "SILENT" is matched ignoring case.
                    String filter = extras.getString("feature", "");
                    if (!"SILENT".equalsIgnoreCase(filter)) {
                        Notification notification = UmNotificationFactoryHolder.getFactory().createNotification(this,
                                broadcastId, extras);
                        NotificationManager nvm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The broadcast id doubles as the notification id, so a later post with
                        // the same id replaces the earlier one.
                        nvm.notify(broadcastId, notification);
                    } else if (refUnifyMessagingConfig != null) {
                        for (Map.Entry<String, Object> action : refUnifyMessagingConfig.silentActions.entrySet()) {
                            if (action.getKey().equalsIgnoreCase(extras.getString("type", ""))) {
                            	//TODO perform action
                            }
                        }
                    }
                }

            } catch (BadBroadcastFormatError e) {
                // TODO: handle exception
            }
        }
        // Reached on every path that ends normally, including other message types and bad
        // payloads. It releases the wake lock held for this intent by the wakeful receiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
