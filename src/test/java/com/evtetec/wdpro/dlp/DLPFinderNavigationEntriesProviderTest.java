/*
 * Tests the splash routing of DLPFinderNavigationEntriesProvider on a plain Application, so none
 * of the app's own startup runs. The disclaimer helper gets analytics and crash helpers built on
 * idle proxies. firstScreen reads the screen class that the provider targets for an empty splash
 * intent, and the disclaimer state stored through the helper decides that target.
 */
package com.evtetec.wdpro.dlp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;
import com.evtetec.wdpro.park.activities.FinderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DLPFinderNavigationEntriesProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T idle(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    @Test
    public void theSplashOpensTheDisclaimerUntilItIsAnsweredOnThisVersion() {
        InformationRetentionDisclaimerHelper helper = new InformationRetentionDisclaimerHelper(context,
                new FlaggableAnalyticsHelper(context, idle(AnalyticsHelper.class)),
                new FlaggableCrashHelper(context, idle(CrashHelper.class)));
        DLPFinderNavigationEntriesProvider provider = new DLPFinderNavigationEntriesProvider(context, helper);

        // With nothing stored, the provider sends the splash to the disclaimer.
        assertEquals(InformationRetentionDisclaimerPopupActivity.class.getName(), firstScreen(provider));
        // answered on an older version
        SharedPreferenceUtility.putInt(context, "ird_last_app_version_installed", 4103);
        // A stored last-installed version alone, without a disclaimer state, still leaves the
        // splash routed to the disclaimer.
        assertEquals(InformationRetentionDisclaimerPopupActivity.class.getName(), firstScreen(provider));

        // Storing a state through the helper, even false, is what lets the splash go to the
        // finder.
        helper.setInformationRetentionDisclaimerState(false);
        assertEquals(FinderActivity.class.getName(), firstScreen(provider));
    }

    private static String firstScreen(DLPFinderNavigationEntriesProvider provider) {
        // target is the intent the provider chose, and its component names the screen class.
        return provider.getNavigationEntryFromSplash(new Intent()).target.getComponent().getClassName();
    }
}
