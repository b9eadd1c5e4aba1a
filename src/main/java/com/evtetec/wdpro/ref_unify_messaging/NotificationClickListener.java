/*
 * Handles a tap on a push notification by first queuing an analytics action that carries the
 * notification title, then testing the deep link against a pattern built from two scheme
 * resources. A matching link is opened as a VIEW intent in a fresh task, with the notification
 * data attached. Any other case starts the configured entry activity with the popup activity
 * stacked on top, carrying the same data. The class is a singleton, so one instance and its
 * context serve every click.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity;
import com.google.common.collect.Maps;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationClickListener implements PushNotificationBroadcastReceiver.NotificationClickListener {

    private final Context context;

    /**
     * Copied once from the config at construction; it serves both as the back-stack parent and as
     * the first activity started when the link does not match.
     */
    private final Class<? extends Activity> entryPointActivity;

    private AnalyticsHelper analyticsHelper;

    @Inject
    public NotificationClickListener(final Context context, final RefUnifyMessagingConfig refUnifyMessagingConfig,
            final AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        entryPointActivity = refUnifyMessagingConfig.entryPointActivity;
    }

    @Override
    public void onNotificationClicked(PushNotificationData pushNotificationData) {
        final String deeplinkUrl = pushNotificationData.deeplinkUrl;
        // Stays false when the URL is null, which sends the click down the popup path.
        boolean isValidUri = false;
        analyticsHelper.addPendingTrackAction("PushMessage", Maps.immutableEntry(
                "alert.message", pushNotificationData.getTitle()));
        if (deeplinkUrl != null) {
            final String deepLinkScheme = context.getResources().getString(R.string.deeplink_schema);
            final String pushNotificationDeeplinkSchema = context.getResources().getString(
                    R.string.push_notification_deeplink_schema);
            // The regex resource is a format string that takes both schemes as its arguments.
            String twoSchemaStr = context.getResources().getString(R.string.two_scheme_regex, deepLinkScheme,
                    pushNotificationDeeplinkSchema);
            Pattern pattern = Pattern.compile(twoSchemaStr);
            Matcher matcher = pattern.matcher(deeplinkUrl);
            // find() accepts a match anywhere in the URL, not only at its start.
            isValidUri = matcher.find();
        }
        if (isValidUri) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pushNotificationData.deeplinkUrl));
            intent.putExtra("push_notification_data", pushNotificationData);
            // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK empties the
            // target's existing task so the link opens fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            final Intent mainActivityIntent = new Intent(context, entryPointActivity);
            final Intent pushNotificationPopupIntent = new Intent(context, PushNotificationPopupActivity.class);
            pushNotificationPopupIntent.putExtra(
                    "com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData",
                    pushNotificationData);
            // Gives back navigation: the entry activity's parent stack comes first, then the entry
            // activity, then the popup on top, all started together.
            final TaskStackBuilder tsb = TaskStackBuilder.create(context);
            tsb.addParentStack(entryPointActivity);
            tsb.addNextIntent(mainActivityIntent);
            tsb.addNextIntent(pushNotificationPopupIntent);
            tsb.startActivities();
        }
        
    }

}
