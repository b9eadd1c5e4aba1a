package com.evtetec.wdpro.dlp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.webService.authz.AuthZTokenProvider;
import com.evtetec.messaging.mobile.android.lib.webService.authz.CurrentTokenHolder;
import com.evtetec.messaging.mobile.android.lib.webService.session.TokenProviders;
import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;
import com.evtetec.wdpro.support.dialog.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The app as its user starts it: the stand-in server on the port of the environment that
 * default_config.json selects, the manifest's launcher activity and the screens it opens. A test
 * class that extends it has one stand-in server for its tests.
 */
public class LaunchedApp {

    /** The stand-in server of the test class that extends this one. */
    protected static StubServer server;

    protected LaunchedApp() {
    }

    @BeforeClass
    public static void serveTheClass() throws IOException {
        server = serve();
    }

    @AfterClass
    public static void stopTheClass() {
        server.stop();
    }

    /** For a test class whose tests each need a stand-in that has kept nothing from the last test. */
    protected static void serveAnew() throws IOException {
        server.stop();
        server = serve();
    }

    /** A banner that a test leaves shown stays the current one for the next. */
    @After
    public void dismissBanner() {
        Banner.dismissCurrentBanner();
    }

    /** Activities that earlier tests left started still count as the app in the foreground: uncounts them. */
    public static void leaveForeground() {
        while (RefMessagingLifecycleCallbacks.isAppInForeGround()) {
            new RefMessagingLifecycleCallbacks(null).onActivityStopped(null);
        }
    }

    /** A new server; the library's token provider, which outlives each app, forgets the tokens of the last. */
    public static StubServer serve() throws IOException {
        forgetTokens();
        return StubServer.start(18080);
    }

    /** The provider and its token holder, which the library's beans keep too (else its next calls answer 401). */
    public static void forgetTokens() {
        BeansContainer.getInstance().beans.remove(AuthZTokenProvider.class);
        BeansContainer.getInstance().beans.remove(CurrentTokenHolder.class);
        forget(TokenProviders.class, "tokenProvider");
    }

    /** The facility database helper that an earlier test's app left in its static field would hold that one's file: forgets it. */
    public static void forgetDatabase() {
        forget(DisneySqliteOpenHelper.class, "mInstance");
    }

    /** Empties a static field that outlives each test's app. */
    public static void forget(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown text view under view that reads text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Launches the launcher activity and follows the screens it opens; returns the last. */
    public static Activity launch() {
        forgetDatabase();
        Application application = RuntimeEnvironment.getApplication();
        return follow(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /**
     * The main screen as a user first reaches it: the launcher, the disclaimer accepted, the
     * finder opened; the tutorial it starts on the first run is left unopened.
     */
    public static FinderActivity finder() {
        Activity disclaimer = launch();
        disclaimer.findViewById(R.id.btn_thanks).performClick();
        FinderActivity finder = (FinderActivity) open(shadowOf(disclaimer).getNextStartedActivity());
        shadowOf(finder).getNextStartedActivity();
        return finder;
    }

    /** Starts the intent's activity, then each activity the one before starts; returns the last. */
    public static Activity follow(Intent intent) {
        Activity activity = null;
        while (intent != null) {
            activity = open(intent);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Idles the main looper until the condition holds (the app's calls run in the background). */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.call());
    }

    /** Starts the intent's activity and lets its screen settle. */
    public static Activity open(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
