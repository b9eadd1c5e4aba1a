/*
 * Edit screen for the signed-in user's name, with the birthday shown read-only. onCreateView
 * builds the title, middle name and suffix fields only when their view ids exist, and hooks one
 * text watcher to each editable field so checkEnableButton re-runs on every edit. After the base
 * class fetches the profile on resume, onFetchProfile leads to populatePersonalInformation, which
 * fills the fields. checkEnableButton enables Save only when some field differs from the stored
 * name and every validated field passes. Save locks the fields and calls updateProfile, and
 * onUpdateProfileEvent then either tells the host activity or unlocks the fields and shows an
 * error banner.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.utils.FloatLabelCleanerDelegate;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.PersonName;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Contains at personal information entered by a user such as first name,
 * last name, etc.
 */
public final class PersonalInfoFragment extends ProfileBaseAuthenticatedFragment {

   /**
    * Null when the layout has no personalInfoTitle id; onCreateView decides.
    */
   private PickerTextField<String> titlePicker;

   private FloatLabelTextField firstNameText;

   /**
    * Null when the layout has no personalInfoMiddleNameText id; when present it is validated but
    * may be left empty.
    */
   private FloatLabelTextField middleNameText;

   private FloatLabelTextField lastNameText;

   /**
    * Null when the layout has no personalInfoSuffixText id.
    */
   private PickerTextField<String> suffixPicker;

   /**
    * Display only: populatePersonalInformation disables it and enableInputFields keeps it
    * disabled.
    */
   private FloatLabelTextField bDayText;

   /**
    * Fields whose valid flag gates Save: first and last name, plus middle name when it exists. The
    * pickers and birthday are not checked.
    */
   private List<FloatLabelTextField> fieldsToValidate;

   /**
    * Wraps the layout's Save view; checkEnableButton sets its enabled state and its spoken error
    * text.
    */
   private AccessibilityStatefulBehavior saveProfileButton;

   private Loader loader;

   /**
    * Host activity, cast in onAttach and told when an update succeeds.
    */
   private OnPersonalInfoListener mListener;

    // Inject dependencies
    @Inject
    protected Time time;

   /**
    * Use this factory method to create a new instance of
    * this fragment.
    *
    * @return A new instance of fragment PersonalInfoFragment.
    */
   public static PersonalInfoFragment newInstance() {
      PersonalInfoFragment fragment = new PersonalInfoFragment();
      return fragment;
   }

