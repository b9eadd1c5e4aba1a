/*
 * Base fragment that lists avatars in a four-column grid and sends the user's pick to subclass
 * hooks. onAttach requires the host to implement TouchSlidingPanelConfig, onCreate calls
 * injectAndExtractArgs, onCreateView builds the adapter and its click listener, and each onResume
 * starts a fetch. Subclasses feed the fetch and update results into onFetchAllAvatars and
 * onUpdateAvatar. A click sets updating, checks the new cell, calls updateAvatar and locks the
 * sliding panel. On success the activity finishes; on failure currentAvatarId is rolled back to
 * previousAvatarId and the panel is unlocked.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.AvatarMainAdapter;
import com.evtetec.wdpro.profile_ui.adapters.SelectableAvatarDelegateAdapter;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.SimplifiedChineseAvatarSorter;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.support.activities.TouchSlidingPanelConfig;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that allows the user to view and select another avatar.
 */
public abstract class BaseAvatarSelectorFragment extends ProfileBaseFragment {

    /**
     * Besides ordering the list, its type decides which rule defaultAvatarPredicate uses.
     */
    @Inject
    protected AvatarSorter avatarSorter;

    @Inject
    protected ReachabilityMonitor reachabilityMonitor;

    /**
     * Created in onCreateView; the click listener, onStop and both result handlers all use it.
     */
    protected AvatarMainAdapter avatarMainAdapter;
    RecyclerView gridRecyclerView;

    /**
     * Id of the checked avatar. It is set by the subclass after a fetch or by a click, and
     * restored from previousAvatarId when an update fails.
     */
    protected String currentAvatarId;
    /**
     * Saved just before a click overwrites currentAvatarId, so a failed update can check the old
     * avatar again.
     */
    private String previousAvatarId;
    protected List<UiAvatar> sortedAvatars;

    /**
     * True from a click until a failed result, so only one update is in flight; on success the
     * activity finishes and the flag is never cleared.
     */
    protected boolean updating;

    TouchSlidingPanelConfig touchSlidingPanelConfig;

    /**
     * With a SimplifiedChineseAvatarSorter it matches ids containing "Default" (case-sensitive);
     * otherwise it matches names equal to "default avatar" in any case. For example, the name
     * "Default Avatar" matches the second rule. The predicate is raw, so the input is cast.
     */
    protected Predicate defaultAvatarPredicate = new Predicate() {
        @Override
        public boolean apply(Object input) {
            UiAvatar uiAvatar = (UiAvatar) input;
            return avatarSorter instanceof SimplifiedChineseAvatarSorter ?
                    uiAvatar.id.contains("Default") :
                    uiAvatar.name.toLowerCase().equals("default avatar");
        }};

    /**
     * Constructs a BaseAvatarSelectorFragment.
     *
     */
    public BaseAvatarSelectorFragment(){
    }

