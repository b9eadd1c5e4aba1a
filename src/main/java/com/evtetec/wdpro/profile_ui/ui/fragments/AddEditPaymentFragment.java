/*
 * Collects a card's number, expiry, security code, holder name and billing address, and turns them
 * into add, edit, replace or one-time payment requests sent through PaymentManager. A static
 * factory packs the mode and any existing card into the arguments, onCreate reads them into
 * fields, onCreateView wires validators and listeners, and populatePersonalInformation fills the
 * form and sets the save button state. Every edit re-runs isFormValid, which enables or disables
 * save. A save click locks the form and, for US or Canadian addresses, validates the address
 * before savePaymentMethod picks a request. Results come back as bus events, which are ignored
 * until the first save click; success ends in finishFlow, which reports to the host activity's
 * SavePaymentListener.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentMethod;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.BillingAddressFormView;
import com.evtetec.wdpro.profile_ui.utils.AddressFormCleanerDelegate;
import com.evtetec.wdpro.profile_ui.utils.FloatLabelCleanerDelegate;
import com.evtetec.wdpro.profile_ui.utils.PartialCrossPasswordTransformationMethod;
import com.evtetec.wdpro.profile_ui.utils.PhoneUtils;
import com.evtetec.wdpro.profile_ui.utils.ProfileUIViewUtils;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.accessibility.DisneyCheckBox;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.AbstractValidator;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.input.validation.Validator;
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumbersView;
import com.evtetec.wdpro.support.util.KeyboardUtil;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public final class AddEditPaymentFragment
  extends ProfileAuthenticatedSecondLevelFragment
  implements ConfirmPanelListener
{
  /**
   * Static, so every instance shares it: each factory overwrites it, the edit factory with the
   * edit path and the other two with the add path, and the most recently built fragment decides
   * what getAnalyticsPageName reports for all of them.
   */
  private static String analyticsPageName = "tools/account/profile/addpaymentmethod";
  private BillingAddressFormView addressFormView;
  @Inject
  protected AddressValidationManager addressValidationManager;
  private String analyticsLinkCategory;
  /**
   * Taken from the "billingPhone" argument; when present, its number is copied into the address
   * form. forEditCard stores null under that key.
   */
  private Phone billingPhone;
  /**
   * Read from arguments, but replaced by cardInfo's chargeAccountId whenever a card is passed. A
   * null value makes a plain add create the charge account as part of the same request.
   */
  private String chargeAccountId;
  /**
   * Card passed in by the caller. It prefills the form, is the baseline for detecting unsaved
   * changes, and supplies the card type and payment method id when the number field holds a masked
   * value.
   */
  private CardInformation cardInfo;
  private FloatLabelTextField cardNumberEditText;
  private FloatLabelTextField cardHolderNameEditText;
  private FloatLabelTextField securityCodeEditText;
  private FloatLabelTextField cardExpirationMonthEditText;
  private FloatLabelTextField cardExpirationYearEditText;
  private String defaultCountryCode;
  private InternationalPhoneNumbersView internationalPhonesView;
  private Loader loader;
  private OnKeyboardNextActionListener nextActionListener;
  @Inject
  protected PaymentManager paymentManager;
  @Inject
  protected ProfileConfiguration profileConfiguration;
  @Inject
  protected ReachabilityMonitor reachabilityMonitor;
  private DisneyCheckBox saveCardToProfileCheckBox;
  private SavePaymentListener savePaymentListener;
  private ScrollView rootView;
  private Button saveButton;
  /**
   * "First Last" built from the profile, with an empty string for a missing part. It fills the
   * holder name only when no card value did, and is the holder-name baseline when cardInfo has
   * none.
   */
  private String prePopulateUserName;
  private boolean prePopulated;
  private boolean oneTimePayment;
  private boolean editOneTimePayment;
  private boolean enableConfirmPanel;
  /**
   * When non-empty, saving deletes this payment method first and adds the new card only after
   * onCardDeleted reports success.
   */
  private String existingPaymentMethodId;
  /**
   * The five card fields, built in onCreateView. It is a hash set, so loops over it follow no
   * screen order.
   */
  private Set<FloatLabelTextField> fieldsToValidate;
  private boolean editMode;
  private Profile userProfile;
  private boolean shouldBlockAccessibilityEvents;
  /**
   * Set only when the passed card already has a payment method id; it sends the save through
   * editCard like edit mode.
   */
  private boolean replaceMode;
  /**
   * Card most recently built from input by savePaymentMethod. It is kept across recreation so
   * getCardShortName can read it when a success event arrives.
   */
  private Card card;
  /**
   * Set in onCreate only when the passed card has a payment method id; otherwise it stays null.
   */
  private PaymentMethod paymentMethod;
  
  /**
   * Arguments for adding a new card. A non-null profile supplies the holder-name default, so first
   * name "Ann" with no last name gives "Ann ". If cardInfoToReplace carries a payment method id,
   * REPLACE_MODE and the card are added, which routes the save to editCard.
   */
  public static AddEditPaymentFragment forNewCardReplaceExisting(String chargeAccountId, CardInformation cardInfoToReplace, Profile profile, String analyticsLinkCategory)
  {
    AddEditPaymentFragment fragment = new AddEditPaymentFragment();
    Bundle args = new Bundle();
    
    args.putBoolean("isPrePopulated", false);
    args.putSerializable("chargeAccountId", chargeAccountId);
    if (profile != null) {
      args.putString("prePopulateUserName", (String)profile.getName().getFirstName().or("") + " " + (String)profile.getName().getLastName().or(""));
      args.putSerializable("profile", profile);
    }
    if (!Strings.isNullOrEmpty(null)) {
      args.putString("existingPaymentmethod", null);
    }
    args.putString("ANALYTICS_LINK_CATEGORY", analyticsLinkCategory);
    fragment.setArguments(args);
    analyticsPageName = "tools/account/profile/addpaymentmethod";
    if ((cardInfoToReplace != null) && (cardInfoToReplace.paymentMethod != null) && (cardInfoToReplace.paymentMethod.paymentMethodId != null))
    {
      // getArguments returns the bundle set just above, so keys added after setArguments still
      // reach onCreate.
      fragment.getArguments().putBoolean("REPLACE_MODE", true);
      fragment.getArguments().putParcelable("cardInfo", cardInfoToReplace);
    }
    return fragment;
  }
  
  /**
   * The profile must be non-null, and cardInformation is dereferenced, so it must be too.
   * isPrePopulated makes populatePersonalInformation fill and mask the card. A non-empty
   * existingPaymentMethodId makes the save delete that method before adding.
   */
  public static AddEditPaymentFragment forPrePopulatedCard(CardInformation cardInformation, Profile profile, String existingPaymentMethodId, String analyticsLinkCategory)
  {
    Preconditions.checkNotNull(profile);
    analyticsPageName = "tools/account/profile/addpaymentmethod";
    
    AddEditPaymentFragment fragment = new AddEditPaymentFragment();
    Bundle args = new Bundle();
    args.putBoolean("isPrePopulated", true);
    args.putBoolean("REPLACE_MODE", (cardInformation.paymentMethod != null) && (cardInformation.paymentMethod.paymentMethodId != null));
    args.putParcelable("cardInfo", cardInformation);
    args.putString("existingPaymentmethod", existingPaymentMethodId);
    args.putSerializable("profile", profile);
    args.putString("ANALYTICS_LINK_CATEGORY", analyticsLinkCategory);
    fragment.setArguments(args);
    return fragment;
  }
  
  /**
   * Edit mode: both checks throw NullPointerException when the charge account or the payment
   * method name is missing. EDIT_MODE_KEY disables the card number field, and the profile, if any,
   * gives the holder-name default.
   */
  public static AddEditPaymentFragment forEditCard(CardInformation cardInformation, Profile profile, String analyticsLinkCategory)
  {
    Preconditions.checkNotNull(cardInformation.chargeAccountId);
    Preconditions.checkNotNull(cardInformation.paymentMethod.paymentMethod);
    analyticsPageName = "tools/account/profile/editpaymentmethod";
    
    AddEditPaymentFragment fragment = new AddEditPaymentFragment();
    Bundle args = new Bundle();
    args.putBoolean("isPrePopulated", false);
    args.putParcelable("cardInfo", cardInformation);
    args.putSerializable("billingPhone", null);
    args.putBoolean("EDIT_MODE_KEY", true);
    args.putString("ANALYTICS_LINK_CATEGORY", analyticsLinkCategory);
    if (profile != null)
    {
      String username = (String)profile.getName().getFirstName().or("") + " " + (String)profile.getName().getLastName().or("");
      args.putString("prePopulateUserName", username);
      args.putSerializable("profile", profile);
    }
    fragment.setArguments(args);
    return fragment;
  }
  
  /**
   * Only the last card built from input is kept. Form text is left to the views themselves.
   */
  public void onSaveInstanceState(Bundle savedState)
  {
    super.onSaveInstanceState(savedState);
    savedState.putSerializable("KEY_LAST_CARD_INFO", this.card);
  }
  
  /**
   * Dependencies are injected before arguments are read, because later lifecycle steps use the
   * injected managers. A missing arguments bundle is rejected at once with IllegalStateException.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ((ProfileUIComponentProvider)getActivity().getApplication()).getProfileUiComponent().inject(this);
    this.nextActionListener = new OnKeyboardNextActionListener();
    Bundle arguments = getArguments();
    if (savedInstanceState != null) {
      this.card = (savedInstanceState.getSerializable("KEY_LAST_CARD_INFO") != null ? (Card)savedInstanceState.getSerializable("KEY_LAST_CARD_INFO") : null);
    }
    if (arguments != null)
    {
      // The bundle must use this class's loader so the Parcelable CardInformation and the
      // Serializable Profile and Phone can be unmarshalled.
      arguments.setClassLoader(getClass().getClassLoader());
      
      this.chargeAccountId = arguments.getString("chargeAccountId");
      if (arguments.containsKey("cardInfo"))
      {
        this.cardInfo = ((CardInformation)arguments.getParcelable("cardInfo"));
        this.chargeAccountId = this.cardInfo.chargeAccountId;
        if ((this.cardInfo.paymentMethod != null) && (this.cardInfo.paymentMethod.paymentMethodId != null)) {
          this.paymentMethod = this.cardInfo.paymentMethod;
        }
      }
      this.prePopulated = arguments.getBoolean("isPrePopulated");
      this.oneTimePayment = arguments.getBoolean("isOneTimePayment");
      this.editOneTimePayment = arguments.getBoolean("isEditOneTimePayment");
      // Defaults to true, so the confirm panel is enabled unless a caller turns it off explicitly.
      this.enableConfirmPanel = arguments.getBoolean("isConfirmPanelEnabled", true);
      this.existingPaymentMethodId = arguments.getString("existingPaymentmethod");
      this.prePopulateUserName = arguments.getString("prePopulateUserName");
      this.userProfile = ((Profile)arguments.getSerializable("profile"));
      this.billingPhone = ((Phone)arguments.getSerializable("billingPhone"));
      this.editMode = arguments.getBoolean("EDIT_MODE_KEY", false);
      this.replaceMode = arguments.getBoolean("REPLACE_MODE", false);
      // Country fallback: the profile's code, else the "defaultCountry" argument, else a resource.
      // A profile with an empty country code skips the argument and goes straight to the resource
      // value.
      if (this.userProfile != null) {
        this.defaultCountryCode = this.userProfile.getCountryCode();
      } else {
        this.defaultCountryCode = arguments.getString("defaultCountry");
      }
      if (Strings.isNullOrEmpty(this.defaultCountryCode)) {
        this.defaultCountryCode = getString(R.string.profile_default_country);
      }
      this.analyticsLinkCategory = arguments.getString("ANALYTICS_LINK_CATEGORY");
    }
    else
    {
      throw new IllegalStateException("AddEditPayment called with no args!");
    }
  }
  
  /**
   * Installs a fresh masking transformation, then takes the card type from that same instance so
   * the security code caption follows the masked card.
   */
  public void maskCardNumber()
  {
    cardNumberEditText.getEditText().setTransformationMethod(new PartialCrossPasswordTransformationMethod());
    
    CreditCardUtils.CreditCardType cardType = ((PartialCrossPasswordTransformationMethod)cardNumberEditText.getEditText().getTransformationMethod()).creditCardType;
    
    updateSecurityCvvCaption(cardType);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = ((ScrollView)inflater.inflate(R.layout.fragment_add_payment_method, container, false));
    
    this.cardNumberEditText = ((FloatLabelTextField)this.rootView.findViewById(R.id.et_cardnumber));
    this.cardNumberEditText.getEditText().setInputType(131);
    // At most 19 characters can be typed into the number field.
    this.cardNumberEditText.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(19) });
    this.cardNumberEditText.addValidator(new CardNumberValidator());
    // In add modes, gaining focus shows the raw number and clears the errors on the number and
    // security code; losing focus masks it again. In edit mode the field is disabled anyway, and
    // only its clear button is turned off.
    this.cardNumberEditText.addOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      public void onFocusChange(View view, boolean hasFocus)
      {
        if (!AddEditPaymentFragment.this.editMode)
        {
          if (hasFocus)
          {
            AddEditPaymentFragment.this.cardNumberEditText.getEditText().setTransformationMethod(null);
            
            AddEditPaymentFragment.this.cardNumberEditText.clearWithoutAnnouncingAccessibilityError();
            AddEditPaymentFragment.this.securityCodeEditText.clearWithoutAnnouncingAccessibilityError();
          }
          else
          {
            AddEditPaymentFragment.this.maskCardNumber();
          }
        }
        else {
          AddEditPaymentFragment.this.cardNumberEditText.setClearButtonEnable(false);
        }
      }
    });
    this.cardNumberEditText.setEnabled(!this.editMode);
    
    // Inclusive range, so "00" and "13" fail while "1" and "12" pass.
    RangeValidator rangeMonthValidator = new RangeValidator(1, 12);
    rangeMonthValidator.setErrorMessage(getString(R.string.expiration_date_validation_error));
    this.cardExpirationMonthEditText = ((FloatLabelTextField)this.rootView.findViewById(R.id.et_card_exp_month));
    this.cardExpirationMonthEditText.addValidator(rangeMonthValidator);
    this.cardExpirationMonthEditText.addValidator(new EmptyValidator());
    this.cardExpirationMonthEditText.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
    this.cardExpirationMonthEditText.getEditText().setInputType(2);
    this.cardExpirationMonthEditText.addOnFocusChangeListener(new MonthFieldOnFocusChange());
    this.cardExpirationMonthEditText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        AddEditPaymentFragment.this.cardExpirationMonthEditText.getEditText().requestFocus();
        ProfileUIViewUtils.showKeyboard(AddEditPaymentFragment.this.cardExpirationMonthEditText);
      }
    });
    // Calendar.get(1) is the year; "% 100" keeps its last two digits to match the two-digit field.
    // The range below never wraps, so any two-digit value lower than the current one is rejected.
    int currentYear = Calendar.getInstance(Locale.US).get(1) % 100;
    
    RangeValidator rangeYearValidator = new RangeValidator(currentYear, 99);
    rangeYearValidator.setErrorMessage(getString(R.string.expiration_date_validation_error));
    this.cardExpirationYearEditText = ((FloatLabelTextField)this.rootView.findViewById(R.id.et_card_exp_year));
    this.cardExpirationYearEditText.addValidator(new EmptyValidator());
    this.cardExpirationYearEditText.addValidator(rangeYearValidator);
    this.cardExpirationYearEditText.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
    this.cardExpirationYearEditText.getEditText().setInputType(2);
    // The year field shares the month field's focus handler, so leaving either field checks the
    // combined month and year.
    this.cardExpirationYearEditText.addOnFocusChangeListener(new MonthFieldOnFocusChange());
    this.cardExpirationYearEditText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        AddEditPaymentFragment.this.cardExpirationYearEditText.getEditText().requestFocus();
        ProfileUIViewUtils.showKeyboard(AddEditPaymentFragment.this.cardExpirationYearEditText);
      }
    });
    this.securityCodeEditText = ((FloatLabelTextField)this.rootView.findViewById(R.id.et_security_code));
    this.securityCodeEditText.getEditText().setInputType(18);
    // Up to four characters are allowed here; Cvv2Validator then requires the exact length for the
    // detected card type.
    this.securityCodeEditText.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
    this.securityCodeEditText.addValidator(new Cvv2Validator());
    
    this.cardHolderNameEditText = ((FloatLabelTextField)this.rootView.findViewById(R.id.et_cardholder_name));
    this.cardHolderNameEditText.getEditText().setInputType(8193);
    this.cardHolderNameEditText.addValidator(new EmptyValidator());
    this.cardHolderNameEditText.addValidator(new RegExpValidator(getString(R.string.regex_name)));
    this.cardHolderNameEditText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_firstname_payment)));
    
    // Only these three fields move focus on "next"; the security code and holder name keep the
    // keyboard's default action.
    this.cardNumberEditText.getEditText().setOnEditorActionListener(this.nextActionListener);
    this.cardExpirationMonthEditText.getEditText().setOnEditorActionListener(this.nextActionListener);
    this.cardExpirationYearEditText.getEditText().setOnEditorActionListener(this.nextActionListener);
    
    this.addressFormView = ((BillingAddressFormView)this.rootView.findViewById(R.id.address_form));
    this.addressFormView.setInternationalPhoneNumbersEnabled(false);
    
    // While shouldBlockAccessibilityEvents is true, events from child views are dropped so the
    // locked form does not announce changes during a save. It is set in onSaveClicked and cleared
    // whenever the form is unlocked again after a save attempt.
    this.rootView.setAccessibilityDelegate(new View.AccessibilityDelegate()
    {
      public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event)
      {
        return (!AddEditPaymentFragment.this.shouldBlockAccessibilityEvents) && (super.onRequestSendAccessibilityEvent(host, child, event));
      }
    });
    // Address edits recompute the save button from the address validity reported by the form and
    // from isFormValid.
    this.addressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener()
    {
      public void onAddressChanged(boolean isValidAddress)
      {
        AddEditPaymentFragment.this.setSaveButtonEnableWithAccessibilityDesc(isValidAddress && AddEditPaymentFragment.this.isFormValid());
      }
    });
    this.addressFormView.setAnalyticsHelper(this.analyticsHelper);
    this.addressFormView.trackAnalyticsActionsForCountryPicker("CountryDropDown", AnalyticsConstants.createLinkCategoryMap("Profile"));
    this.addressFormView.trackAnalyticsActionsForStatePicker("StateDropDown", AnalyticsConstants.createLinkCategoryMap("Profile"));
    this.addressFormView.trackAnalyticsActionsForCountryCodePicker("CountryCodeDropDown", AnalyticsConstants.createLinkCategoryMap("Profile"));
    
    this.internationalPhonesView = ((InternationalPhoneNumbersView)this.rootView.findViewById(R.id.international_form_view));
    // Mobile number and country code changes also re-run full validation through a
    // ValidationListener.
    PhoneUtils.addEntryChangeListener(this.internationalPhonesView.getMobileNumberPicker(), this.internationalPhonesView.getMobileNumberField(), new ValidationListener());
    
    this.saveCardToProfileCheckBox = ((DisneyCheckBox)this.rootView.findViewById(R.id.save_card_to_profile));
    
    String buttonText;
    if ((this.editMode) || (this.editOneTimePayment)) {
      buttonText = getString(R.string.profile_save_button);
    } else {
      buttonText = getString(R.string.add_payment_btn);
    }
    this.saveButton = ((Button)this.rootView.findViewById(R.id.btn_save_payment));
    this.saveButton.setText(buttonText);
    this.saveButton.setOnClickListener(new SavePaymentMethodListener());
    
    this.fieldsToValidate = Sets.newHashSet(new FloatLabelTextField[] { this.cardNumberEditText, this.cardHolderNameEditText, this.cardExpirationMonthEditText, this.cardExpirationYearEditText, this.securityCodeEditText });
    
    for (FloatLabelTextField field : this.fieldsToValidate) {
      // Each field gets its own listener, and every keystroke re-validates the whole form, not
      // only the edited field.
      field.getEditText().addTextChangedListener(new ValidationListener());
    }
    this.loader = ((Loader)this.rootView.findViewById(R.id.delivery_loader));
    
    return this.rootView;
  }
  
  /**
   * Stays true until the first save click. Every result handler except onFetchProfile returns
   * early while it is true, so results delivered before this fragment asked for anything start no
   * flow.
   */
  private boolean avoidBusStickyPastEvents = true;
  
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    if ((this.editMode) || (this.editOneTimePayment)) {
      this.accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_edit_payment_method_screen_name));
    } else {
      this.accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_add_payment_method_screen_name));
    }
    // A one-time payment cannot finish without a SavePaymentListener to call.
    if ((this.oneTimePayment) && (this.savePaymentListener == null)) {
      throw new IllegalStateException("For one time payment you must attach to a " + SavePaymentListener.class.getName());
    }
    // FLAG_SECURE: keeps card data out of screenshots and the recents preview
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }
  
  /**
   * The host activity must implement SavePaymentListener; any other activity fails here with a
   * ClassCastException that names it.
   */
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    try
    {
      this.savePaymentListener = ((SavePaymentListener)activity);
    }
    catch (ClassCastException e)
    {
      throw new ClassCastException(activity.toString() + " must implement SavePaymentListener");
    }
  }
  
  @Subscribe
  public void onFetchProfile(ProfileManager.ProfileDataEvent profileDataEvent)
  {
    processFetchProfileResponse(profileDataEvent);
  }
  
  /**
   * Sets up the confirm panel and attaches this fragment to it, shows the save-to-profile box for
   * one-time payments, fills the card and address fields, registers the views with the view
   * cleaner and sets the initial save button state.
   */
  public void populatePersonalInformation()
  {
    if (this.enableConfirmPanel) {
      this.confirmToReturnActions.enableConfirmPanel();
    } else {
      this.confirmToReturnActions.disableConfirmPanel();
    }
    this.confirmToReturnActions.attachActionListener(this);
    
    if (this.oneTimePayment)
    {
      // The save-to-profile option only appears for one-time payments.
      this.saveCardToProfileCheckBox.setVisibility(View.VISIBLE);
      if (!Strings.isNullOrEmpty(this.existingPaymentMethodId)) {
        // For a one-time payment that will replace an existing method, the box text changes to the
        // replace-as-default wording.
        this.saveCardToProfileCheckBox.setText(getString(R.string.replace_as_default_payment));
      }
    }
    
    BillingAddress billingAddresss = null;
    // Card fields are filled only in edit, pre-populated or one-time mode.
    // forNewCardReplaceExisting passes a card without these flags, so its card fields start empty
    // and its address falls back to the profile.
    if ((this.cardInfo != null) && ((this.editMode) || (this.prePopulated) || (this.oneTimePayment)))
    {
      CardInformation card = this.cardInfo;
      
      this.cardNumberEditText.setText(card.cardNumber);
      this.cardHolderNameEditText.setText(card.cardHolderName);
      this.securityCodeEditText.setText(card.cvv2);
      this.cardExpirationMonthEditText.setText(card.expirationMonth);
      this.cardExpirationYearEditText.setText(card.expirationYear);
      
      // Needs card.paymentMethod to be non-null. The security code caption follows the stored
      // payment method name.
      CreditCardUtils.CreditCardType cardType = CreditCardUtils.CreditCardType.getFromName(card.paymentMethod.paymentMethod);
      updateSecurityCvvCaption(cardType);
      if (this.editMode) {
        this.cardNumberEditText.setContentDescription(getString(R.string.profile_accessibility_textview_creditcard_content_description, new Object[] { card.visibleDigits }));
      }
      // Pre-populated numbers are masked at once, because the focus listener masks only when focus
      // is lost.
      if (this.prePopulated) {
        maskCardNumber();
      }
      billingAddresss = this.cardInfo.address;
    }
    if ((billingAddresss == null) && (this.userProfile != null))
    {
      Address billingAddress = this.userProfile.getBillingAddress();
      billingAddresss = new BillingAddress(billingAddress.getCountry(), billingAddress.getLine1(), billingAddress.getLine2(), billingAddress.getCity(), billingAddress.getPostalCode(), billingAddress.getStateOrProvince());
    }
    if (billingAddresss != null) {
      this.addressFormView.populateWithExistingBillingAddress(billingAddresss, this.defaultCountryCode);
    } else {
      this.addressFormView.setCountryField(this.defaultCountryCode);
    }
    if (this.billingPhone != null)
    {
      this.addressFormView.setBillingPhone(this.billingPhone.getNumber());
    }
    // The profile name is used only when the card left the holder name empty.
    if ((this.cardHolderNameEditText.getText().isEmpty()) && (!TextUtils.isEmpty(this.prePopulateUserName))) {
      this.cardHolderNameEditText.setText(this.prePopulateUserName);
    }
    ViewCleanerUtil.ViewCleaner addressFormViewCleaner = new ViewCleanerUtil.ViewCleaner(new AddressFormCleanerDelegate());
    addressFormViewCleaner.addViewToClean(this.addressFormView);
    this.viewCleanerUtil.addViewCleaner(addressFormViewCleaner);
    
    ViewCleanerUtil.ViewCleaner addCardViewCleaner = new ViewCleanerUtil.ViewCleaner(new FloatLabelCleanerDelegate());
    addCardViewCleaner.addViewToClean(this.cardNumberEditText).addViewToClean(this.cardExpirationMonthEditText).addViewToClean(this.cardExpirationYearEditText).addViewToClean(this.securityCodeEditText).addViewToClean(this.cardHolderNameEditText);
    this.viewCleanerUtil.addViewCleaner(addCardViewCleaner);
    
    // The initial button state comes from a full validation of the prefilled values.
    setSaveButtonEnableWithAccessibilityDesc(isFormValid());
  }
  
  public void onPause()
  {
    super.onPause();
    KeyboardUtil.hideKeyboard(getActivity());
  }
  
  public String getAnalyticsPageName()
  {
    return analyticsPageName;
  }
  
  protected int getHeaderTitle()
  {
    return (this.editMode) || (this.editOneTimePayment) ? R.string.edit_payment_method : R.string.payments_add_card;
  }
  
  /**
   * this.card must be set, by savePaymentMethod or restored state. A card type that getFromName
   * does not recognise is returned as the raw string.
   */
  private String getCardShortName()
  {
    CreditCardUtils.CreditCardType cardType = CreditCardUtils.CreditCardType.getFromName(this.card.getCardType());
    return cardType == null ? this.card.getCardType() : cardType.shortName;
  }
  
  /**
   * Delete is the first half of replacing an existing method. On success, the add is sent with a
   * card built again from current input, and its result arrives in onCardUpdated. On failure, the
   * form is unlocked and an error banner without retry is shown.
   */
  @Subscribe
  public void onCardDeleted(PaymentManager.DeleteCardEvent event)
  {
    if (!this.avoidBusStickyPastEvents) {
      if (event.isSuccess())
      {
        this.paymentManager.addCard(this.chargeAccountId, generateCardFromInput());
      }
      else
      {
        this.shouldBlockAccessibilityEvents = false;
        hideProgressLoader(this.saveButton, this.loader);
        enableInputFields();
        
        Banner.from(getString(R.string.banner_payment_methods_add_edit_error), "ERROR_ADD_EDIT_CARD", getActivity()).show();
      }
    }
  }
  
  /**
   * Handles AddCardEvent. The form is unlocked before success or failure is checked. On success,
   * confirmation is tracked under the edit path in either edit mode and under the add path
   * otherwise, then the flow finishes. On failure, the banner offers retry, which re-runs the
   * whole save.
   */
  @Subscribe
  public void onCardUpdated(PaymentManager.AddCardEvent event)
  {
    if (!this.avoidBusStickyPastEvents)
    {
      this.shouldBlockAccessibilityEvents = false;
      setSaveButtonEnableWithAccessibilityDesc(true);
      enableInputFields();
      hideProgressLoader(this.saveButton, this.loader);
      if (event.isSuccess())
      {
        if ((this.editMode) || (this.editOneTimePayment)) {
          this.analyticsHelper.trackStateWithSTEM("tools/account/profile/editpaymentmethod/confirmation", getClass().getSimpleName(), Maps.immutableEntry("addPayment.type", AnalyticsConstants.getPaymentTypeAsString(this.prePopulated)), Maps.immutableEntry("paymentMethod", getCardShortName()));
        } else {
          this.analyticsHelper.trackStateWithSTEM("tools/account/profile/addpaymentmethod/confirmation", getClass().getSimpleName(), Maps.immutableEntry("addPayment.type", AnalyticsConstants.getPaymentTypeAsString(this.prePopulated)), Maps.immutableEntry("paymentMethod", getCardShortName()));
        }
        event.payload.getPaymentReference().getPaymentReference();
        finishFlow();
      }
      else
      {
        Banner.from(getString(R.string.banner_payment_methods_add_card_error), "ERROR_ADD_EDIT_CARD", getActivity()).withRetry().addListener(generateListener()).show();
      }
    }
  }
  
  /**
   * The activity result is set to OK before the listener runs, so the result is already in place
   * whatever the listener does next.
   */
  private void finishFlow()
  {
    getActivity().setResult(Activity.RESULT_OK);
    SavePaymentListener listener = this.savePaymentListener;
    this.addressFormView.getBillingPhone();
    this.saveCardToProfileCheckBox.checkBox.isChecked();
    listener.onSavePayment();
  }
  
  /**
   * Result of addOneTimeCard. Success finishes the flow like a saved card, and a failure banner
   * here has no retry.
   */
  @Subscribe
  public void onOneTimeCardSaved(PaymentManager.AddCardOneTimeEvent event)
  {
    if (!this.avoidBusStickyPastEvents)
    {
      this.shouldBlockAccessibilityEvents = false;
      setSaveButtonEnableWithAccessibilityDesc(true);
      enableInputFields();
      hideProgressLoader(this.saveButton, this.loader);
      if (event.isSuccess())
      {
        this.analyticsHelper.trackStateWithSTEM("tools/account/profile/addpaymentmethod/confirmation", getClass().getSimpleName(), Maps.immutableEntry("addPayment.type", AnalyticsConstants.getPaymentTypeAsString(this.prePopulated)), Maps.immutableEntry("paymentMethod", getCardShortName()));
        
        finishFlow();
      }
      else
      {
        Banner.from(getString(R.string.banner_payment_methods_add_edit_error), "ERROR_ADD_EDIT_CARD", getActivity()).show();
      }
    }
  }
  
  /**
   * Only reached for US or Canadian addresses. A successful check of a valid address goes on to
   * savePaymentMethod with the form still locked. A failed request shows a retry banner, and an
   * address judged invalid shows a validation banner without retry.
   */
  @Subscribe
  public void onAddressValidation(AddressValidationManager.AddressValidationEvent event)
  {
    if (!this.avoidBusStickyPastEvents) {
      if ((event.isSuccess()) && (event.payload.isValidAddress()))
      {
        savePaymentMethod();
      }
      else
      {
        this.shouldBlockAccessibilityEvents = false;
        
        enableInputFields();
        setSaveButtonEnableWithAccessibilityDesc(true);
        hideProgressLoader(this.saveButton, this.loader);
        if (!event.isSuccess()) {
          Banner.from(getString(R.string.banner_payment_methods_add_edit_error), "ERROR_FETCH_PAYMENT_METHODS", getActivity()).withRetry().addListener(generateListener()).show();
        } else {
          new Banner.Builder(getString(R.string.billing_address_validation_error), getClass().getSimpleName(), getActivity()).show();
        }
      }
    }
  }
  
  /**
   * Does nothing when the type is unknown or the field is not yet created. The four-digit card
   * type gets its own caption, and all other types get the standard one.
   */
  private void updateSecurityCvvCaption(CreditCardUtils.CreditCardType cardType)
  {
    if ((cardType != null) && (this.securityCodeEditText != null)) {
      this.securityCodeEditText.setHelperText(cardType.equals(CreditCardUtils.CreditCardType.AMERICAN_EXPRESS) ? getActivity().getString(R.string.sec_code_amex_req_caption) : getActivity().getString(R.string.sec_code_req_caption));
    }
  }
  
  /**
   * Combines the address form, the expiry check and every card field. The loop keeps calling
   * validate after a failure, so every field is checked each time.
   */
  private boolean isFormValid()
  {
    boolean valid = (this.addressFormView.isFormValid()) && (!isExpirationDateInThePast());
    for (FloatLabelTextField field : this.fieldsToValidate) {
      if (!field.validate()) {
        valid = false;
      }
    }
    return valid;
  }
  
  /**
   * Sets the button state and builds its spoken description. When disabled, it lists each invalid
   * card field's error plus the address errors. If nothing is invalid, it compares the current
   * values with the starting ones and adds a "no changes" note when they match.
   */
  private void setSaveButtonEnableWithAccessibilityDesc(boolean isEnable)
  {
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
    builder.appendWithSeparator(this.saveButton.getText().toString());
    if (!isEnable)
    {
      // Reads each field's valid flag as left by the last validation rather than validating again.
      ImmutableList<FloatLabelTextField> fieldsWithErrors = ImmutableList.copyOf(FluentIterable.from(this.fieldsToValidate).filter(new Predicate<FloatLabelTextField>()
      {
        public boolean apply(FloatLabelTextField floatLabelTextField)
        {
          return !floatLabelTextField.valid;
        }
      }));
      // Reached when every card field and the address are valid but the button is still off, for
      // example an expiry month already past, which only isExpirationDateInThePast rejects.
      if ((fieldsWithErrors.isEmpty()) && (this.addressFormView.isFormValid()))
      {
        String cardHolderName = null;
        String cardNumber = null;
        String cvv2 = null;
        String expirationMonth = null;
        String expirationYear = null;
        String countryCode = null;
        String addressLine1 = null;
        String addressLine2 = null;
        String city = null;
        String postalCode = null;
        String stateOrProvince = null;
        // Baseline values: the passed card and its address, else the profile's billing address
        // with empty card values. Here cardInfo.address must be non-null.
        if (this.cardInfo != null)
        {
          cardNumber = this.cardInfo.cardNumber;
          expirationMonth = this.cardInfo.expirationMonth;
          expirationYear = this.cardInfo.expirationYear;
          cvv2 = this.cardInfo.cvv2;
          cardHolderName = this.cardInfo.cardHolderName;
          BillingAddress address = this.cardInfo.address;
          countryCode = address.getCountry();
          addressLine1 = address.getAddressLine1();
          addressLine2 = address.getAddressLine2();
          city = address.getCity();
          postalCode = address.getPostalCode();
          stateOrProvince = address.getState();
        }
        else if (this.userProfile != null)
        {
          Address address = this.userProfile.getBillingAddress();
          countryCode = address.getCountry();
          addressLine1 = address.getLine1();
          addressLine2 = address.getLine2();
          city = address.getCity();
          postalCode = address.getPostalCode();
          stateOrProvince = address.getStateOrProvince();
        }
        // nullToEmpty makes a null baseline equal an empty field. The chain stops at the first
        // differing pair, and result() is non-zero if any pair differs.
        ComparisonChain countryComparison = ComparisonChain.start().compare(Strings.nullToEmpty(this.cardNumberEditText.getText()), Strings.nullToEmpty(cardNumber)).compare(Strings.nullToEmpty(this.cardExpirationMonthEditText.getText()), Strings.nullToEmpty(expirationMonth)).compare(Strings.nullToEmpty(this.cardExpirationYearEditText.getText()), Strings.nullToEmpty(expirationYear)).compare(Strings.nullToEmpty(this.securityCodeEditText.getText()), Strings.nullToEmpty(cvv2)).compare(Strings.nullToEmpty(this.cardHolderNameEditText.getText()), Strings.nullToEmpty(cardHolderName == null ? this.prePopulateUserName : cardHolderName)).compare(Strings.nullToEmpty(this.addressFormView.getCountryCode()), Strings.nullToEmpty(countryCode)).compare(Strings.nullToEmpty(this.addressFormView.getAddressLine1()), Strings.nullToEmpty(addressLine1)).compare(Strings.nullToEmpty(this.addressFormView.getAddressLine2()), Strings.nullToEmpty(addressLine2)).compare(Strings.nullToEmpty(this.addressFormView.getCity()), Strings.nullToEmpty(city)).compare(Strings.nullToEmpty(this.addressFormView.getPostalCode()), Strings.nullToEmpty(postalCode)).compare(Strings.nullToEmpty(this.addressFormView.getStateOrProvince()), Strings.nullToEmpty(stateOrProvince));
        
        boolean hasChanges = countryComparison.result() != 0;
        if (!hasChanges) {
          builder.appendWithSeparator(R.string.profile_accessibility_save_button_no_changes);
        }
      }
      else
      {
        for (FloatLabelTextField field : fieldsWithErrors)
        {
          builder.appendWithSeparator(R.string.accessibility_alert_prefix);
          builder.append(field.getErrorMessage());
        }
        builder.append(this.addressFormView.getContentDescriptionForErrorMessages());
      }
    }
    this.saveButton.setEnabled(isEnable);
    this.saveButton.setContentDescription(builder.toString());
  }
  
  /**
   * Empty fields count as not expired, because EmptyValidator already reports them.
   * Calendar.get(2) is the zero-based month, hence the "+ 1". Example: month "03" with the current
   * year while the current month is 4 gives 3 < 4, so expired; in month 3 itself the card is still
   * valid.
   */
  private boolean isExpirationDateInThePast()
  {
    if ((Strings.isNullOrEmpty(this.cardExpirationMonthEditText.getText())) || (Strings.isNullOrEmpty(this.cardExpirationYearEditText.getText()))) {
      return false;
    }
    int expirationMonth = Integer.parseInt(this.cardExpirationMonthEditText.getText());
    // ensureFourDigitYear turns the two-digit entry into a full year so it can be compared with
    // Calendar's year.
    int expirationFourYear = Integer.parseInt(CreditCardUtils.ensureFourDigitYear(this.cardExpirationYearEditText.getText()));
    Calendar calendarNow = Calendar.getInstance(Locale.US);
    int currentYear = calendarNow.get(1);
    int currentMonth = calendarNow.get(2) + 1;
    if (expirationFourYear < currentYear) {
      return true;
    }
    if (expirationFourYear == currentYear) {
      return expirationMonth < currentMonth;
    }
    return false;
  }
  
  /**
   * After the base loader is shown, it waits twice config_longAnimTime, then scrolls by loader
   * bottom plus top minus the scroll view height. Example: top 900, bottom 1000 and height 800
   * scroll to 1100.
   */
  protected void showProgressLoader(View viewToHide, final Loader loader)
  {
    super.showProgressLoader(viewToHide, loader);
    
    loader.postDelayed(new Runnable()
    {
      public void run()
      {
        int offset = loader.getBottom() + loader.getTop() - AddEditPaymentFragment.this.rootView.getHeight();
        AddEditPaymentFragment.this.rootView.smoothScrollTo(0, offset);
      }
    }, getResources().getInteger(android.R.integer.config_longAnimTime) * 2);
  }
  
  /**
   * Builds the request card from the fields. A masked number such as "XXXXXXXXXXXX1234" takes its
   * type from cardInfo, so cardInfo must exist in that case; a typed number is typed by its
   * digits. newType must not be null; CardNumberValidator rejects typed numbers of unknown type
   * before save can run.
   */
  private Card generateCardFromInput()
  {
    String expirationMonth = this.cardExpirationMonthEditText.getText();
    String expirationYear = CreditCardUtils.ensureFourDigitYear(this.cardExpirationYearEditText.getText());
    String cardNumber = this.cardNumberEditText.getText();
    CreditCardUtils.CreditCardType newType;
    if (cardNumber.matches("[x,X]+(\\d+)"))
    {
      // One brand name maps straight to its own card type instead of looking up the stored payment
      // method name.
      if (CreditCardUtils.BrandName.DISNEY.equals(this.cardInfo.brandName)) {
        newType = CreditCardUtils.CreditCardType.VISA_DISNEY;
      } else {
        newType = CreditCardUtils.CreditCardType.getFromName(this.cardInfo.paymentMethod.paymentMethod);
      }
    }
    else {
      newType = CreditCardUtils.getTypeByNumber(cardNumber);
    }
    Card.CardBuilder cardBuilder = new Card.CardBuilder();
    cardBuilder.setCardholderName(this.cardHolderNameEditText.getText());
    cardBuilder.setBillingAddress(this.addressFormView.getBillingAddress());
    cardBuilder.setCvv2(this.securityCodeEditText.getText());
    cardBuilder.setCardNumber(cardNumber);
    cardBuilder.setExpirationMonth(expirationMonth);
    cardBuilder.setExpirationYear(expirationYear);
    cardBuilder.setPaymentMethodType("CreditCard");
    cardBuilder.setCardType(newType.shortName);
    cardBuilder.setBrandName(CreditCardUtils.BrandName.getBrandNameFromCCType(newType));
    // Copying the existing payment method id lets editCard target the stored method; a new card
    // has no cardInfo and so carries no id.
    if (this.cardInfo != null) {
      cardBuilder.setPaymentMethodId(this.cardInfo.paymentMethod.paymentMethodId);
    }
    return new Card(cardBuilder);
  }
  
  /**
   * Picks the request: edit or replace mode edits. A one-time payment with the box unchecked adds
   * a one-time card. Otherwise a non-empty existingPaymentMethodId deletes first, with the add
   * following in onCardDeleted. With no existing id, the card is added to the charge account, or
   * an account is created together with the card when chargeAccountId is null.
   */
  private void savePaymentMethod()
  {
    this.card = generateCardFromInput();
    if ((this.editMode) || (this.replaceMode))
    {
      this.analyticsHelper.trackAction("EditPayment_Save", AnalyticsConstants.createLinkCategoryMap(this.analyticsLinkCategory));
      this.paymentManager.editCard(this.cardInfo, this.card);
    }
    else if ((this.oneTimePayment) && (!this.saveCardToProfileCheckBox.checkBox.isChecked()))
    {
      this.paymentManager.addOneTimeCard(this.card);
    }
    else
    {
      boolean saveAsDefaultPayment = (this.oneTimePayment) && (this.saveCardToProfileCheckBox.checkBox.isChecked());
      if ((saveAsDefaultPayment) && (!Strings.isNullOrEmpty(this.existingPaymentMethodId))) {
        this.paymentManager.deleteCard(this.chargeAccountId, this.existingPaymentMethodId);
      } else if (!Strings.isNullOrEmpty(this.existingPaymentMethodId)) {
        this.paymentManager.deleteCard(this.chargeAccountId, this.existingPaymentMethodId);
      } else {
        if (this.chargeAccountId == null) {
          this.paymentManager.createChargeAccountAndAddCard(this.authenticationManager.getUserSwid(), this.card);
        } else {
          this.paymentManager.addCard(this.chargeAccountId, this.card);
        }
        this.analyticsHelper.trackAction("AddPayment_Save", AnalyticsConstants.createLinkCategoryMap(this.analyticsLinkCategory));
      }
    }
  }
  
  /**
   * Retry repeats the full save, including the network check and address validation. Dismiss backs
   * out of the screen when the fragment is still attached.
   */
  private ErrorBannerFragment.ErrorBannerListener generateListener()
  {
    return new ErrorBannerFragment.ErrorBannerListener()
    {
      public void onErrorBannerRetry(String tag)
      {
        AddEditPaymentFragment.this.onSaveClicked(AddEditPaymentFragment.this.saveButton);
      }
      
      public void onErrorBannerDismiss(String tag)
      {
        Activity activity = AddEditPaymentFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    };
  }
  
  /**
   * Declining to leave re-enables the form that the confirm panel had locked.
   */
  public void onNoReturn()
  {
    super.onNoReturn();
    enableInputFields();
  }
  
  /**
   * Re-enabling turns the number field on too, so edit mode must disable it again. For
   * "XXXXXXXXXXXX1234", endIndex is 12 and "1234" is spoken. Numbers shorter than four characters
   * keep their old description.
   */
  public void onPanelClosed()
  {
    super.onPanelClosed();
    enableInputFields();
    this.cardNumberEditText.setEnabled(!this.editMode);
    String cardNumber = this.cardNumberEditText.getText();
    int endIndex = cardNumber.length() - 4;
    if ((endIndex >= 0) && (this.editMode))
    {
      String lastFour = cardNumber.substring(endIndex);
      this.cardNumberEditText.setContentDescription(getString(R.string.profile_accessibility_textview_creditcard_content_description, new Object[] { lastFour }));
    }
  }
  
  /**
   * The form stays locked while the confirm panel is open.
   */
  public void onPanelOpened()
  {
    super.onPanelOpened();
    disableInputFields();
  }
  
  /**
   * Masked numbers are accepted without checks, because the real number is not on screen. A typed
   * number must have a type that getTypeByNumber recognises and must pass the Luhn checksum.
   */
  private final class CardNumberValidator
    implements Validator
  {
    private CardNumberValidator() {}
    
    public boolean validate(String text)
    {
      if (!text.matches("[x,X]+(\\d+)"))
      {
        boolean isLuhnCheckDigitValid = false;
        if (CreditCardUtils.getTypeByNumber(text) != null)
        {
          char[] seq = text.toCharArray();
          int[] array = new int[seq.length];
          for (int i = 0; i < seq.length; i++) {
            array[i] = Character.getNumericValue(seq[i]);
          }
          // Luhn checksum, starting from the rightmost digit
          int acc = 0;
          for (int i = 0; i < array.length; i++)
          {
            // Every second digit from the right is doubled, and results over 9 lose 9, so 7
            // becomes 14 and then 5. For "4111111111111111", the eight undoubled 1s give 8, the
            // seven doubled 1s give 14 and the doubled 4 gives 8, so the total is 30, which
            // passes.
            int digit = array[array.length - i - 1];
            if (i % 2 == 1) {
              digit *= 2;
            }
            if (digit > 9) {
              digit -= 9;
            }
            acc += digit;
          }
          isLuhnCheckDigitValid = acc % 10 == 0;
        }
        if (!isLuhnCheckDigitValid) {
          return false;
        }
      }
      return true;
    }
  }
  
  /**
   * The card type comes from cardInfo for a masked number, or from the typed digits otherwise.
   * With no recognised type the code is always invalid, so the security code fails until the
   * number identifies a card.
   */
  private final class Cvv2Validator
    implements Validator
  {
    private Cvv2Validator() {}
    
    public boolean validate(String enteredCVV)
    {
      boolean isValid = false;
      String cardNumber = AddEditPaymentFragment.this.cardNumberEditText.getText();
      CreditCardUtils.CreditCardType cardType = null;
      if (cardNumber.matches("[x,X]+(\\d+)")) {
        cardType = CreditCardUtils.CreditCardType.getFromName(AddEditPaymentFragment.this.cardInfo.paymentMethod.paymentMethod);
      } else {
        cardType = CreditCardUtils.getTypeByNumber(cardNumber);
      }
      if (cardType != null)
      {
        Preconditions.checkNotNull(cardType);
        Preconditions.checkNotNull(enteredCVV);
        switch (cardType)
        {
        case VISA: 
        case VISA_DISNEY: 
        case MASTERCARD: 
        case DISCOVER: 
        case DINERS_CLUB: 
        case JCB: 
          // These types need exactly three characters, the four-digit type below needs exactly
          // four, and any type not listed stays invalid.
          isValid = enteredCVV.length() == 3;
          break;
        case AMERICAN_EXPRESS: 
          isValid = enteredCVV.length() == 4;
        }
      }
      return isValid;
    }
  }
  
  /**
   * Runs when either expiry field loses focus. A past date marks both fields with a one-time
   * error; otherwise, if both fields pass their own validators, both show their status.
   */
  private final class MonthFieldOnFocusChange
    implements View.OnFocusChangeListener
  {
    private MonthFieldOnFocusChange() {}
    
    public void onFocusChange(View v, boolean hasFocus)
    {
      if (!hasFocus) {
        if (AddEditPaymentFragment.this.isExpirationDateInThePast())
        {
          AddEditPaymentFragment.this.cardExpirationMonthEditText.showOneTimeError(AddEditPaymentFragment.this.getString(R.string.expiration_date_validation_error));
          AddEditPaymentFragment.this.cardExpirationYearEditText.showOneTimeError(AddEditPaymentFragment.this.getString(R.string.expiration_date_validation_error));
        }
        else if ((AddEditPaymentFragment.this.cardExpirationMonthEditText.validate()) && (AddEditPaymentFragment.this.cardExpirationYearEditText.validate()))
        {
          AddEditPaymentFragment.this.cardExpirationMonthEditText.displayValidationStatus();
          AddEditPaymentFragment.this.cardExpirationYearEditText.displayValidationStatus();
        }
      }
    }
  }
  
  private final class OnKeyboardNextActionListener
    implements TextView.OnEditorActionListener
  {
    /**
     * Reset to false on each call and set only when focus moves.
     */
    private Boolean handled;
    
    private OnKeyboardNextActionListener() {}
    
    /**
     * Focus moves from number to month to year to CVV. It returns
     * true only when focus was moved, so other actions keep their default handling.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
      this.handled = Boolean.valueOf(false);
      if (actionId == EditorInfo.IME_ACTION_NEXT)
      {
        if (AddEditPaymentFragment.this.cardNumberEditText.getEditText().isFocused())
        {
          AddEditPaymentFragment.this.cardExpirationMonthEditText.getEditText().requestFocus();
          markFieldHandled(AddEditPaymentFragment.this.cardNumberEditText);
        }
        else if (AddEditPaymentFragment.this.cardExpirationMonthEditText.getEditText().isFocused())
        {
          AddEditPaymentFragment.this.cardExpirationYearEditText.getEditText().requestFocus();
          markFieldHandled(AddEditPaymentFragment.this.cardExpirationMonthEditText);
        }
        else if (AddEditPaymentFragment.this.cardExpirationYearEditText.getEditText().isFocused())
        {
          AddEditPaymentFragment.this.securityCodeEditText.getEditText().requestFocus();
          markFieldHandled(AddEditPaymentFragment.this.cardExpirationYearEditText);
        }
      }
      return this.handled.booleanValue();
    }
    
    private void markFieldHandled(FloatLabelTextField field)
    {
      this.handled = Boolean.valueOf(true);
    }
  }
  
  /**
   * Inclusive on both ends. Empty or non-numeric text makes parseInt throw, which counts as
   * invalid.
   */
  private final class RangeValidator
    extends AbstractValidator
  {
    private int min;
    private int max;
    
    private RangeValidator(int min, int max)
    {
      this.min = min;
      this.max = max;
    }
    
    public boolean validate(String data)
    {
      try
      {
        int value = Integer.parseInt(data);
        
        return (value >= this.min) && (value <= this.max);
      }
      catch (NumberFormatException e) {}
      return false;
    }
  }
  
  private final class SavePaymentMethodListener
    implements View.OnClickListener
  {
    private SavePaymentMethodListener() {}
    
    public void onClick(View v)
    {
      AddEditPaymentFragment.this.onSaveClicked(v);
    }
  }
  
  private final class ValidationListener
    implements TextWatcher
  {
    private ValidationListener() {}
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    
    /**
     * After any edit to a watched field, full validation recomputes whether save is enabled.
     */
    public void afterTextChanged(Editable s)
    {
      AddEditPaymentFragment.this.setSaveButtonEnableWithAccessibilityDesc(AddEditPaymentFragment.this.isFormValid());
    }
  }
  
  /**
   * Without a connection, only a cancelable banner is shown and nothing is locked or sent.
   * Otherwise result events are enabled from now on, the loader is shown, and the button and
   * fields are locked. US or Canadian addresses wait for onAddressValidation, and all other
   * countries save at once.
   */
  private void onSaveClicked(View view)
  {
    if (this.reachabilityMonitor.getLastNetworkChangedEvent().hasConnection())
    {
      this.avoidBusStickyPastEvents = false;
      showProgressLoader(view, this.loader);
      
      this.shouldBlockAccessibilityEvents = true;
      view.setEnabled(false);
      disableInputFields();
      
      Address billingAddress = this.addressFormView.getAddress();
      // Locale.US and Locale.CANADA give the country codes "US" and "CA", which are compared with
      // the form's country.
      if ((Locale.US.getCountry().equals(billingAddress.getCountry())) || (Locale.CANADA.getCountry().equals(billingAddress.getCountry()))) {
        this.addressValidationManager.validateAddress(billingAddress);
      } else {
        savePaymentMethod();
      }
    }
    else
    {
      Banner.Builder builder = new Banner.Builder(getString(R.string.banner_weak_connection), getClass().getSimpleName(), getActivity());
      builder.isCancelable = true;
      builder.show();
    }
  }
  
  /**
   * Must be implemented by the host activity, as onAttach requires. onSavePayment runs once a save
   * succeeds, after the activity result is set to OK.
   */
  public static abstract interface SavePaymentListener
  {
    public abstract void onSavePayment();
  }
}
