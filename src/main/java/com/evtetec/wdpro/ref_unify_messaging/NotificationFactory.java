package com.evtetec.wdpro.ref_unify_messaging;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactory;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.model.NotificationData;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Records each received push, then puts it in the drawer or opens the popup, depending on the
 * target user and whether the app is in the foreground.
 */
public final class NotificationFactory extends UmNotificationFactory {

    /**
     * Leaves analyticsHelper and swidProvider unset; only the injected constructor supplies them.
     */
    protected NotificationFactory() {
        super();
    }

    @Inject
    public NotificationFactory(RefUnifyMessagingConfig refUnifyMessagingConfig, AnalyticsHelper analyticsHelper) {
        super();
        this.swidProvider = refUnifyMessagingConfig.swidProvider;

        this.analyticsHelper = analyticsHelper;
    }

    /**
     * Minimum big-picture size in pixels: 256 x 128 dp at system density, computed once at class
     * load. At density 2.0 that is 512 x 256 px.
     */
    private static final int NOTIFICATION_BIG_PICTURE_MIN_WIDTH = (int) (256 * Resources.getSystem()
            .getDisplayMetrics().density);
    private static final int NOTIFICATION_BIG_PICTURE_MIN_HEIGHT = (int) (128 * Resources.getSystem().getDisplayMetrics().density);

    private AnalyticsHelper analyticsHelper;

    private RefUnifyMessagingConfig.SwidProvider swidProvider;

    /**
     * Tracks the received push and either shows it in the notification drawer or opens the push notification popup.
     *
     * @param context
     *            the {@code Context} used for building the notification
     * @param nBuilder
     *            contains the notification configuration
     * @param gcmBundle
     *            the payload of the push notification
     */
    @Override
    public void buildNotification(Context context, NotificationCompat.Builder nBuilder, Bundle gcmBundle) {
        final PushNotificationData pnData = new PushNotificationData(gcmBundle);
        analyticsHelper.addPendingTrackAction("PushMessageSent",
                Maps.immutableEntry("pushmessage", "1"),
                Maps.immutableEntry("alert.message", pnData.getMessage()),
                Maps.immutableEntry("alert.title", pnData.getTitle()),
                Maps.immutableEntry("feature", pnData.feature)
                );
        
        // If destination swid is empty show notification for NON register users and logged in user
        // If destination swid is NOT empty show only for the same user that is loggedIn
        if (TextUtils.isEmpty(pnData.swid)) {
            // Show in the drawer when the app is in the background.
            boolean showOnDrawer = !RefMessagingLifecycleCallbacks.isAppInForeGround();  
            // In the foreground, the deciding activity is the top activity of the most recent task in the
            // list whose base activity belongs to this app. The list is capped at 100 tasks.
            if (!showOnDrawer) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(100);
                ComponentName componentInfo = null;
                for (ActivityManager.RunningTaskInfo aT : taskInfo) {

                    String baseClass = aT.baseActivity.getPackageName();
                    String packageName = context.getPackageName();
                    // Tasks from other packages keep the previous value, so the first matching task
                    // in list order (the most recent) wins.
                    componentInfo = (componentInfo == null && packageName.equals(baseClass)) ? aT.topActivity : componentInfo;
                }
                // If activity running is push notification popup activity we show in the drawer
                showOnDrawer = componentInfo == null
                        || PushNotificationPopupActivity.class.getName().equals(componentInfo.getClassName());
            }

            if (showOnDrawer) {
                createNotificationOnDrawer(context, nBuilder, pnData);
            } else {
                final Intent pushNotificationPopupIntent = new Intent(context, PushNotificationPopupActivity.class);
                pushNotificationPopupIntent.putExtra(
                        "com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData",
                        pnData);
                // NEW_TASK is needed because the given context may not be an activity.
                pushNotificationPopupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(pushNotificationPopupIntent);
            }
        } else if (swidProvider != null && pnData.swid.equals(swidProvider.getLoggedInSwid())) {
            createNotificationOnDrawer(context, nBuilder, pnData);
        }
    }

    private static void createNotificationOnDrawer(final Context context, final NotificationCompat.Builder nBuilder,
            final NotificationData nData) {
    	
        // Starts with no defaults and ORs in each flag the payload enables. For example, lights
        // plus sound gives DEFAULT_LIGHTS | DEFAULT_SOUND.
        int defaults = 0;

        if (nData.isLights()) {
            defaults = defaults | Notification.DEFAULT_LIGHTS;
        }
        if (nData.isVibrate()) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (nData.isSound()) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }

        String imageURL = nData.getImageURL();

        // Check if the imageUrl is present and is valid, only then show the big picture too
        if (!Strings.isNullOrEmpty(imageURL) && URLUtil.isValidUrl(imageURL)) {
        	
            // TODO: the image is loaded synchronously
            try {
                // The same bitmap serves as both the large icon and the big picture. On
                // IOException neither is set.
                Bitmap bitmap = getBitmapFromURL(imageURL, context);
                NotificationCompat.Style styleBuild = createStyle(nData, bitmap);
                nBuilder.setLargeIcon(bitmap);
                nBuilder.setStyle(styleBuild);
            } catch (IOException e) {
                new StringBuilder("<< Failing getting the Image: ").append(e.getMessage());
                nBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(nData.getMessage()));
            }
        } else {
        	
            // Without a usable image, BigTextStyle lets the full message show when the
            // notification is expanded.
            nBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(nData.getMessage()));
        }

        // API 21 and later use a separate notification icon; older versions use the launcher icon.
        int resIcon = (Build.VERSION.SDK_INT >= 21) ? R.drawable.ic_notification : R.drawable.ic_launcher;
        nBuilder.setSmallIcon(resIcon).setContentTitle(nData.getTitle()).setContentText(nData.getMessage())
                .setAutoCancel(true);

        // High priority lets the notification show as heads-up and orders it in the status bar.
        nBuilder.setPriority(Notification.PRIORITY_HIGH);
        // Replaces any defaults already on the builder with the flags built above.
        nBuilder.setDefaults(defaults);
    }

    private static NotificationCompat.Style createStyle(final NotificationData nData, final Bitmap bitmap) {
        NotificationCompat.BigPictureStyle bigPictureStyleBuild = new NotificationCompat.BigPictureStyle();
        bigPictureStyleBuild.bigPicture(bitmap).setSummaryText(nData.getMessage());
        return bigPictureStyleBuild;
    }

    /**
     * Uses Picasso's blocking get(), so it must run off the main thread.
     */
    private static Bitmap getBitmapFromURL(final String imageURL, final Context context) throws IOException {
        RequestCreator requestCreator = Picasso.with(context).load(imageURL);
        Bitmap bitmap = requestCreator.get();
        // Scale large bitmaps down toward the minimum big picture size
        int dpForWidth = Math.min(bitmap.getWidth() / NOTIFICATION_BIG_PICTURE_MIN_WIDTH,
                bitmap.getHeight() / NOTIFICATION_BIG_PICTURE_MIN_HEIGHT);
        // The factor is the whole-number ratio of the tighter side. At density 2.0, a 2000 x 1000
        // image gives min(3, 3) = 3 and is scaled to 666 x 333. A factor of 0 or 1 leaves the
        // image as loaded, which keeps the aspect ratio.
        if (dpForWidth > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / dpForWidth, bitmap.getHeight() / dpForWidth,
                    true);
        }
        return bitmap;
    }
}
