/*
 * Dagger component for the app, scoped @Singleton so singleton bindings are created once per
 * component. The inject methods fill the @Inject fields of the application, the disclaimer popup
 * activity and the disclaimer fragment. The getters expose the subcomponents that DLPApplication
 * caches on first use.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerFragment;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;

import javax.inject.Singleton;

@Singleton
public interface DLPComponent {

    void inject(DLPApplication dlpApplication);
    void inject(InformationRetentionDisclaimerPopupActivity informationRetentionDisclaimerPopupActivity);
    void inject(InformationRetentionDisclaimerFragment informationRetentionDisclaimerFragment);

    CommonsComponent getCommonsComponent();

    ParkLibComponent getParkLibComponent();

    ProfileComponent getProfileComponent();

    FacilityUIComponent getFacilityUIComponent();

    RefUnifyMessagingComponent getRefUnifyMessagingComponent();
}
