/*
 * Shows the profile landing list: a RecyclerView whose first row holds the user's avatar and full
 * name, followed by text rows that open the other profile screens. onActivityCreated reads the
 * signed-in user's minimum profile, picks the full or child-filtered row list and builds the
 * adapter. onResume rereads the profile and refreshes the avatar row, so it relies on the adapter
 * already existing. Row clicks go through two listeners that share the isAnyRowClicked flag,
 * record an analytics action and ask the host activity, through OnProfileViewListener, to open the
 * chosen screen. With no signed-in profile, either step logs the user out instead.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.ProfileAvatarRowDelegateAdapter;
import com.evtetec.wdpro.profile_ui.adapters.ProfileLandingMainAdapter;
import com.evtetec.wdpro.profile_ui.adapters.TitleAndIconDelegateAdapter;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.model.ProfileLandingRows;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.widget.LineDividerItemDecoration;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public final class ProfileViewFragment extends ProfileBaseFragment {
   /**
    * Set by the first row click and cleared in onResume, so repeated taps before the next screen
    * opens are ignored; both click listeners share it.
    */
   private boolean isAnyRowClicked;
   private View profileView;
   /**
    * Host activity, set in onAttach and cleared in onDetach.
    */
   private OnProfileViewListener profileLandingListener;
   /**
    * Created in onActivityCreated only when a profile exists; onResume updates its avatarRowItem
    * in place.
    */
   private ProfileLandingMainAdapter profileLandingAdapter;
   private RecyclerView profileLandingRecyclerView;
   /**
    * Latest user data cast from authenticationManager.getUserData(); null means nobody is signed
    * in.
    */
   private UserMinimumProfile minimumProfile;
   /**
    * Filled by the component injection in onCreate.
    */
   @Inject
   protected ProfileConfiguration profileConfiguration;

   /**
    * Avatar row click: opens the avatar selector at most once per resume.
    */
   private ProfileAvatarRowDelegateAdapter.OnProfileAvatarRowClickListener onAvatarRowClickListener = new ProfileAvatarRowDelegateAdapter.OnProfileAvatarRowClickListener() {
      public final void onRowClicked() {
         if (!isAnyRowClicked) {
            isAnyRowClicked = true;
            analyticsHelper.trackAction("EditCharacter", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
            profileLandingListener.showAvatarSelectorEditView();
         }

      }
   };
   private TitleAndIconDelegateAdapter.OnProfileLandingTextRowClickListener onTextRowClickListener = new TitleAndIconDelegateAdapter.OnProfileLandingTextRowClickListener() {
      public final void onRowClicked(ProfileLandingRowItem profileLandingRow) {
         if (!isAnyRowClicked) {
            isAnyRowClicked = true;
            // actionType picks the screen. A value with no case still sets the flag, so later
            // clicks stay blocked until the next onResume.
            switch(profileLandingRow.actionType) {
            case 0:
               analyticsHelper.trackAction("EditPersonalInfo", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               profileLandingListener.showPersonalInfoView();
               break;
            case 1:
               analyticsHelper.trackAction("EditAccountSettings", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               profileLandingListener.showAccountSettingsView();
               break;
            case 2:
               analyticsHelper.trackAction("MagicBandsandCards", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               OnProfileViewListener listener = profileLandingListener;
               break;
            case 3:
               // This row opens the contact editor without tracking an analytics action.
               profileLandingListener.showContactEditView();
               break;
            case 4:
               analyticsHelper.trackAction("EditCommunicationPref", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               profileLandingListener.showCommunicationPreferencesEditView();
               break;
            case 5:
               analyticsHelper.trackAction("PaymentMethod", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               profileLandingListener.showPaymentMethodsInformationView();
               break;
            case 6:
               analyticsHelper.trackAction("MembershipsAndPasses", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               profileLandingListener.showMembershipsAndPasses();
               break;
            case 7:
               analyticsHelper.trackAction("MobileDeviceNotifications", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
               profileLandingListener.showPushNotificationPreferences();
            }
         }

      }
   };

   /**
    * Takes no arguments; all data comes from authenticationManager during the lifecycle callbacks.
    */
   public static ProfileViewFragment newInstance() {
      return new ProfileViewFragment();
   }

   /**
    * Injection needs the application to implement ProfileUIComponentProvider; otherwise the cast
    * throws ClassCastException.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ((ProfileUIComponentProvider)this.getActivity().getApplication()).getProfileUiComponent().inject(this);
   }

   public void onResume() {
      super.onResume();
      this.isAnyRowClicked = false;
      // Dismisses any banner still showing when the landing screen comes back.
      Banner.dismissCurrentBanner();
      // Rereads the profile so changes made while the fragment was paused show up in the avatar
      // row.
      this.minimumProfile = (UserMinimumProfile)this.authenticationManager.getUserData();
      if (this.minimumProfile != null) {
         String avatarURL = null;
         String avatarName = null;
         if (this.minimumProfile.getAvatar() != null) {
            // An empty image URL or avatar name becomes null, so the row sees only one form of
            // absent value.
            avatarURL = TextUtils.isEmpty(this.minimumProfile.getAvatar().getImageAvatar()) ? null : this.minimumProfile.getAvatar().getImageAvatar();
            avatarName = TextUtils.isEmpty(this.minimumProfile.getAvatar().getName()) ? null : this.minimumProfile.getAvatar().getName();
         }

         // The visible name is built from the whole profile. The content description is built
         // separately below from the same parts, with the title and suffix replaced by their
         // accessibility forms.
         String userFullName = ProfileUtils.getUserFullName(this.minimumProfile, this.getContext());
         UserMinimumProfile profile = this.minimumProfile;
         Context context = this.getContext();
         String title = profile.getTitle();
         String firstName = profile.getFirstName();
         String middleName = profile.getMiddleName();
         String lastName = profile.getLastName();
         String suffix = profile.getSuffix();
         String acccessibilityTitle = null;
         // Title and suffix are converted only when present; otherwise null is passed in their
         // place, so a profile with no suffix passes null as the suffix argument.
         if (!Strings.isNullOrEmpty(title)) {
            // Passes the display titles array together with its accessibility counterpart to get
            // the spoken form of the title.
            acccessibilityTitle = ProfileUtils.getHomologousStringForAccessibility(title, context.getResources().getStringArray(R.array.titles), context.getResources().getStringArray(R.array.accessibility_titles));
         }

         String acccessibilitySuffix = null;
         if (!Strings.isNullOrEmpty(suffix)) {
            acccessibilitySuffix = ProfileUtils.getHomologousStringForAccessibility(suffix, context.getResources().getStringArray(R.array.suffix), context.getResources().getStringArray(R.array.accessibility_suffix));
         }

         String userFullNameContentDescription = ProfileUtils.getUserFullName(acccessibilityTitle, firstName, middleName, lastName, acccessibilitySuffix, context);
         // Changes the adapter's avatar item in place and then notifies only position 0, so the
         // text rows are not rebound.
         this.profileLandingAdapter.avatarRowItem.userFullName = userFullName;
         this.profileLandingAdapter.avatarRowItem.userFullNameContentDescription = userFullNameContentDescription;
         this.profileLandingAdapter.avatarRowItem.avatarURL = avatarURL;
         this.profileLandingAdapter.avatarRowItem.avatarName = avatarName;
         // The avatar row is always the first item
         this.profileLandingAdapter.notifyItemChanged(0);
      } else {
         // Missing user data ends the session instead of showing an empty profile.
         this.profileManager.logoutUser();
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);

      try {
         // Throws early if the host cannot receive the navigation calls that the click listeners
         // make.
         this.profileLandingListener = (OnProfileViewListener)activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
      }
   }

   public void onDetach() {
      super.onDetach();
      // Dropping the reference keeps the fragment from holding on to the detached activity.
      this.profileLandingListener = null;
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Only builds the list container; the adapter is attached later in onActivityCreated, once
      // the profile is known.
      this.profileView = inflater.inflate(R.layout.fragment_profile_view, container, false);
      LinearLayoutManager llm = new LinearLayoutManager(this.getContext());
      llm.setOrientation(LinearLayoutManager.VERTICAL);
      this.profileLandingRecyclerView = (RecyclerView)this.profileView.findViewById(R.id.rv_profile_ui_landing);
      // A fixed size lets RecyclerView skip measuring itself again when item contents change, as
      // after notifyItemChanged(0).
      this.profileLandingRecyclerView.setHasFixedSize(true);
      this.profileLandingRecyclerView.setLayoutManager(llm);
      this.profileLandingRecyclerView.addItemDecoration(new LineDividerItemDecoration(this.getContext(), 16));
      return this.profileView;
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.minimumProfile = (UserMinimumProfile)this.authenticationManager.getUserData();
      if (this.minimumProfile != null) {
         String fullName = ProfileUtils.getUserFullName(this.minimumProfile, this.getContext());
         String avatarURL = null;
         if (this.minimumProfile.getAvatar() != null) {
            avatarURL = TextUtils.isEmpty(this.minimumProfile.getAvatar().getImageAvatar()) ? null : this.minimumProfile.getAvatar().getImageAvatar();
         }

         // Non-adult profiles only get the rows allowed for children
         ImmutableList profileRows = !this.minimumProfile.isAdult() ? FluentIterable.from(ProfileLandingRows.items).filter(ProfileLandingRows.getPredicateFilterForChild()).toList() : ProfileLandingRows.items;
         // The adapter receives both click listeners along with the chosen rows.
         this.profileLandingAdapter = new ProfileLandingMainAdapter(profileRows, this.onAvatarRowClickListener, this.onTextRowClickListener);
         this.profileLandingRecyclerView.setAdapter(this.profileLandingAdapter);
         // Sets the avatar row from the name and image URL only; the avatar name and content
         // description are filled in by onResume.
         this.profileLandingAdapter.setAvatarRow(fullName, avatarURL);
      } else {
         this.profileManager.logoutUser();
      }

   }

   /**
    * String resource used as the screen header.
    */
   protected final int getHeaderTitle() {
      return R.string.profile_tab_row_my_profile;
   }

   /**
    * Page name reported with analytics for this screen.
    */
   public final String getAnalyticsPageName() {
      return "tools/account/profile";
   }

   /**
    * Callbacks the host activity must implement: the avatar row calls showAvatarSelectorEditView,
    * and the text rows call the others according to actionType.
    */
   public interface OnProfileViewListener {
      void showAccountSettingsView();

      void showCommunicationPreferencesEditView();

      void showMembershipsAndPasses();

      void showPushNotificationPreferences();

      void showAvatarSelectorEditView();

      void showPersonalInfoView();

      void showContactEditView();

      void showPaymentMethodsInformationView();
   }
}
