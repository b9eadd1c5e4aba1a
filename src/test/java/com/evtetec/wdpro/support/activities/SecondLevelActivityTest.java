/*
 * Checks that SecondLevelActivity shows the fragment named in its pending navigation extra. After
 * recreation it still holds only one fragment, and its pull-down bar finishes it with an exit
 * animation and one tracked action. The test application supplies the commons component as
 * reflective proxies, which records tracked actions and shares one event bus.
 */
package com.evtetec.wdpro.support.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.support.R;

import com.squareup.otto.StickyEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A panel screen opened with a fragment entry shows that fragment once and closes on its pull-down
 * bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SecondLevelActivityTest.App.class)
public class SecondLevelActivityTest {

    /**
     * Serves the commons component from dynamic proxies. Any method other than the two handled
     * returns null, so a method with a primitive return type would fail when called.
     */
    public static class App extends Application implements CommonsComponentProvider {
        final List<String> actions = new ArrayList<>();
        final StickyEventBus bus = new StickyEventBus();

        @Override
        public CommonsComponent getCommonsComponent() {
            // A new proxy is built on each call, but each one records into the application's
            // single actions list. Only trackAction is recorded, by its first argument.
            final AnalyticsHelper analytics = (AnalyticsHelper) Proxy.newProxyInstance(getClassLoader(),
                    new Class<?>[] { AnalyticsHelper.class }, (proxy, method, args) -> {
                        if (method.getName().equals("trackAction")) {
                            actions.add((String) args[0]);
                        }
                        return null;
                    });
            return (CommonsComponent) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] { CommonsComponent.class },
                    (proxy, method, args) -> method.getName().equals("getAnalyticsHelper") ? analytics
                            : method.getName().equals("getStickyEventBus") ? bus : null);
        }
    }

    /**
     * The AppCompat theme is set before super.onCreate because the activity's views are built
     * inside it.
     */
    public static class Panel extends SecondLevelActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Content extends Fragment {
    }

    @Test
    public void hostsItsFragmentEntryOnceAndClosesOnPullDown() {
        FragmentNavigationEntry entry = new FragmentNavigationEntry.Builder(new Content())
                .withContainerId(R.id.fragment_container).build();
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("SecondLevelActivity.PendingNavigation", entry);
        ActivityController<Panel> controller = Robolectric.buildActivity(Panel.class, intent).setup();

        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof Content);

        // Recreation must not add the entry's fragment again, so the restored one stays the only
        // fragment.
        controller.recreate();
        Panel panel = controller.get();
        assertEquals(1, panel.getSupportFragmentManager().getFragments().size());

        panel.pullDownView.performClick();
        assertTrue(panel.isFinishing());
        assertEquals(R.anim.pull_down_to_bottom, shadowOf(panel).getPendingTransitionExitAnimationResourceId());
        // The application outlives the recreated activity, so this list holds the actions from
        // both activity instances. Exactly one entry means the dismissal was tracked once.
        assertEquals(List.of("Dismiss"), ((App) panel.getApplication()).actions);
    }
}
