/*
 * Chooses the screen that follows the splash: the information retention disclaimer popup or
 * FinderActivity, depending on the last installed app version saved in shared preferences. Dagger
 * builds it with a context and the disclaimer helper. The preference is read through the helper's
 * context, while the inherited context field builds the intent. The data URI and extras of the
 * incoming splash intent are copied onto the chosen intent.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;
import com.evtetec.wdpro.park.FinderNavigationEntriesProviderImpl;
import com.evtetec.wdpro.park.activities.FinderActivity;

import javax.inject.Inject;

public final class DLPFinderNavigationEntriesProvider extends FinderNavigationEntriesProviderImpl {

    private final InformationRetentionDisclaimerHelper informationRetentionDisclaimerHelper;

    @Inject
    public DLPFinderNavigationEntriesProvider(final Context context,
                                              final InformationRetentionDisclaimerHelper informationRetentionDisclaimerHelper) {
        super(context);
        this.informationRetentionDisclaimerHelper = informationRetentionDisclaimerHelper;
    }

    @Override
    public IntentNavigationEntry getNavigationEntryFromSplash(final Intent data) {
        IntentNavigationEntry.Builder entryBuilder;

        // For example, a stored 4103 sends the user to the disclaimer popup, while 4104 or
        // anything above goes straight to FinderActivity.
        final int lastVersionInstalled = SharedPreferenceUtility.getInt(informationRetentionDisclaimerHelper.context,
                "ird_last_app_version_installed");
        // The disclaimer is shown when no version is stored yet or the stored one is older than 4104
        final boolean showDisclaimer = lastVersionInstalled == -1 || lastVersionInstalled < 4104;

        // context here is the field inherited from the base class, not the helper's context used
        // above; data must not be null, since its URI and extras are read.
        final Intent intent = new Intent(context,
                showDisclaimer ?
                        InformationRetentionDisclaimerPopupActivity.class : FinderActivity.class);
        // a deep link that opened the splash goes on to the screen that handles it
        intent.setData(data.getData()).putExtras(data);
        // The entry wraps just this intent, with no other builder options set.
        entryBuilder = new IntentNavigationEntry.Builder(intent);
        return entryBuilder.build();
    }
}
