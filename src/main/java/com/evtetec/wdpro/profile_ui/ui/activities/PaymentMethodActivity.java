/*
 * Hosts the payment-methods list and the add/edit card screens, acting as the listener both
 * fragments call into. A fresh start pushes the list. Add, edit and scan callbacks clear the
 * header's right-hand views and push an AddEditPaymentFragment. A successful save pops back to the
 * list, shows a positive banner and marks the list for refresh. The charge account, current card,
 * loaded profile and refresh flag live in fields that survive recreation through the
 * saved-instance bundle, while keyboard visibility is tracked between onResume and onPause so the
 * pull-down bar can hide the keyboard before dismissing.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.ResetPinDelegateAdapter;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentMethod;
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment;
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil;
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils;
import com.evtetec.wdpro.profile_ui.utils.SharedTransitionHelper;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.payment.PaymentReference;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.evtetec.wdpro.support.anim.SnowballNextFlowAnimation;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.KeyboardUtil;
import com.evtetec.wdpro.support.widget.SnowballHeader;

public class PaymentMethodActivity extends SwipeToDismissWithHeaderActivity implements
        ResetPinDelegateAdapter.ResetPinClickListener,
        SignInCancelListener,
        AddEditPaymentFragment.SavePaymentListener,
        PaymentMethodsInformationFragment.PaymentInteractionListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, PaymentMethodActivity.class);
    }

    private static final String CHARGE_ACCOUNT_ID = "chargeAccountId";
    private static final String CARD_INFORMATION = "cardInformation";
    private static final String PROFILE = "profile";
    private static final String REFRESH_PAYMENT_ARG = "REFRESH_PAYMENT_ARG";

    /**
     * One-shot flag, true at start and after each save. shouldRefreshPayment returns it and resets
     * it, so the first call after a save gets true and later calls get false until the next save.
     */
    private boolean refreshPayments = true;

    protected SharedTransitionHelper transitionHelper;
    protected NavigationUtils navigationUtils;

    /**
     * Unique ID of the charge account
     */
    private String chargeAccountId;

    /**
     * The card Info we are working on to add or edit
     */
    private CardInformation cardInformation;

    /**
     * Used to retrieve plugin specific behaviors
     */
    protected ProfilePluginProvider profilePluginProvider;

    /**
     * Updated by the keyboard listener only while it is registered, between onResume and onPause.
     */
    private boolean isKeyboardVisible;

    private KeyboardUtil keyboardUtil;

    /**
     * Set when a scan fails in onActivityResult and cleared once onResumeFragments has shown the
     * banner.
     */
    private boolean mustShowBanner;

    /**
     * Profile object passed down to the add/edit payment screens
     */
    private Profile profile;

    private SnowballHeader snowballHeader;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Created before super.onCreate so the transition setup runs ahead of the base creation;
        // the same helper is later handed to NavigationUtils.
        transitionHelper = new SharedTransitionHelper(this);
        if (SharedTransitionHelper.isLollipopOrAbove()) {
            transitionHelper.initSecondLevelActivityTransition();
        }

        super.onCreate(savedInstanceState);

        // The cast requires the Application to implement ProfileUIComponentProvider; any other
        // application class throws ClassCastException here.
        profilePluginProvider = ((ProfileUIComponentProvider) getApplication()).getProfileUiComponent()
                .getProfilePluginProvider();

        navigationUtils = new NavigationUtils(this, transitionHelper, navigator);

        // Looked up after super.onCreate so the content view is in place. clearSnowballHeader and
        // getDividerView depend on this lookup finding the view.
        snowballHeader = (SnowballHeader) findViewById(R.id.snowball_header);

        // chargeAccountId is always restored, card information only when it was saved. profile
        // stays null if it was not saved. On a fresh start the list fragment is pushed as the
        // first screen.
        if (savedInstanceState != null) {
            chargeAccountId = savedInstanceState.getString(CHARGE_ACCOUNT_ID);
            if (savedInstanceState.containsKey(CARD_INFORMATION)) {
                cardInformation = savedInstanceState.getParcelable(CARD_INFORMATION);
            }
            profile = (Profile) savedInstanceState.getSerializable(PROFILE);
            // A bundle without the flag falls back to true, so the list refreshes after
            // recreation.
            refreshPayments = savedInstanceState.getBoolean(REFRESH_PAYMENT_ARG, true);
        } else {
            FragmentNavigationEntry.Builder builder = navigator.to(PaymentMethodsInformationFragment.newInstance());
            builder.noPush = true;
            builder.navigate();
        }

        keyboardUtil = new KeyboardUtil(this, new KeyboardUtil.OnKeyboardVisibilityChangedListener() {
            @Override
            public void onKeyboardVisibilityChanged(final boolean isVisible) {
                isKeyboardVisible = isVisible;
            }
        });
    }

    @Override
    public final void onPullDownBarClick() {
        // With the keyboard hidden, the base action runs at once. Otherwise the keyboard is hidden
        // first and the base action runs after a fixed 600 ms delay. Inside the Runnable, the
        // qualified PaymentMethodActivity.super is needed to reach the activity's base method.
        if (!isKeyboardVisible) {
            super.onPullDownBarClick();
        } else {
            KeyboardUtil.hideKeyboard(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PaymentMethodActivity.super.onPullDownBarClick();
                }
            }, 600);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so visibility updates stop while the
        // activity is paused.
        keyboardUtil.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyboardUtil.unregister();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // someone hit back on payment card fragment and arrived here,
        // we do not want to show this fragment so we will finish the activity
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The top back-stack entry's name is used as the fragment tag, so this relies on
            // entries being named after their fragment tags.
            String currentFragmentName = getSupportFragmentManager()
                    .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentName);
            if (currentFragment instanceof AddEditPaymentFragment) {
                disableConfirmPanel();
                thirdLevelNavigationEnabled = true;
                finish();
            }
        }
    }

    @Override
    public void showScanCardView(final Fragment listener,
                                 final String currentChargeAccountId,
                                 final CardInformation currentCardInformation) {
        // Stored so that addScannedCard, which runs after the scanner returns, can use them. They
        // are also saved in onSaveInstanceState, so they survive recreation while the scanner is
        // open.
        chargeAccountId = currentChargeAccountId;
        cardInformation = currentCardInformation;
        try {
            authenticationManager.getUserSwid();
            CreditCardScanUtil.startCreditCardScanActivity(this, listener);
        } catch (CreditCardScanUtil.CreditCardScanningNotSupportedException e) {
            Banner.from(getString(R.string.scanning_not_supported), "SCAN_ERROR_TAG", this).show();
        }
    }

    @Override
    public void showAddNewCardView(final String currentChargeAccountId,
                                   final CardInformation currentCardInformation) {
        clearSnowballHeader();
        AddEditPaymentFragment fragment = AddEditPaymentFragment
                .forNewCardReplaceExisting(currentChargeAccountId, currentCardInformation,
                        profile, "Profile");
        navigator.to(fragment)
                .withAnimations(new SnowballNextFlowAnimation())
                .navigate();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The profile and card are written only when non-null, matching the containsKey and
        // null-tolerant reads in onCreate.
        if (profile != null) {
            outState.putSerializable(PROFILE, profile);
        }
        outState.putString(CHARGE_ACCOUNT_ID, chargeAccountId);
        outState.putBoolean(REFRESH_PAYMENT_ARG, refreshPayments);
        if (cardInformation != null) {
            outState.putParcelable(CARD_INFORMATION, cardInformation);
        }
    }

    @Override
    public void editCard(final CardInformation currentCardInformation) {
        clearSnowballHeader();
        AddEditPaymentFragment fragment = AddEditPaymentFragment.forEditCard(currentCardInformation, profile, "Profile");
        navigator.to(fragment)
                .withAnimations(new SnowballNextFlowAnimation())
                .navigate();
    }

    @Override
    public void addScannedCard(final Card scannedCard) {
        String paymentMethodId = null;
        // The default method has no type and no id, only the scanned card type. With a stored card
        // whose method has an id, the new method keeps that type and id but takes the scanned card
        // type, and the id is passed to the fragment. With no stored card, both the id and the
        // retrieval reference stay null.
        PaymentMethod paymentMethod = new PaymentMethod.Builder(null, scannedCard.getCardType()).build();
        PaymentReference paymentReference = null;
        if (cardInformation != null) {
            PaymentMethod existingPaymentMethod = cardInformation.paymentMethod;
            paymentReference = cardInformation.retrievalReference;
            if (existingPaymentMethod != null) {
                paymentMethodId = existingPaymentMethod.paymentMethodId;
                PaymentMethod.Builder builder = new PaymentMethod.Builder(existingPaymentMethod.paymentMethodType,
                        scannedCard.getCardType());
                builder.paymentMethodId = existingPaymentMethod.paymentMethodId;
                paymentMethod = builder.build();
            }
        }

        // This local shadows the field; the cardInformation field keeps its value from
        // showScanCardView.
        CardInformation cardInformation = CardInformation.createCardInformation(scannedCard, chargeAccountId,
                paymentMethod, paymentReference);

        clearSnowballHeader();

        // The keyboard is hidden before the pre-filled form is pushed.
        KeyboardUtil.hideKeyboard(this);
        AddEditPaymentFragment fragment = AddEditPaymentFragment
                .forPrePopulatedCard(cardInformation, profile, paymentMethodId, "Profile");
        navigator.to(fragment)
                .withAnimations(new SnowballNextFlowAnimation())
                .navigate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProfileLoaded(final Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A failed scan only sets the banner flag. The list fragment starts the scan, so the request
        // code carries the fragment's index in its upper bits. Cancelled and successful scans (the
        // fragment takes the card) and all other request codes go to super.
        if ((requestCode & 0xffff) == CreditCardScanUtil.REQUEST_CODE &&
                resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
            // The banner is shown later, in onResumeFragments.
            mustShowBanner = true;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected final void onResumeFragments() {
        super.onResumeFragments();

        // The flag is reset right after showing, so each failed scan produces a single banner.
        if (mustShowBanner) {
            Banner.from(getString(R.string.banner_service_fail_retry), "SCAN_ERROR_TAG", this).show();
            mustShowBanner = false;
        }
    }

    /**
     * Callback called when a payment method has been saved correctly
     */
    @Override
    public void onSavePayment() {
        // Set before popping back, so the list's next shouldRefreshPayment call returns true and
        // reloads the cards.
        refreshPayments = true;

        // Payment Method was successfully saved. Go back to the previous screen.
        navigator.fragmentManager.popBackStack();

        // The tag names this banner, and it uses the positive style and can be dismissed by the
        // user.
        Banner.Builder builder = Banner.from(getString(R.string.banner_payment_method_saved), "ADD_SUCCESS_CARD", this);
        builder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
        builder.isCancelable = true;
        builder.show();
    }

    @Override
    public boolean shouldRefreshPayment() {
        // Example: after a save, the first call returns true and leaves the flag false, so a
        // second call returns false.
        boolean shouldRefreshCards = refreshPayments;
        refreshPayments = false;
        return shouldRefreshCards;
    }

    @Override
    public SnowballHeader getSnowballHeader() {
        return snowballHeader;
    }

    @Override
    public View getDividerView() {
        return snowballHeader.getDividerView();
    }

    private void clearSnowballHeader() {
        // Removes whatever the previous screen placed in the header's right container before an
        // add/edit screen is pushed.
        snowballHeader.getRightViewContainer().removeAllViews();
    }

    @Override
    public NavigationEntry getCancelSignInNavigation() {
        // The entry comes from the plugin provider assigned in onCreate, so this must not be
        // called before creation.
        return profilePluginProvider.getSignInCancelNavigationEntry(this);
    }

    @Override
    public void announceScreenName(final String screenName) {
        // Sets the activity title and announces it to accessibility services for the given screen
        // name.
        AccessibilityUtil.setTitleAndAnnounceScreen(this, screenName);
    }
}
