/*
 * Shows the user's and their managed guests' memberships and passes in a vertical RecyclerView,
 * plus an item for linking the MEP. onCreate takes the click listener from the host activity and
 * the link flag from the arguments, and onCreateView installs the layout manager.
 * onActivityCreated injects dependencies, asks the profile manager for the affiliations and shows
 * a loading state in a new adapter. The result arrives as an AffiliationsEvent in
 * onFetchUserAffiliationsData. On success it builds the list items, hands them to the adapter and
 * tracks analytics; on failure it shows an empty screen and an error banner that closes the
 * activity when dismissed.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.LinkMEPDelegateAdapter;
import com.evtetec.wdpro.profile_ui.adapters.MembershipsAndPassesAdapter;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMEPItem;
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem;
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils;
import com.evtetec.wdpro.profile_ui.utils.MembershipsAndPassesUtils;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public final class MembershipsAndPassesFragment extends ProfileBaseFragment {

    /**
     * The injector in this package sets this from its Provider; it is passed to every affiliation
     * transform that builds the item models.
     */
    @Inject
    protected Time time;

    /**
     * Indicates whether showing the link MEP button to link the MEP or not.
     */
    private boolean linkMEPAvailable;
    /**
     * The host activity, cast in onCreate and handed to the adapter so link MEP clicks reach the
     * activity.
     */
    private LinkMEPDelegateAdapter.OnLinkMEPClickListener onLinkMEPClickListener;
    /**
     * Taken from the inflated root view in onCreateView, so the layout's root must be a
     * RecyclerView or the cast fails.
     */
    private RecyclerView membershipsAndPassesRecycler;
    /**
     * Created in onActivityCreated; the affiliations handler renders into it, so it is null until
     * that method has run.
     */
    private MembershipsAndPassesAdapter membershipsAndPassesAdapter;

    /**
     * Always stores false under LINK_MEP_AVAILABLE, so a fragment made here never shows the link
     * MEP button; onCreate reads that key back.
     */
    public static MembershipsAndPassesFragment newInstance() {
        final Bundle args = new Bundle();
        args.putBoolean("LINK_MEP_AVAILABLE", false);
        final MembershipsAndPassesFragment fragment = new MembershipsAndPassesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement OnLinkMEPClickListener; any other host fails here with
        // a ClassCastException naming the activity.
        try {
            onLinkMEPClickListener = (LinkMEPDelegateAdapter.OnLinkMEPClickListener) getActivity();
        } catch (final ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement LinkMepNavigationListener");
        }

        // Without arguments the flag keeps its default of false.
        if (getArguments() != null) {
            linkMEPAvailable = getArguments().getBoolean("LINK_MEP_AVAILABLE", false);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_memberships_and_passes, container, false);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        membershipsAndPassesRecycler = (RecyclerView) rootView;
        membershipsAndPassesRecycler.setLayoutManager(linearLayoutManager);

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

        // Requests the affiliations for the user's swid; the result is handled in
        // onFetchUserAffiliationsData, which renders into the adapter created below.
        profileManager.loadUserAffiliationsData(authenticationManager.getUserSwid());

        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_memberships_and_passes_screen_name));

        membershipsAndPassesAdapter = new MembershipsAndPassesAdapter(getContext(), linkMEPAvailable,
                onLinkMEPClickListener);
        membershipsAndPassesRecycler.setAdapter(membershipsAndPassesAdapter);
        // The loading state stays until onFetchUserAffiliationsData replaces it with the list or
        // the empty screen.
        membershipsAndPassesAdapter.showLoadingScreen();
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.fragment_title_memberships_and_passes;
    }

    @Override
    public String getAnalyticsPageName() {
        // The analytics state is tracked once the affiliations have been loaded.
        return null;
    }

    /**
     * On success the list holds at most one user item first, then one item per guest with at least
     * one non-null affiliation, in first-name order. The MEP item counts as linked when the user
     * has a MAIN_ENTRANCE_PASS affiliation.
     */
    @Subscribe
    public void onFetchUserAffiliationsData(final ProfileManager.AffiliationsEvent affiliationsEvent) {
        if (affiliationsEvent.isSuccess()) {
            // get data for model
            final UserMinimumProfile userMinimumProfile = (UserMinimumProfile) authenticationManager.getUserData();
            final Context context = getContext();
            final Affiliations userAffiliations = affiliationsEvent.userAffiliations;
            final List<ManagedGuestAffiliation> guestAffiliations = affiliationsEvent.guestAffiliations;
            final List<Avatar> avatarList = affiliationsEvent.avatarList;
            final Time time = this.time;

            // build data for MembershipAndPassesItem
            final List<MembershipsAndPassesItem> membershipsAndPassesList = new ArrayList<>();
            // The user item is built only when the user has affiliations; a user with none gets no
            // item even if guests have some.
            if (userAffiliations != null && !userAffiliations.getAffiliationsList().isEmpty()) {
                // Sorted in place, so the analytics joins further down also see the type order.
                Affiliations.sortAffiliationsByType(userAffiliations.getAffiliationsList());
                final MembershipsAndPassesItem userItem = new MembershipsAndPassesItem(userMinimumProfile);
                userItem.userFullName = context.getString(R.string.fullname_with_me_label,
                        ProfileUtils.getUserFullName(userMinimumProfile, context));
                final Avatar avatar = userMinimumProfile.getAvatar();
                // An empty image string is treated like a missing avatar and leaves avatarURL
                // null.
                userItem.avatarURL = avatar != null && !TextUtils.isEmpty(avatar.getImageAvatar())
                        ? avatar.getImageAvatar() : null;
                // The user's list is transformed without a null filter; ImmutableList.copyOf
                // rejects null elements, so neither the list nor the transform may yield null.
                userItem.listAffiliations = ImmutableList.copyOf(FluentIterable
                        .from(userAffiliations.getAffiliationsList())
                        .transform(MembershipsAndPassesItem.transformAffiliationForModel(context, time)));
                membershipsAndPassesList.add(userItem);
            }
            if (guestAffiliations != null && !guestAffiliations.isEmpty()) {
                // Sorts the event's guest list in place by first name, ignoring case; a null first
                // name counts as empty and sorts first. Example: bob, null, Alice becomes null,
                // Alice, bob. The analytics loops below see this order too.
                Collections.sort(guestAffiliations, new Comparator<ManagedGuestAffiliation>() {
                    @Override
                    public int compare(final ManagedGuestAffiliation first, final ManagedGuestAffiliation second) {
                        return Strings.nullToEmpty(first.getProfile().getManagedGuestProfileName().getFirstName())
                                .compareToIgnoreCase(Strings.nullToEmpty(
                                        second.getProfile().getManagedGuestProfileName().getFirstName()));
                    }
                });
                for (final ManagedGuestAffiliation guestAffiliation : guestAffiliations) {
                    // Guests with a null or empty affiliation list get no item here, but the
                    // analytics loops below still visit them.
                    if (guestAffiliation.getAffiliations() != null && !guestAffiliation.getAffiliations().isEmpty()) {
                        Affiliations.sortAffiliationsByType(guestAffiliation.getAffiliations());
                        final ManagedGuestAffiliation.ManagedGuestProfileName profileName = guestAffiliation
                                .getProfile().getManagedGuestProfileName();
                        final MembershipsAndPassesItem guestItem = new MembershipsAndPassesItem(profileName);
                        guestItem.userFullName = ProfileUtils.getUserFullName(profileName.getTitle(),
                                profileName.getFirstName(), profileName.getMiddleName(),
                                profileName.getLastName(), profileName.getSuffix(), context);

                        // use the image of the first avatar matching the guest's avatar id
                        final String avatarId = guestAffiliation.getProfile().getAvatarId();
                        String avatarURL = null;
                        // avatarURL stays null when avatarList is null or when no avatar id, after
                        // AvatarUtils.splitAvatarId, equals the guest's avatar id; a null guest
                        // avatar id never matches because equals(null) is false.
                        if (avatarList != null) {
                            for (final Avatar avatar : avatarList) {
                                if (AvatarUtils.splitAvatarId(avatar.getId()).equals(avatarId)) {
                                    avatarURL = avatar.getImageAvatar();
                                    break;
                                }
                            }
                        }
                        guestItem.avatarURL = avatarURL;

                        // Null entries are dropped before the transform, since
                        // ImmutableList.copyOf rejects null elements.
                        guestItem.listAffiliations = ImmutableList.copyOf(FluentIterable
                                .from(guestAffiliation.getAffiliations())
                                .filter(new Predicate<Affiliations.Affiliation>() {
                                    @Override
                                    public boolean apply(final Affiliations.Affiliation affiliation) {
                                        return affiliation != null;
                                    }
                                })
                                .transform(MembershipsAndPassesItem.transformAffiliationForModel(context, time)));
                        // A guest whose entries were all null gets no item.
                        if (!guestItem.listAffiliations.isEmpty()) {
                            membershipsAndPassesList.add(guestItem);
                        }
                    }
                }
            }

            // build data for MEP
            final LinkMEPItem linkMEPitem = new LinkMEPItem(false);
            // mepLinked stays false when the user has no affiliations; otherwise it is true if any
            // of them has the type MAIN_ENTRANCE_PASS.
            if (userAffiliations != null && !userAffiliations.getAffiliationsList().isEmpty()) {
                linkMEPitem.mepLinked = !userAffiliations
                        .getAffiliationsByType(Affiliations.Affiliation.AffiliationType.MAIN_ENTRANCE_PASS)
                        .isEmpty();
            }

            // render data
            membershipsAndPassesAdapter.setUserAffiliations(membershipsAndPassesList, linkMEPitem);

            // track analytics if the load is successful
            final String primaryAffiliations = userAffiliations != null && userAffiliations.getAffiliationsList() != null
                    && !userAffiliations.getAffiliationsList().isEmpty()
                    ? TextUtils.join("|", MembershipsAndPassesUtils.getAffiliationsTypes(userAffiliations.getAffiliationsList()))
                    : "None";

            // Each analytics value joins its types with a pipe and falls back to None when nothing
            // is found; for example, types A and B give A|B. For guests the types of every guest
            // are concatenated in sorted guest order, and duplicates are kept.
            String linkAffiliations = "None";
            if (guestAffiliations != null && !guestAffiliations.isEmpty()) {
                final List<String> linkAffiliationsTypes = new ArrayList<>();
                for (final ManagedGuestAffiliation guestAffiliation : guestAffiliations) {
                    linkAffiliationsTypes.addAll(MembershipsAndPassesUtils
                            .getAffiliationsTypes(guestAffiliation.getAffiliations()));
                }
                if (!linkAffiliationsTypes.isEmpty()) {
                    linkAffiliations = TextUtils.join("|", linkAffiliationsTypes);
                }
            }

            // Only the passholder-filtered type and origin strings count here; a null or empty
            // result keeps None.
            String primaryPassType = "None";
            if (userAffiliations != null && userAffiliations.getAffiliationsList() != null
                    && !userAffiliations.getAffiliationsList().isEmpty()) {
                final List<String> primaryPassTypes = MembershipsAndPassesUtils
                        .getAffiliationsTypeAndOriginFilteredByPassholder(userAffiliations.getAffiliationsList());
                if (primaryPassTypes != null && !primaryPassTypes.isEmpty()) {
                    primaryPassType = TextUtils.join("|", primaryPassTypes);
                }
            }

            // Built the same way as linkAffiliations, but from each guest's passholder-filtered
            // type and origin strings.
            String linkPassType = "None";
            if (guestAffiliations != null && !guestAffiliations.isEmpty()) {
                final List<String> linkPassTypes = new ArrayList<>();
                for (final ManagedGuestAffiliation guestAffiliation : guestAffiliations) {
                    linkPassTypes.addAll(MembershipsAndPassesUtils
                            .getAffiliationsTypeAndOriginFilteredByPassholder(guestAffiliation.getAffiliations()));
                }
                if (!linkPassTypes.isEmpty()) {
                    linkPassType = TextUtils.join("|", linkPassTypes);
                }
            }

            // Sent only on the success path; a failed load tracks no state.
            analyticsHelper.trackStateWithSTEM("content/profile/membershipandpasses",
                    getClass().getSimpleName(),
                    Maps.immutableEntry("primary.affiliations", primaryAffiliations),
                    Maps.immutableEntry("link.affiliations", linkAffiliations),
                    Maps.immutableEntry("primary.passtype", primaryPassType),
                    Maps.immutableEntry("link.passtype", linkPassType));
        } else {
            // Show empty screen with MEP
            membershipsAndPassesAdapter.showEmptyScreen(new LinkMEPItem(true));

            // Show error banner and if it's dismissed, go back to last screen
            final Banner.Builder builder = Banner.from(
                    getResources().getString(R.string.memberships_and_passes_error_banner_message),
                    "ERROR_MEMBERSHIPS_AND_PASSES_INFO",
                    getActivity());
            // isCancelable is set before addListener, and the builder that addListener returns is
            // the one given a type and shown.
            builder.isCancelable = true;
            final Banner.Builder listenedBuilder = builder
                    .addListener(new ErrorBannerFragment.ErrorBannerListener() {
                        @Override
                        public void onErrorBannerRetry(final String requestCode) {
                            // not used
                        }

                        @Override
                        public void onErrorBannerDismiss(final String requestCode) {
                            // getActivity is null once the fragment is detached, so finish is only
                            // called while the fragment is still attached when the banner is
                            // dismissed.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
            listenedBuilder.bannerType = Banner.BannerType.ERROR;
            listenedBuilder.show();
        }
    }
}
