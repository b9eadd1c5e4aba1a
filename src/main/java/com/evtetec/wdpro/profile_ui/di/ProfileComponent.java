/*
 * Declares the profile UI's Dagger-style component. Each inject overload fills the @Inject members
 * of one fragment type, and the two getters hand out the profile plugin provider and profile
 * manager to code that is not itself injected. A fragment must call its overload before it reads
 * any injected field, because nothing is set until that call runs.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.CommunicationPrefsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ContactEditFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment;

import javax.inject.Singleton;

@Singleton
public interface ProfileComponent {

    void inject(ProfileViewFragment magicMobileBFragment);

    void inject(ContactEditFragment fragment);

    void inject(PersonalInfoFragment fragment);

    void inject(IncrementalRegistrationFragment fragment);

    void inject(RegistrationFragment fragment);

    void inject(AddEditPaymentFragment fragment);

    void inject(PaymentMethodsInformationFragment fragment);

    void inject(AvatarSelectorFragment fragment);

    void inject(MembershipsAndPassesFragment fragment);

    void inject(CommunicationPrefsFragment fragment);
    void inject(NotificationPreferencesFragment fragment);

    /**
     * Hands out the ProfilePluginProvider without needing a target class to inject into.
     */
    ProfilePluginProvider getProfilePluginProvider();

    ProfileManager getProfileManager();
}
