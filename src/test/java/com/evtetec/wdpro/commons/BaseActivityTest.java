/*
 * Runs a BaseActivity under Robolectric with an application whose CommonsComponent is a dynamic
 * proxy that hands out a test sign-in listener and a sticky event bus. The test follows the login
 * flow: a login-required navigation first starts a sign-in screen for result under REQUEST_SIGNIN.
 * The parked entry runs only when that result comes back OK while the listener is signed in; a
 * cancelled result starts nothing.
 */
package com.evtetec.wdpro.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;

import com.squareup.otto.StickyEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivityTest.App.class)
public class BaseActivityTest {

    /**
     * Sends a login-required entry to sign-in first, as the app's login listener does, and parks it
     * under REQUEST_SIGNIN.
     */
    static final class SignInListener implements Navigator.NavigationListener {
        boolean signedIn;

        @Override
        public boolean onNavigate(Navigator navigator, NavigationEntry<?> navigationEntry) {
            if (navigationEntry.isLoginRequired() && !signedIn) {
                // The entry is parked under REQUEST_SIGNIN as a string; the test expects
                // BaseActivity to run it under that same key when the sign-in result arrives.
                navigator.addPendingNavigation(BaseActivity.REQUEST_SIGNIN.toString(), navigationEntry);
                // The sign-in screen is an ACTION_VIEW intent started with the request code
                // REQUEST_SIGNIN, so its result returns to the activity under that code.
                IntentNavigationEntry.Builder builder = navigator.to(new Intent(Intent.ACTION_VIEW));
                builder.code = BaseActivity.REQUEST_SIGNIN;
                builder.navigate();
                return true;
            }
            return false;
        }
    }

    public static class App extends Application implements CommonsComponentProvider {
        final SignInListener listener = new SignInListener();
        final StickyEventBus bus = new StickyEventBus();

        @Override
        public CommonsComponent getCommonsComponent() {
            // A new proxy is built on each call, but the listener and bus are the App's own
            // fields, so every caller gets the same two objects. Any other component method
            // returns null.
            return (CommonsComponent) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] { CommonsComponent.class },
                    (proxy, method, args) -> method.getName().equals("getNavigationListener") ? listener
                            : method.getName().equals("getStickyEventBus") ? bus : null);
        }
    }

    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the base class's creation already runs under the
            // AppCompat theme.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    public static class ProfileActivity extends Activity {
    }

    @Test
    public void loginRequiredNavigationWaitsForASuccessfulSignIn() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        SignInListener listener = ((App) activity.getApplication()).listener;

        activity.navigate("", new IntentNavigationEntry.Builder(new Intent(activity, ProfileActivity.class))
                .withLoginCheck().build());
        // The shadow records the sign-in start in two queues: the for-result queue, read here, and
        // the started queue, which the next two lines drain.
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals(BaseActivity.REQUEST_SIGNIN.intValue(), signIn.requestCode);
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        // Only the sign-in intent was started; the profile entry stays parked.
        assertNull(shadow.getNextStartedActivity());

        // A cancelled sign-in starts nothing, so the parked entry does not run.
        shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        listener.signedIn = true;
        // With the listener now signed in, an OK result runs the parked entry, which gets past the
        // listener and starts ProfileActivity.
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertEquals(ProfileActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
