/*
 * Drives an avatar picker list that shows a loading row, nothing, or the selectable avatars. Two
 * delegates are registered by view type: the loader under 9, which matches
 * LoadingViewType.getViewType, and the avatar delegate under 12, which receives this adapter as
 * its OnAvatarAccessibility source. showAvatars keeps a separate uiAvatars copy that position
 * lookups and the size callback read, while items holds what is displayed.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter} that shows {@link UiAvatar}.
 */
public final class AvatarMainAdapter extends BaseRecyclerViewAdapter
    implements SelectableAvatarDelegateAdapter.OnAvatarAccessibility {
    /**
     * Replaced only by showAvatars, so after showLoadingScreen or showEmptyScreen it still holds
     * the last avatars shown.
     */
    private List<UiAvatar> uiAvatars = new ArrayList<>();
    private final LoadingAdapter.LoadingViewType loaderViewType;

    /**
     * Instantiates a new Avatar main adapter.
     */
    public AvatarMainAdapter(Context context,
                             SelectableAvatarDelegateAdapter.OnAvatarClickListener avatarClickListener) {
        loaderViewType = new LoadingAdapter.LoadingViewType(context.getString(R.string.avatar_loading_message));

        delegateAdapters = new SparseArrayCompat<>(2);
        delegateAdapters.put(9, new LoadingAdapter());
        delegateAdapters.put(12,
            new SelectableAvatarDelegateAdapter(avatarClickListener, this));
    }

    /**
     * Show loading screen.
     */
    public void showLoadingScreen() {
        clearItemsAndNotify();
        addViewTypeOnceAndNotify(loaderViewType);
    }

    /**
     * Show empty screen.
     */
    public void showEmptyScreen() {
        clearItemsAndNotify();
    }

    public void showAvatars(List<UiAvatar> uiAvatars) {
        // A null or empty list leaves the current rows, such as the loader, in place.
        if (uiAvatars != null && !uiAvatars.isEmpty()) {
            clearItemsAndNotify();
            items.addAll(uiAvatars);
            this.uiAvatars.clear();
            this.uiAvatars.addAll(uiAvatars);
            // Avatars fill items from index 0, so an index into uiAvatars equals the adapter
            // position; for example, the third avatar is at position 2.
            notifyItemRangeInserted(0, this.items.size());
        }
    }

    public UiAvatar getAvatar(int selectedPosition) {
        return (UiAvatar) items.get(selectedPosition);
    }

    /**
     * The position must hold a UiAvatar; if the loader row is at that position, the cast throws
     * ClassCastException.
     */
    public void setAvatarChecked(int avatarPosition, boolean isChecked) {
        ((UiAvatar) items.get(avatarPosition)).checked = isChecked;
        notifyItemChanged(avatarPosition);
    }

    public int getAvatarPosition(final String uiAvatarId) {
        // Returns the index of the first avatar whose id equals uiAvatarId, or -1 when none
        // matches.
        final Optional<UiAvatar> uiAvatarOptional = FluentIterable.from(uiAvatars).firstMatch(new Predicate<UiAvatar>() {
            @Override
            public boolean apply(UiAvatar input) {
                return input.id.equals(uiAvatarId);
            }
        });

        if (uiAvatarOptional.isPresent()) {
            return (uiAvatars.indexOf(uiAvatarOptional.get()) + 0);
        } else {
            return -1;
        }
    }

    public void enableAvatarSpinner(boolean enableAvatarSpinner) {
        ((SelectableAvatarDelegateAdapter) delegateAdapters.get(12))
            .enableAvatarSpinner = enableAvatarSpinner;
    }

    @Override
    public int getUiAvatarsSize() {
        // Counts avatars only, so a loader row is not included.
        return uiAvatars.size();
    }
}
