/*
 * Lists the user's payment methods in a RecyclerView and lets them add a card by scanning or
 * typing it, edit a card, or delete one. Each resume runs a chain: loadPaymentMethods fetches the
 * profile, onFetchProfile then requests payment accounts, and onFetchUserPaymentMethods fills the
 * list and opens or closes the add-card panel. The panel's state is its visibility (GONE or
 * VISIBLE). showAddACardCta animates the panel together with the header hairline and the list, and
 * keeps the plus button's rotation in step. Moves to the scan, add or edit screens wait for the
 * panel's close animation to end, then go to the host activity through PaymentInteractionListener,
 * passing the chargeAccountId and pinSet taken from the first loaded account.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.CardInformationAdapter;
import com.evtetec.wdpro.profile_ui.adapters.PaymentMethodAdapter;
import com.evtetec.wdpro.profile_ui.adapters.ResetPinDelegateAdapter;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation;
import com.evtetec.wdpro.profile_ui.ui.anim.listener.ProfileBaseAnimatorListener;
import com.evtetec.wdpro.profile_ui.ui.views.RotatingView;
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.util.AnimUtils;
import com.evtetec.wdpro.support.widget.SnowballHeader;
import com.google.common.collect.FluentIterable;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * The adapter's edit and delete actions arrive here through CardInformationAdapterListener,
 * because the adapter is built with this fragment as its listener.
 */
