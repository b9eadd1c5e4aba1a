/*
 * Turns screen targets into intent-based navigation entries using the injected context. Details
 * entries come from FinderDetailsActivity's intent factory, while splash routing picks between the
 * deep link dispatcher and the finder.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;

import javax.inject.Inject;

public class FinderNavigationEntriesProviderImpl implements FinderNavigationEntriesProvider {

    protected final Context context;

    @Inject
    public FinderNavigationEntriesProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public final IntentNavigationEntry getFacilityDetailsNavigationEntry(final FinderItem itemEntity,
                                                                         boolean showFacilitiesMap, FacilityFilter facilityFilter) {
        // Declared final, so subclasses reusing the protected context cannot change how detail
        // entries are built; the returned entry plays a SlidingUpAnimation.
        Intent intent = FinderDetailsActivity.createIntentForFacility(context, itemEntity, showFacilitiesMap, facilityFilter);
        return ((IntentNavigationEntry.Builder) new IntentNavigationEntry.Builder(intent).withAnimations(new SlidingUpAnimation())).build();
    }

    @Override
    public IntentNavigationEntry getNavigationEntryFromSplash(Intent source) {
        Intent intent;
        // A missing EXTRA_OPEN_DEEP_LINK counts as false, so an ordinary launch goes to
        // FinderActivity; the URI is copied only when present, so a flagged intent without data
        // still reaches the dispatcher, just with no data.
        if (source.getBooleanExtra("EXTRA_OPEN_DEEP_LINK", false)) {
            intent = new Intent(context, DeepLinkDispatcherActivity.class);
            if (source.getData() != null) {
                intent.setData(source.getData());
            }
        } else {
            intent = new Intent(context, FinderActivity.class);
        }
        // Unlike the details entry, this one sets no animation.
        return new IntentNavigationEntry.Builder(intent).build();
    }
}