    /** {@inheritDoc} */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast enforces the host contract; the rethrow names the context in the message.
            touchSlidingPanelConfig = (TouchSlidingPanelConfig)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement TouchSlidingPanelConfig");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and argument extraction must happen before views and the fetch use the
        // injected fields.
        injectAndExtractArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avatar_selector, container, false);

        SelectableAvatarDelegateAdapter.OnAvatarClickListener onAvatarClickListener = new SelectableAvatarDelegateAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(int position) {
                // Offline clicks only show a banner; the selection and updating are left
                // untouched.
                if(!reachabilityMonitor.getLastNetworkChangedEvent().hasConnection()){
                    Banner.Builder bannerBuilder = new Banner.Builder(getString(R.string.banner_weak_connection),
                            getClass().getSimpleName(), getActivity());
                    bannerBuilder.isCancelable = true;
                    bannerBuilder.show();
                } else if (!updating) {
                    updating = true;
                    avatarMainAdapter.enableAvatarSpinner(true);
                    //We reset the previous checked (if there is one)
                    if(currentAvatarId!= null) {
                        // Unchecks the previously checked cell before checking the new one, so
                        // only one cell is ever checked.
                        avatarMainAdapter.setAvatarChecked(avatarMainAdapter.getAvatarPosition(currentAvatarId), false);
                    }
                    avatarMainAdapter.setAvatarChecked(position, true);
                    UiAvatar selectedAvatar = avatarMainAdapter.getAvatar(position);
                    previousAvatarId = currentAvatarId;
                    currentAvatarId = selectedAvatar.id;

                    //UPDATE AVATAR SERVICE CALL
                    updateAvatar(selectedAvatar);

                    //TRACKING
                    trackUpdateAvatarAnalytics(selectedAvatar);

                    // Passes true here, locking the sliding panel until onUpdateAvatar passes
                    // false on failure.
                    touchSlidingPanelConfig.disableTouchSlidingUpPanel(updating);
                }
            }
        };

        avatarMainAdapter = new AvatarMainAdapter(getActivity(), onAvatarClickListener);

        gridRecyclerView = (RecyclerView) view.findViewById(R.id.grid_avatars);
        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.setAdapter(avatarMainAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_change_character_screen_name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the list whenever the screen comes back to the
        // foreground.
        fetchAvatarData();
    }

    @Override
    public void onStop() {
        // We make sure the avatar spinner stops spinning on stop
        avatarMainAdapter.enableAvatarSpinner(false);
        super.onStop();
    }

    @Override
    protected final int getHeaderTitle() {
        return R.string.select_avatar;
    }

    @Override
    public final String getAnalyticsPageName() {
        return "tools/account/profile/changeCharacter";
    }

    /**
     * Method called to extract the information for the current avatar.
     */
    protected abstract void setCurrentAvatarInformation();

    /**
     * Method that will fetch the avatar data
     */
    protected final void fetchAvatarData() {
        // A linear layout shows the loading screen; the grid layout is set only after a successful
        // fetch, and the list stays disabled meanwhile.
        gridRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        avatarMainAdapter.showLoadingScreen();
        gridRecyclerView.setEnabled(false);

        profileManager.fetchAllAvatars();
    }

    /**
     * Handles the result of fetching all avatars.
     *
     * @param fetchAllAvatarsEventSucccess whether the fetch succeeded
     * @param avatars the fetched avatars
     */
    public final void onFetchAllAvatars(boolean fetchAllAvatarsEventSucccess, List<UiAvatar> avatars) {
        // An empty result is treated like a failure and takes the error branch.
        if (fetchAllAvatarsEventSucccess && !avatars.isEmpty()) {
            final int numberColumn = 4;
            gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), numberColumn));
            gridRecyclerView.setEnabled(true);
            gridRecyclerView.setFocusable(false);

            // The incoming list is copied, so sorting and removal never touch the caller's list.
            ArrayList<UiAvatar> tempAvatarsArray = new ArrayList<>(avatars);
            sortedAvatars = avatarSorter.sort(tempAvatarsArray);
            // Default avatars are dropped from the list that is shown, so removal needs the sorted
            // list to be mutable.
            Iterables.removeIf(sortedAvatars, defaultAvatarPredicate);

            // The subclass sets currentAvatarId only now, once the list is known.
            setCurrentAvatarInformation();

            if (currentAvatarId != null){
                // The match is marked checked before showAvatars, so the cell is drawn checked
                // from the start.
                Optional<UiAvatar> optional = FluentIterable.from(sortedAvatars)
                        .firstMatch(new Predicate<UiAvatar>() {
                            @Override
                            public boolean apply(UiAvatar input) {
                                return input.id.equals(currentAvatarId);
                            }
                        });
                if (optional.isPresent()){
                    optional.get().checked = true;
                }
            }

            avatarMainAdapter.showAvatars(sortedAvatars);

            if(currentAvatarId != null) {
                final int avatarPosition = avatarMainAdapter.getAvatarPosition(currentAvatarId);
                // Delayed by 1000 ms so the grid has laid out children whose height can be
                // measured.
                gridRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View itemHeightView = gridRecyclerView.getChildAt(0);
                        // The fragment may be detached or the grid empty by the time this runs.
                        if(getActivity() != null && itemHeightView != null) {
                            int height = itemHeightView.getHeight();
                            // Row offset with two columns of lead: position 10 gives (10 - 2) / 4
                            // = 2 rows, so the grid scrolls by two item heights; position 1 gives
                            // (1 - 2) / 4 = 0 in integer division, so it does not scroll.
                            int position = (int) ((avatarPosition - (numberColumn / 2)) / ((GridLayoutManager) gridRecyclerView.getLayoutManager()).getSpanCount());
                            gridRecyclerView.smoothScrollBy(0, position * height);
                            gridRecyclerView.setFocusable(true);
                        }
                    }
                }, 1000);
            }
        } else {
            // Skipped when the result arrives after detaching, since the banner needs an activity.
            if(getActivity() != null) {
                // We show the empty screen and the error banner saying they were error loading avatars
                avatarMainAdapter.showEmptyScreen();
                Banner.Builder bannerBuilder = Banner.from(getString(R.string.banner_change_avatar_network_error),
                        "FETCHING_AVATARS_FAILED", getActivity());
                bannerBuilder.isCancelable = true;
                // Retry starts a new fetch; dismissing closes the whole activity, since the screen
                // has nothing to show.
                bannerBuilder.withRetry().addListener(new ErrorBannerFragment.ErrorBannerListener() {
                    @Override
                    public void onErrorBannerRetry(String tag) {
                        fetchAvatarData();
                    }

                    @Override
                    public void onErrorBannerDismiss(String tag) {
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Handles the result of updating the avatar.
     *
     * @param updateAvatarEventSuccess whether the update succeeded
     */
    public final void onUpdateAvatar(boolean updateAvatarEventSuccess) {
        // A successful update closes the screen; updating stays true until then.
        if (updateAvatarEventSuccess){
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        else {
            // Clears the in-flight flag and unlocks the sliding panel; the panel config is null
            // once the fragment is detached.
            updating = false;
            if (touchSlidingPanelConfig != null) {
                touchSlidingPanelConfig.disableTouchSlidingUpPanel(updating);
            }
            if(getActivity()!= null) {
                // Unchecks the failed pick and checks the previous one. For example, a failed move
                // from avatar A to B leaves A checked; when there was no previous avatar, nothing
                // stays checked.
                int avatarPosition = avatarMainAdapter.getAvatarPosition(currentAvatarId);
                if(avatarPosition != RecyclerView.NO_POSITION) {
                    avatarMainAdapter.setAvatarChecked(avatarPosition, false);
                }
                currentAvatarId = previousAvatarId;
                if (currentAvatarId != null) {
                    int previousPosition = avatarMainAdapter.getAvatarPosition(currentAvatarId);
                    if (previousPosition != RecyclerView.NO_POSITION) {
                        avatarMainAdapter.setAvatarChecked(previousPosition, true);
                    }
                }

                Banner.Builder bannerBuilder = Banner.from(getString(R.string.update_avatar_error), "UPDATING_AVATAR_FAILED",
                        getActivity());
                bannerBuilder.withNetworkError = true;
                bannerBuilder.show();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach so the host is not held; onUpdateAvatar checks for null.
        touchSlidingPanelConfig = null;
    }

    /**
     * call the updateAvatar method with the given selected avatar
     *
     * @param selectedAvatar the avatar chosen by the user
     */
    protected abstract void updateAvatar(UiAvatar selectedAvatar);

    /**
     * Track the user selection of changing avatar
     *
     * @param selectedAvatar the avatar chosen by the user
     */
    protected abstract void trackUpdateAvatarAnalytics(UiAvatar selectedAvatar);

    /**
     * Called from onCreate; it must inject the dependencies and load any state that
     * setCurrentAvatarInformation relies on.
     */
    protected abstract void injectAndExtractArgs();

}