public final class PaymentMethodsInformationFragment extends ProfileBaseSecondLevelFragment implements
        CardInformationAdapter.CardInformationAdapterListener {

    /**
     * Implemented by the host activity, which onActivityCreated casts to this type; a host that
     * does not implement it fails there with a ClassCastException.
     */
    public interface PaymentInteractionListener {

        /**
         * The fragment passes itself as requestedFragment, and its onActivityResult handles
         * results that carry CreditCardScanUtil.REQUEST_CODE.
         */
        void showScanCardView(Fragment requestedFragment, String chargeAccountId, CardInformation cardInformation);

        void showAddNewCardView(String chargeAccountId, CardInformation cardInformation);

        void addScannedCard(Card card);

        void editCard(CardInformation cardInformation);

        /**
         * Called with the fetched profile before payment accounts are requested, so the host sees
         * the profile first.
         */
        void onProfileLoaded(Profile profile);

        /**
         * May return null; onResume checks for that before adding the plus button.
         */
        SnowballHeader getSnowballHeader();

        /**
         * Its result is passed straight to paymentManager.loadPaymentAccounts as that call's
         * second argument.
         */
        boolean shouldRefreshPayment();

        /**
         * Set fully transparent on resume while the list shows, and fully opaque just before
         * handing off to an add, scan-result or edit screen.
         */
        View getDividerView();

    }

    /**
     * Injected in onActivityCreated, so it is null during onCreate and onCreateView.
     */
    @Inject
    protected ProfileConfiguration profileConfiguration;

    @Inject
    protected PaymentManager paymentManager;

    /**
     * Stays null until onActivityCreated; the animation callbacks and doScanCard check it before
     * use.
     */
    PaymentInteractionListener interactionListener;

    private RecyclerView paymentRecyclerView;
    private PaymentMethodAdapter paymentMethodAdapter;

    /**
     * Null until the first successful load. containsAtLeastOneCard treats null as "no card", and a
     * successful delete clears it.
     */
    private List<PaymentAccountInformation> paymentMethods;

    private View addCardView;
    private View scanCardView;

    /**
     * This represents the hairline that separates the list header from the list.
     */
    View headerHairline;

    /**
     * chargeAccountId and pinSet come from the first account of the latest list, or from saved
     * state in onCreate; an empty list keeps the earlier values.
     */
    private String chargeAccountId = null;
    private boolean pinSet;

    private RotatingView plusBtn;
    /**
     * Taken from the host activity in onCreate and given to PaymentMethodAdapter for its reset-PIN
     * rows.
     */
    private ResetPinDelegateAdapter.ResetPinClickListener resetPinClickListener;

    private View addCardCtaContainer;
    /**
     * Read in loadPaymentMethods and reused in onFetchProfile, so accounts load for the same user
     * whose profile was fetched.
     */
    private String userSwid;
    private static final int VIEW_TRANSPARENT = 0;
    private static final int VIEW_OPAQUE = 1;

    public static PaymentMethodsInformationFragment newInstance() {
        return new PaymentMethodsInformationFragment();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The cast runs in onCreate so that a host without
            // ResetPinDelegateAdapter.ResetPinClickListener fails at once, with a message naming
            // the activity.
            resetPinClickListener = (ResetPinDelegateAdapter.ResetPinClickListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement ResetPinNavigationListener");
        }
        // Restores the charge account and PIN flag only when the saved bundle holds
        // CHARGE_ACCOUNT_ID.
        if (savedInstanceState != null && savedInstanceState.containsKey("CHARGE_ACCOUNT_ID")) {
            chargeAccountId = savedInstanceState.getString("CHARGE_ACCOUNT_ID");
            pinSet = savedInstanceState.getBoolean("PIN_SET");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
            savedInstanceState) {
        // assemble the view here.
        final View view = inflater.inflate(R.layout.fragment_payment_methods_information, container, false);
        // This container is the add-card panel; its GONE or VISIBLE state drives showAddACardCta
        // and the plus button's click handler.
        addCardCtaContainer = view.findViewById(R.id.payment_cta_container);

        headerHairline = view.findViewById(R.id.snowball_header_line);

        // Inflated with the root only for layout params and not attached; onResume adds it to the
        // snowball header's right side.
        plusBtn = (RotatingView) LayoutInflater.from(getActivity()).inflate(R.layout
                .plus_button_header, (ViewGroup) view, false);

        plusBtn.setDefaultContentDescription(getString(R.string.profile_accessibility_open_drawer));
        plusBtn.setRotatedContentDescription(getString(R.string.profile_accessibility_close_drawer));
        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A click opens the panel when it is GONE and closes it otherwise; analytics
                // records only the opening.
                boolean expand = false;
                if (addCardCtaContainer.getVisibility() == View.GONE) {
                    expand = true;
                }
                if (expand) {
                    analyticsHelper.trackAction("AddCreditCard", AnalyticsConstants
                            .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
                }

                showAddACardCta(expand, null);

            }
        });

        scanCardView = view.findViewById(R.id.scan_a_credit_card_btn);
        // The scan button starts enabled only when CreditCardScanUtil reports scanning is
        // available.
        boolean canUseCreditCardScan = CreditCardScanUtil.isCreditCardScanningAvailable();
        scanCardView.setEnabled(canUseCreditCardScan);
        scanCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabling the button before acting blocks a second tap; enableCTAs turns it back
                // on in onResume or when the existing-card dialog is declined.
                scanCardView.setEnabled(false);
                onAddCardCtaClicked(scanCardView, containsAtLeastOneCard());
            }
        });

        addCardView = view.findViewById(R.id.add_a_card_manually_btn);
        addCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same double-tap guard as the scan button, for manual entry.
                addCardView.setEnabled(false);
                onAddCardCtaClicked(addCardView, containsAtLeastOneCard());
            }
        });

        paymentRecyclerView = (RecyclerView) view.findViewById(R.id.payment_method_cards);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        paymentRecyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_payment_method_screen_name));
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
        interactionListener = (PaymentInteractionListener) getActivity();
        // The adapter is created after the view exists, so paymentRecyclerView is already set.
        paymentMethodAdapter = new PaymentMethodAdapter(getContext(), this, resetPinClickListener);
        paymentRecyclerView.setAdapter(paymentMethodAdapter);

        // The header title's fade-out is delayed by the platform's short animation time and its
        // fade-in by the long one, so the old title starts leaving before the new one appears.
        SnowballHeader snowballHeader = (SnowballHeader) getActivity().findViewById(R.id.snowball_header);
        if (snowballHeader != null) {
            TextSwitcher headerTitleView = snowballHeader.getHeaderViewTitle();

            Animation inAnim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            inAnim.setStartOffset(getResources().getInteger(android.R.integer.config_longAnimTime));

            Animation outAnim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
            outAnim.setStartOffset(getResources().getInteger(android.R.integer.config_shortAnimTime));

            headerTitleView.setInAnimation(inAnim);
            headerTitleView.setOutAnimation(outAnim);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns back on the CTA buttons that a click disabled before this screen was left.
        enableCTAs();
        interactionListener.getDividerView().setAlpha(0.0f);
        // Restarts the whole profile-then-accounts chain on every resume.
        loadPaymentMethods();
        SnowballHeader snowballHeader = interactionListener.getSnowballHeader();
        if (snowballHeader != null) {
            // Adds plusBtn only when the header's right container holds no view with the
            // show_add_a_card_cta_btn id, so the add is skipped on resumes where such a view is
            // already there.
            if (snowballHeader.getRightViewContainer().findViewById(R.id.show_add_a_card_cta_btn) == null) {
                snowballHeader.addRightView(plusBtn);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful scan is handled here. The panel closes first; when its animation ends,
        // the scanned card goes to the host. Other results go to the superclass.
        if (requestCode == CreditCardScanUtil.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            final Card card = CreditCardScanUtil.extractCard(data);
            showAddACardCta(false, new ProfileBaseAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    if (interactionListener != null) {
                        // Hides the hairline and shows the host divider before the next screen
                        // takes over, as in editCard and doAddNewCard.
                        headerHairline.setVisibility(View.INVISIBLE);
                        interactionListener.getDividerView().setAlpha(1.0f);
                        interactionListener.addScannedCard(card);
                    }
                }
            });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.payments_screen_title;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/paymentmethod";
    }

    @Override
    public void editCard(final CardInformation cardInformation) {
        analyticsHelper.trackAction("EditCreditCard", AnalyticsConstants
                .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
        showAddACardCta(false, new ProfileBaseAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (interactionListener != null) {
                    headerHairline.setVisibility(View.INVISIBLE);
                    interactionListener.getDividerView().setAlpha(1.0f);
                    interactionListener.editCard(cardInformation);
                }
            }
        });
    }

    @Override
    public void deleteCard(final CardInformation cardInformation) {
        analyticsHelper.trackAction("DeleteCreditCard", AnalyticsConstants
                .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setNegativeButton(getString(R.string.profile_remove_payment_deny_button), null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.profile_remove_payment_confirmation_button), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                                showProgress();
                                paymentManager.deleteCard(cardInformation);
                                analyticsHelper.trackAction("replacePayment", AnalyticsConstants
                                        .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
                            }
                        })
                .setCancelable(false);
        final AlertDialog alert = builder.create();
        alert.setTitle(R.string.profile_remove_payment_confirmation_title);
        alert.show();
    }

    /**
     * Scan stays disabled when scanning is unavailable; manual add is always re-enabled.
     */
    void enableCTAs() {
        scanCardView.setEnabled(CreditCardScanUtil.isCreditCardScanningAvailable());
        addCardView.setEnabled(true);
    }

    /**
     * Warns the user with a confirmation dialog when a card already exists, otherwise
     * goes straight to scanning or manually adding a card depending on the clicked view.
     */
    private void onAddCardCtaClicked(final View clickedView, final boolean hasExistingCard) {
        // The clicked view's id chooses the path: the scan button id means scan, any other view
        // means manual add.
        final boolean isScan = clickedView.getId() == R.id.scan_a_credit_card_btn;
        // With a card present, the user must confirm. Declining or cancelling re-enables the CTAs;
        // confirming proceeds, and the buttons stay disabled until the next onResume.
        if (hasExistingCard) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setNegativeButton(getString(R.string.profile_notify_existing_card_cancel_button), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            enableCTAs();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(final DialogInterface dialog) {
                            dialog.dismiss();
                            enableCTAs();
                        }
                    })
                    .setPositiveButton(getString(R.string.profile_notify_existing_card_confirmation_button), new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    if (isScan) {
                                        doScanCard();
                                    } else {
                                        doAddNewCard();
                                    }
                                }
                            })
                    .setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.profile_notify_existing_card_title);
            dialog.setMessage(getString(R.string.profile_notify_existing_card_description));
            dialog.show();
        } else if (isScan) {
            doScanCard();
        } else {
            doAddNewCard();
        }
    }

    /**
     * Unlike doAddNewCard, the panel is not closed first, and the fragment passes itself so the
     * scan result returns to onActivityResult.
     */
    void doScanCard() {
        analyticsHelper.trackAction("AddPayment_Scan", AnalyticsConstants
                .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
        if (interactionListener != null) {
            interactionListener.showScanCardView(this, chargeAccountId, getCardInformationIfExists());
        }
    }

    void doAddNewCard() {

        analyticsHelper.trackAction("AddPayment_Manual", AnalyticsConstants
                .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);

        // The card is looked up before the animation starts, so the value reflects the list at
        // click time.
        final CardInformation cardInformationIfExists = getCardInformationIfExists();
        showAddACardCta(false, new ProfileBaseAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (interactionListener != null) {
                    headerHairline.setVisibility(View.INVISIBLE);
                    interactionListener.getDividerView().setAlpha(1.0f);
                    interactionListener.showAddNewCardView(chargeAccountId, cardInformationIfExists);
                }
            }
        });
    }

    /**
     * Checks if the list of payment methods already contains a card.
     *
     * @return true if the payment method list has a card, false otherwise.
     */
    private boolean containsAtLeastOneCard() {
        // Null-safe, and true as soon as any account matches containsCardsPredicate.
        return paymentMethods != null
                && FluentIterable.from(paymentMethods).anyMatch(PaymentAccountInformation.containsCardsPredicate());
    }

    /**
     * returns the first card in our list
     *
     * @return the cardInformation for the first card in our list.
     */
    private CardInformation getCardInformationIfExists() {
        // get default card if there is a card in the payment methods.
        CardInformation cardInformationIfExists = null;
        if (containsAtLeastOneCard()) {
            // get() on the Optional is only reached after containsAtLeastOneCard found a match,
            // and the first card of the first matching account is returned.
            cardInformationIfExists = FluentIterable.from(paymentMethods)
                    .firstMatch(PaymentAccountInformation.containsCardsPredicate()).get().cards.get(0);
        }
        return cardInformationIfExists;
    }

    /**
     * Fetch profile and start loading payment methods from service.
     * This will show a loading adapter in the recyclerview.
     */
    private void loadPaymentMethods() {
        // do the rotation so that when we return to a list state, the
        // ui looks right.
        if (addCardCtaContainer.getVisibility() == View.VISIBLE) {
            // Undoes the plus rotation when the panel was open, because hideAddCardContainer below
            // removes the panel without animating it.
            plusBtn.makeReverseRotation();
        }
        hideAddCardContainer();
        // disable the plus button until the payment methods have been loaded.
        plusBtn.setEnabled(false);
        // The adapter shows its loading state until onFetchUserPaymentMethods or a failure
        // replaces it.
        paymentMethodAdapter.showLoading();

        // The profile result arrives through onFetchProfile, which then starts the accounts
        // request.
        userSwid = authenticationManager.getUserSwid();
        // always fetch profile before loading the payment accounts.
        profileManager.fetchProfile(userSwid);

    }

    /**
     * Shows/hides the bouncing animation to show the "Add a card" container view while making the list layout go down
     * to allow the container to be visible. This is handled by translating the snowball_header_line and
     * payment_method_cards Y coordinates according to the added container measured height
     *
     * @param show can either be true or false to show or hide the container using translations
     * @param listener this listener will be called when the {@link Animator} ends its operation
     */
    private void showAddACardCta(final boolean show, final Animator.AnimatorListener listener) {
        // Opens only from GONE. A show call while the panel is already VISIBLE falls through to
        // the final branch and just calls the listener.
        if (show && addCardCtaContainer.getVisibility() == View.GONE) {
            View addCardCtaContainer = this.addCardCtaContainer;
            View[] viewsToTranslate = {headerHairline, paymentRecyclerView};
            addCardCtaContainer.setVisibility(View.VISIBLE);
            // The panel is measured right after being made visible so its height is known before
            // layout runs.
            addCardCtaContainer.measure(addCardCtaContainer.getLayoutParams().width,
                    addCardCtaContainer.getLayoutParams().height);// a measure action is required to calculate the view
            // height only when it's added to the view hierarchy
            AnimatorSet openAnimator = new AnimatorSet();
            // The panel, hairline and list all start shifted up by the measured height and move to
            // 0, with translateMagnitude passed to AnimUtils for each view. For a panel measuring
            // 120px, all three start at translationY -120 and end at 0.
            float heightModifier = addCardCtaContainer.getMeasuredHeight();
            float translateMagnitude = addCardCtaContainer.getResources().getDimension(com.evtetec.wdpro.support.R
                    .dimen
                    .additional_reveal_animation_translation);
            // the addCardCta container handles the listener callback after the animation
            AnimatorSet.Builder builder = openAnimator.play(
                    AnimUtils.createBouncingTranslationYAnimation(addCardCtaContainer,
                            -heightModifier, 0f, translateMagnitude, listener));
            // and this for loop handles the other views' translations
            for (View viewToTranslate : viewsToTranslate) {
                builder.with(
                        AnimUtils.createBouncingTranslationYAnimation(viewToTranslate, -heightModifier, 0f,
                                translateMagnitude, null));
            }
            openAnimator.start();
            RotatingView plusBtn = this.plusBtn;
            // Rotates only if not already rotated, and sets the flag first so the state is
            // recorded before the rotation runs.
            if (!plusBtn.rotated) {
                plusBtn.rotated = true;
                plusBtn.doRotation(plusBtn.startDegree, plusBtn.endDegree, plusBtn.rotatedContentDescription);
            }
        } else {
            // Closes only from VISIBLE. The caller's listener is wrapped so hideAddCardContainer
            // runs after the caller's onAnimationEnd, resetting visibility and translations.
            if (!show && addCardCtaContainer.getVisibility() == View.VISIBLE) {
                Animator.AnimatorListener mainViewEndAnimatorLister;
                if (listener != null) {
                    mainViewEndAnimatorLister = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            listener.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            listener.onAnimationEnd(animation);
                            hideAddCardContainer();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            listener.onAnimationCancel(animation);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            listener.onAnimationRepeat(animation);
                        }
                    };
                } else {
                    mainViewEndAnimatorLister = new ProfileBaseAnimatorListener() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            super.onAnimationEnd(animation);
                            hideAddCardContainer();
                        }
                    };
                }

                // The hairline and list are passed along so they move back up with the panel
                // toward their resting position.
                AnimatorSet closeAnimator = AnimUtils
                        .animateHideUpAnimationWithOthers(addCardCtaContainer,
                                mainViewEndAnimatorLister,
                                // we need to return the header line to its original position (Y = 0)
                                headerHairline, paymentRecyclerView);
                plusBtn.makeReverseRotation();
                closeAnimator.start();
            } else if (listener != null) {
                // dispatch the listener even when nothing happens so we can keep the listener updated.
                listener.onAnimationEnd(null);
            }
        }
    }

    /**
     * Resets both translations so the hairline and list sit at their resting place once the panel
     * is gone.
     */
    private void hideAddCardContainer() {
        addCardCtaContainer.setVisibility(View.GONE);
        headerHairline.setTranslationY(0);
        paymentRecyclerView.setTranslationY(0);
    }

    @Subscribe
    public final void onFetchProfile(final ProfileManager.ProfileDataEvent profileDataEvent) {
        if (profileDataEvent.isSuccess()) {
            interactionListener.onProfileLoaded(profileDataEvent.payload);
            paymentManager.loadPaymentAccounts(userSwid, interactionListener.shouldRefreshPayment());
        } else {
            showProfileErrorLoadingBanner(false);
        }
    }

    @Subscribe
    public final void onFetchUserPaymentMethods(final PaymentManager.LoadPaymentAccountsEvent event) {
        if (event.isSuccess()) {
            paymentMethods = event.payload;
            if (!paymentMethods.isEmpty()) {
                chargeAccountId = paymentMethods.get(0).chargeAccountId;
                pinSet = paymentMethods.get(0).pinSet;
            }
            // we can add a card by default, so set the add card enabled.
            plusBtn.setEnabled(true);
            boolean showPlusBtn = !containsAtLeastOneCard();
            showAddACardCta(showPlusBtn, null);


            if (containsAtLeastOneCard()) {
                paymentMethodAdapter.showPaymentMethods(paymentMethods);
            } else {
                paymentMethodAdapter.showEmptyLayoutWithMessage(getString(R.string.payments_empty_message));
                showAddACardCta(true, null);
            }
            // Scrolls back to the top and updates the PIN row from the first account's pinSet.
            paymentRecyclerView.smoothScrollToPosition(0);
            paymentMethodAdapter.showPinStatus(pinSet);
        } else {
            // disable the add card functionality. It will be triggered
            // by the user pushing the retry button.
            plusBtn.setEnabled(false);
            paymentMethodAdapter.showEmptyLayoutWithMessage(getString(R.string.payments_methods_empty_network_error));
            Banner.Builder builder = Banner.from(getResources().getString(R.string
                    .banner_payment_methods_network_error), "ERROR_FETCH_PAYMENT_METHODS", getActivity());
            builder.isCancelable = true;
            Banner.Builder retryBuilder = builder.withRetry();
            retryBuilder.bannerType = Banner.BannerType.ERROR;
            retryBuilder.addListener(new ErrorBannerFragment.ErrorBannerListener() {
                @Override
                public void onErrorBannerRetry(final String fragmentKey) {
                    loadPaymentMethods();
                }

                @Override
                public void onErrorBannerDismiss(final String fragmentKey) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }).show();
        }
    }

    @Subscribe
    public void onDeleteCardEvent(final PaymentManager.DeleteCardInformationEvent deleteCardInformationEvent) {
        // The card is kept so the retry path below can resubmit the same delete.
        final CardInformation cardInformation = deleteCardInformationEvent.cardInformation;
        if (deleteCardInformationEvent.isSuccess()) {
            // Success replaces the list with the empty message and a positive banner, clears
            // paymentMethods so later checks see no card, opens the panel and hides progress.
            paymentMethodAdapter.showEmptyLayoutWithMessage(getString(R.string.payments_empty_message));
            Banner.Builder builder = Banner.from(getResources().getString(R.string
                    .profile_remove_payment_confirmation), "DELETE_CARD_SUCCESS", getActivity());
            builder.isCancelable = true;
            builder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
            builder.show();
            paymentMethods.clear();
            showAddACardCta(true, null);
            hideProgress();
        } else {
            // Failure hides progress and shows an error banner. Retry shows progress, repeats the
            // delete for the same card and tracks it again; dismiss leaves the screen as it is.
            hideProgress();
            Banner.Builder builder = Banner.from(getResources().getString(R.string.banner_service_fail_retry),
                    "ERROR_DELETE_CARD", getActivity());
            builder.isCancelable = true;
            Banner.Builder retryBuilder = builder.withRetry();
            retryBuilder.bannerType = Banner.BannerType.ERROR;
            retryBuilder.addListener(new ErrorBannerFragment.ErrorBannerListener() {
                @Override
                public void onErrorBannerRetry(final String fragmentKey) {
                    showProgress();
                    paymentManager.deleteCard(cardInformation);
                    analyticsHelper.trackAction("replacePayment", AnalyticsConstants
                            .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
                }

                @Override
                public void onErrorBannerDismiss(final String fragmentKey) {
                    // don't do anything.
                }
            }).show();
        }
    }
}