   @Override
   public void onActivityCreated(final Bundle savedInstanceState) {
      // Injection runs here, before onResume starts the profile fetch, so time is set when
      // populatePersonalInformation formats the birthday.
      super.onActivityCreated(savedInstanceState);
       // Inject dependencies
       ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
       // accessibilityListener is assigned by the super call above, so this must come after it.
       accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_name_and_birthday_screen_name));
   }

   @Override
   public String getAnalyticsPageName() {
      return "tools/account/profile/editpersonalinfo";
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View view = inflater.inflate(R.layout.fragment_profile_personal_info, container, false);
      // One watcher is shared by all editable fields; any text change re-evaluates whether Save
      // may be enabled.
      TextWatcher enableButtonWatcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            checkEnableButton();
         }
      };

      // A result of 0 is taken as no such id in this layout, and titlePicker stays null; later
      // reads check for null.
      if (ProfileUtils.getResourceIdentifier("personalInfoTitle", "id", getContext()) != 0) {
         titlePicker = (PickerTextField) view.findViewById(R.id.personalInfoTitle);
         // Loads the shown entries, their matching accessibility labels and the picker dialog's
         // title.
         titlePicker.loadContent(getResources().getStringArray(R.array.titles), getResources().getStringArray(R.array.accessibility_titles), getResources().getString(R.string.title_dialog_title), getActivity());
         titlePicker.getEditText().addTextChangedListener(enableButtonWatcher);
      }

      if (ProfileUtils.getResourceIdentifier("personalInfoSuffixText", "id", getContext()) != 0) {
         suffixPicker = (PickerTextField) view.findViewById(R.id.personalInfoSuffixText);
         suffixPicker.loadContent(getResources().getStringArray(R.array.suffix), getResources().getStringArray(R.array.accessibility_suffix), getResources().getString(R.string.suffix_dialog_title), getActivity());
         suffixPicker.getEditText().addTextChangedListener(enableButtonWatcher);
      }

      firstNameText = (FloatLabelTextField) view.findViewById(R.id.firstNameText);
      firstNameText.addValidator(new RegExpValidator(getString(R.string.regex_name)));
      // The length filter caps what can be typed at the integer resource; the regex validator
      // judges the content.
      firstNameText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_firstname)));

      if (ProfileUtils.getResourceIdentifier("personalInfoMiddleNameText", "id", getContext()) != 0) {
         middleNameText = (FloatLabelTextField) view.findViewById(R.id.personalInfoMiddleNameText);
         middleNameText.addValidator(new RegExpValidator(getString(R.string.regex_middle_name)));
         middleNameText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_middlename)));
         middleNameText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
         middleNameText.setEmptyAllowed(true);
         middleNameText.getEditText().addTextChangedListener(enableButtonWatcher);
      }

      lastNameText = (FloatLabelTextField) view.findViewById(R.id.lastNameText);
      lastNameText.addValidator(new RegExpValidator(getString(R.string.regex_name)));
      lastNameText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_lastname)));

      bDayText = (FloatLabelTextField) view.findViewById(R.id.bDayText);

      // Rebuilt on each onCreateView, so it always matches the fields of the current view.
      fieldsToValidate = new ArrayList<>();
      fieldsToValidate.add(firstNameText);
      fieldsToValidate.add(lastNameText);

      if (middleNameText != null) {
         fieldsToValidate.add(middleNameText);
      }

      firstNameText.getEditText().addTextChangedListener(enableButtonWatcher);
      lastNameText.getEditText().addTextChangedListener(enableButtonWatcher);

      saveProfileButton = new AccessibilityStatefulBehavior(view.findViewById(R.id.saveProfileButton),
            getString(R.string.profile_save_button),
            getString(R.string.profile_accessibility_save_button_no_changes),
            getString(R.string.empty_string));

      saveProfileButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View buttonView) {
            // Re-checks at tap time, so a tap while nothing changed or a field is invalid sends
            // nothing.
            if (checkEnableButton()) {
               // Swaps the button for the loader and locks the fields until onUpdateProfileEvent
               // answers.
               showProgressLoader(buttonView, loader);
               disableInputFields();
               analyticsHelper.trackAction("EditPersonalInfo_Save",
                       AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);

               // First and last names are sent trimmed, e.g. " Ann " becomes "Ann". Middle name,
               // title and suffix go as shown, or as null when their field does not exist.
               String firstName = firstNameText.getText().trim();
               String lastName = lastNameText.getText().trim();
               String middleName = null;
               String title = null;
               String suffix = null;

               if (middleNameText != null) {
                  middleName = middleNameText.getText();
               }
               if (titlePicker != null) {
                  title = titlePicker.getText();
               }
               if (suffixPicker != null) {
                  suffix = suffixPicker.getText();
               }

               // The answer arrives on the bus as an UpdateProfileEvent, handled in
               // onUpdateProfileEvent.
               profileManager.updateProfile(profile, authenticationManager.getUserSwid(),
                       title, firstName, middleName, lastName, suffix);
            }
         }
      });

      // Assigned after the click listener is set, which is fine because the listener reads the
      // loader field only when tapped.
      loader = (Loader) view.findViewById(R.id.delivery_loader);

      // Enable Link Movement to clickable text link styled
      TextView textMsg = (TextView) view.findViewById(R.id.birthday_assistance_msg);
      // LinkMovementMethod makes link spans in the birthday help text respond to taps.
      textMsg.setMovementMethod(LinkMovementMethod.getInstance());

      return view;
   }

   @Override
   public void populatePersonalInformation() {
      // Populate day text
      bDayText.setEnabled(false);
      bDayText.getEditText().setTextColor(getResources().getColor(R.color.text_hint));
      // A null or empty date leaves the field blank.
      if (!TextUtils.isEmpty(profile.getDateOfBirth())) {
         // Converts the server date to the preferred display format.
         String dateToFormat = Time.formatDate(profile.getDateOfBirth(),
                 time.createFormatter("yyyy-MM-dd"),
                 time.createFormatter(getString(R.string.preferred_service_date_format)));
         bDayText.setText(dateToFormat);
         // The spoken description is built from the displayed text, so it is set only when a date
         // was shown.
         bDayText.setContentDescription(getString(R.string.profile_accessibility_name_and_birthday_day_text, bDayText.getText()));
      }
      // The inner edit text is left out of accessibility, so the field-level description set above
      // is what describes it.
      bDayText.setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

      // Populate personal info
      PersonName personName = profile.getName();
      if (personName != null) {
         // Pickers are set only when the profile has a value; otherwise they keep their current
         // entry.
         if (titlePicker != null && personName.getTitle().isPresent()) {
            titlePicker.setSelectedEntry(personName.getTitle().get());
         }
         if (suffixPicker != null && personName.getSuffix().isPresent()) {
            suffixPicker.setSelectedEntry(personName.getSuffix().get());
         }
         // An absent name part is shown as an empty string. Each setText fires the shared watcher.
         firstNameText.setText(Strings.nullToEmpty(personName.getFirstName().orNull()));
         if (middleNameText != null) {
            middleNameText.setText(Strings.nullToEmpty(personName.getMiddleName().orNull()));
         }
         lastNameText.setText(Strings.nullToEmpty(personName.getLastName().orNull()));
      }

      // The base class cleans and drops these registrations in onPause, and each resume fetches
      // and populates again, so they are registered anew here.
      registerViewsToClean();

      // Also runs when personName is null or no setText changed any text, cases where the watcher
      // never fired.
      checkEnableButton();
   }

   @Override
   public void registerViewsToClean() {
      ViewCleanerUtil.ViewCleaner<AbstractFloatLabelTextField> floatLabelCleaner = new ViewCleanerUtil.ViewCleaner<>(new FloatLabelCleanerDelegate());
      floatLabelCleaner.addViewToClean(titlePicker)
            .addViewToClean(firstNameText)
            .addViewToClean(middleNameText)
            .addViewToClean(lastNameText)
            .addViewToClean(suffixPicker)
            .addViewToClean(bDayText);

      viewCleanerUtil.addViewCleaner(floatLabelCleaner);
   }

   @Override
   public void onAttach(Activity context) {
      super.onAttach(context);

      try {
         // The host activity must implement OnPersonalInfoListener; otherwise the
         // ClassCastException is rethrown with the activity's name in its message.
         mListener = (OnPersonalInfoListener) context;
      } catch (ClassCastException castException) {
         throw new ClassCastException(context.toString()
                 + " must implement OnPersonalInfoListener");
      }
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public int getHeaderTitle() {
      return R.string.profile_personal_info;
   }

   /**
    * Returns true only when the fields differ from the loaded name and none of fieldsToValidate is
    * invalid; as a side effect it always sets the Save button's state.
    */
   private boolean checkEnableButton() {
      boolean enableSubmitButton = false;

      // Before a profile with a name is loaded there is nothing to compare, so Save stays
      // disabled.
      if (profile != null && profile.getName() != null) {
         PersonName name = profile.getName();
         Optional<String> title = name.getTitle();
         Optional<String> suffix = name.getSuffix();
         Optional<String> firstName = name.getFirstName();
         Optional<String> middleName = name.getMiddleName();
         Optional<String> lastName = name.getLastName();

         // A field that does not exist reads as null and then compares as "".
         String titleText = titlePicker == null ? null : titlePicker.getText();
         String suffixText = suffixPicker == null ? null : suffixPicker.getText();
         String middleNameVal = middleNameText == null ? null : middleNameText.getText();

         // Each pair is compared after nullToEmpty, so null and "" count as equal; any non-zero
         // result means a change. Example: stored first name "Ann", field "Anna": that compare is
         // non-zero, so changed is true.
         boolean changed = ComparisonChain.start().compare(Strings.nullToEmpty(titleText), Strings.nullToEmpty(title.isPresent() ? title.get() : null)).compare(Strings.nullToEmpty(suffixText), Strings.nullToEmpty(suffix.isPresent() ? suffix.get() : null)).compare(Strings.nullToEmpty(firstNameText.getText()), Strings.nullToEmpty(firstName.isPresent() ? firstName.get() : "")).compare(Strings.nullToEmpty(middleNameVal), Strings.nullToEmpty(middleName.or(""))).compare(Strings.nullToEmpty(lastNameText.getText()), Strings.nullToEmpty(lastName.isPresent() ? lastName.get() : "")).result() != 0;

         if (changed) {
            // Collects the validated fields whose valid flag is false.
            final List<FloatLabelTextField> fieldsWithErrors = ImmutableList.copyOf(FluentIterable.from(fieldsToValidate).filter(new Predicate<FloatLabelTextField>() {
               @Override
               public boolean apply(final FloatLabelTextField input) {
                  return !input.valid;
               }
            }));
            // Save is enabled only when the changed form has no invalid field.
            enableSubmitButton = fieldsWithErrors.isEmpty();

            ContentDescriptionBuilder alertDescriber = new ContentDescriptionBuilder(getContext());
            // For each invalid field, an alert prefix and its error message are appended, giving
            // the spoken reason Save is disabled.
            for (FloatLabelTextField field : fieldsWithErrors) {
               alertDescriber.appendWithSeparator(R.string.accessibility_alert_prefix);
               alertDescriber.append(field.getErrorMessage());
            }
            saveProfileButton.setEnabled(enableSubmitButton, alertDescriber.toString());
         } else {
            // Nothing differs from the stored name, so there is nothing to save.
            saveProfileButton.setEnabled(false);
         }
      } else {
         saveProfileButton.setEnabled(false);
      }

      return enableSubmitButton;
   }

   @Subscribe
   public void onFetchProfile(final ProfileManager.ProfileDataEvent profileEvent) {
      // On failure Save is disabled first; the base class then shows the loading-error banner with
      // a retry.
      if (!profileEvent.isSuccess()) {
         saveProfileButton.setEnabled(false);
      }
      processFetchProfileResponse(profileEvent);
   }

   @Subscribe
   public void onUpdateProfileEvent(final ProfileManager.UpdateProfileEvent updateProfileEvent) {
      // The loader is hidden for both outcomes.
      hideProgressLoader(saveProfileButton.view, loader);
      if (updateProfileEvent.isSuccess()) {
         // Marks the result as RESULT_OK for the caller; closing the screen is left to the
         // listener.
         getActivity().setResult(Activity.RESULT_OK);
         mListener.onPersonalInfoUpdateSuccessful();
      } else {
         enableInputFields();
         int messageId;
         // invalidValueFilthy selects a specific banner message; any other failure gets the
         // generic update-failed text.
         if (updateProfileEvent.invalidValueFilthy) {
            messageId = R.string.banner_invalid_value_filthy;
         } else {
            messageId = R.string.profile_update_failed;
         }
         //Show error banner
         Banner.Builder builder = Banner.from(getString(messageId), "ERROR_PROFILE_UPDATE", getActivity());
         builder.isCancelable = true;
         builder.bannerType = Banner.BannerType.ERROR;
         builder.show();
      }
   }

   /**
    * Re-enables the input fields; the birthday field stays disabled.
    */
   @Override
   protected void enableInputFields() {
      super.enableInputFields();
      // The super call enables every float-label field under the root, the birthday field
      // included, so it is turned off again here.
      bDayText.setEnabled(false);
   }

   /**
    * The host activity must implement this; onAttach casts to it.
    */
   public interface OnPersonalInfoListener {
      void onPersonalInfoUpdateSuccessful();
   }
}
