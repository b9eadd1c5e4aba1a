/*
 * Checks that one choice made through InformationRetentionDisclaimerHelper switches the analytics
 * and crash wrappers together, and that a refusal survives into wrappers built later. The wrapped
 * helpers are reflection proxies that all append method names to the shared calls list, so one
 * ordered list shows what passed through each wrapper. The test builds the wrappers, then the
 * helper over them, and then flips the choice. After each flip it checks both the recorded calls
 * and the stored preferences.
 */
package com.evtetec.wdpro.dlp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InformationRetentionDisclaimerHelperTest {

    /**
     * Robolectric's application context: the preferences written through it stay for the whole
     * test, and the wrappers built later read them.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every proxy that recording creates, so calls from the analytics and crash helpers
     * land interleaved in the order they were made.
     */
    private final List<String> calls = new ArrayList<>();

    /** A helper of the given type that records the names of the methods called on it. */
    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        // Boolean methods answer true, so any check a wrapper makes on its wrapped helper reads as
        // yes; every other method answers null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getReturnType() == boolean.class ? true : null;
        });
    }

    @Test
    public void theChoiceSwitchesAnalyticsAndCrashReportingTogetherAndOutlivesTheStart() {
        FlaggableAnalyticsHelper analytics = new FlaggableAnalyticsHelper(context, recording(AnalyticsHelper.class));
        FlaggableCrashHelper crashes = new FlaggableCrashHelper(context, recording(CrashHelper.class));
        InformationRetentionDisclaimerHelper helper = new InformationRetentionDisclaimerHelper(context, analytics, crashes);

        // The two shutDown entries come from this call alone: the track and log calls that follow
        // it record nothing.
        helper.setInformationRetentionDisclaimerState(false);
        analytics.trackAction("IRD_OptOut");
        crashes.logHandledException(new RuntimeException());
        // both wrapped helpers are stopped, and nothing else reaches them
        assertEquals("[shutDown, shutDown]", calls.toString());
        // stored for the launch routing and the disclaimer screen
        assertEquals(4104, SharedPreferenceUtility.getInt(context, "ird_last_app_version_installed"));
        assertFalse(SharedPreferenceUtility.getBoolean(context, "information_retention_disclaimer", true));

        // the next start keeps the refusal
        calls.clear();
        // Fresh wrappers over fresh recorders. Since nothing is recorded, they must take the
        // refusal from the stored preference.
        new FlaggableAnalyticsHelper(context, recording(AnalyticsHelper.class)).trackAction("Launch");
        new FlaggableCrashHelper(context, recording(CrashHelper.class)).sendBreadcrumb("Launch");
        assertTrue(calls.toString(), calls.isEmpty());

        // Opting in records no call of its own: the list holds only the two forwarded calls that
        // follow.
        helper.setInformationRetentionDisclaimerState(true);
        analytics.trackAction("IRD_OptIn");
        crashes.logHandledException(new RuntimeException());
        assertEquals("[trackAction, logHandledException]", calls.toString());
        // The default passed is false, so reading true shows the opt-in was written.
        assertTrue(SharedPreferenceUtility.getBoolean(context, "information_retention_disclaimer", false));
    }
}
