/*
 * Shows an About screen: onCreate reads a stored unlock flag and obtains the injected list of
 * legal entries, then onCreateView inflates the layout, fills in version and build text with one
 * spoken description, and adds a tappable link per legal entry. Every user action is passed to the
 * host activity through AboutCallback, which onAttach stores. Tapping the logo ten times sets and
 * saves the unlock flag. Once the flag is set, each logo tap opens the hidden settings through the
 * callback.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.park.ParkApplication;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public final class AboutFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and used by every click listener below.
     */
    private AboutCallback aboutCallback;
    @Inject
    @Named("AboutLegalEntries")
    List<LegalEntry> aboutLegalEntries;

    /**
     * Logo taps in this fragment instance. It starts at 0 on each new instance and is not saved,
     * so all ten taps must happen within one instance.
     */
    private short secretSettingsCount;
    /**
     * Loaded from the "secret_key" preference in onCreate, so an unlock stays in effect for later
     * instances.
     */
    private boolean isSecretSettingsUnlocked;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement AboutCallback.
        this.aboutCallback = (AboutCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which iterates aboutLegalEntries as filled by the injection on
        // the next line. The application must implement ParkLibComponentProvider for that cast to
        // succeed.
        isSecretSettingsUnlocked = SharedPreferenceUtility.getBoolean(getActivity(), "secret_key", false);
        ((ParkLibComponentProvider) getActivity().getApplication()).getParkLibComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aboutLayout = inflater.inflate(R.layout.fragment_about, container, false /*
                                                                                 * attach
                                                                                 */);
        Button emailUsButton = (Button) aboutLayout.findViewById(R.id.btn_email_us);
        emailUsButton.setTypeface(ResourcesCompat.getFont(getContext(), com.evtetec.wdpro.support.R.font.avenir_black),
                Typeface.BOLD);
        emailUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                aboutCallback.onNavigateToEmailUsFeedBack();
            }
        });

        View disneylandLogoImage = aboutLayout.findViewById(R.id.about_logo);
        disneylandLogoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ten taps on the logo unlock the secret settings, which then stay unlocked
                secretSettingsCount++;
                // Only the tenth tap matches. Taps 1 to 9 do nothing visible, tap 10 saves true
                // and, through the next check, calls the callback in the same click, and taps 11
                // onward only call the callback.
                if (secretSettingsCount == 10) {
                    isSecretSettingsUnlocked = true;
                    SharedPreferenceUtility.putBoolean(getActivity(), "secret_key", isSecretSettingsUnlocked);
                }
                // Also true from the very first tap when the preference was already saved as true.
                if (isSecretSettingsUnlocked) {
                    aboutCallback.onSecretSettingsClicked();
                }
            }
        });

        TextView buildNameTextView = (TextView) aboutLayout.findViewById(R.id.build_name);
        TextView versionNameTextView = (TextView) aboutLayout.findViewById(R.id.version_name);

        ParkApplication application = (ParkApplication) getActivity().getApplication();

        versionNameTextView.setText(application.appConfiguration.getAppVersionName());
        buildNameTextView.setText(application.appConfiguration.getAppBuildInfo());

        ContentDescriptionBuilder appVersionContentDescriptionbuilder = new ContentDescriptionBuilder(getContext())
                .append(R.string.about_app_name_trademark)
                .appendWithSeparator(R.string.about_version_name)
                .append(versionNameTextView.getText().toString())
                .appendWithSeparator(R.string.about_build_name)
                .append(buildNameTextView.getText().toString())
                .appendWithSeparator(R.string.about_copyright);

        View versionLayout = aboutLayout.findViewById(R.id.disneyland_version_layout);
        versionLayout.setContentDescription(appVersionContentDescriptionbuilder.toString());

        // Add a link for each legal entry
        LinearLayout aboutLegalElementsLinearLayout = (LinearLayout) aboutLayout.findViewById(R.id.about_legal_elements);

        for (final LegalEntry entry : aboutLegalEntries) {
            // Inflated against the container for its layout parameters but not attached, then
            // added explicitly by addView.
            TextView aboutLegalElementTextView = (TextView) inflater.inflate(R.layout.about_legal_element, aboutLegalElementsLinearLayout, false /* attach */);
            aboutLegalElementTextView.setText(entry.getTitleResourceId());
            aboutLegalElementTextView.setTypeface(ResourcesCompat.getFont(getContext(), com.evtetec.wdpro.support.R.font.avenir_black));
            aboutLegalElementsLinearLayout.addView(aboutLegalElementTextView);
            aboutLegalElementTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // entry is final, so each listener keeps the entry from its own loop pass.
                    aboutCallback.navigateToPrivacyAndLegalSubscreen(entry);
                }
            });
            // The title followed by the link string, so a screen reader announces the item as a
            // link.
            ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext()).append(entry.getTitleResourceId()).appendWithSeparator(R.string.link_accessibility);
            aboutLegalElementTextView.setContentDescription(builder.toString());
        }

        return aboutLayout;
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    /**
     * Implemented by the host activity. The fragment only forwards taps and performs no navigation
     * itself.
     */
    public interface AboutCallback {

        void navigateToPrivacyAndLegalSubscreen(LegalEntry entry);

        void onNavigateToEmailUsFeedBack();

        void onSecretSettingsClicked();
    }
}
