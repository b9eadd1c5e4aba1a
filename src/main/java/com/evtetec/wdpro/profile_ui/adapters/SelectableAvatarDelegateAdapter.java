/*
 * Delegate for the avatar items of a RecyclerView. onCreateViewHolder inflates a row whose click
 * handler reports the adapter position to OnAvatarClickListener. onBindViewHolder loads the image
 * through Picasso, sets the selected state, shows or hides the spinner and builds the spoken
 * description, using OnAvatarAccessibility for the total count. Both listeners are fixed at
 * construction and shared by every view holder this delegate makes.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.squareup.picasso.Picasso;

/**
 * Binds a UiAvatar of the avatar grid: its round image, a ring when it is the checked one, and a
 * spinner over the checked one while its update runs.
 */
public final class SelectableAvatarDelegateAdapter implements DelegateAdapter {

    /**
     * Read on each bind; AvatarMainAdapter sets it without notifying.
     */
    public boolean enableAvatarSpinner;

    /**
     * Used by every holder. The inner view holder class reaches the click listener through the
     * outer instance.
     */
    private final OnAvatarClickListener avatarClickListener;
    private final OnAvatarAccessibility avatarAccessibility;

    public SelectableAvatarDelegateAdapter(OnAvatarClickListener avatarClickListener,
                                           OnAvatarAccessibility avatarAccessibility) {
        this.avatarClickListener = avatarClickListener;
        this.avatarAccessibility = avatarAccessibility;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SelectableAvatarViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        // These casts assume the host adapter routes to this delegate only UiAvatar items and
        // holders it created. Anything else throws ClassCastException.
        SelectableAvatarViewHolder viewHolder = (SelectableAvatarViewHolder) holder;
        UiAvatar uiAvatar = (UiAvatar) item;

        // default_avatar is shown while loading and when loading fails. fit() sizes the request to
        // the ImageView, so the circle crop works on the displayed size.
        Picasso.with(viewHolder.itemView.getContext())
                .load(uiAvatar.avatarUrl)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .fit()
                .transform(new CropCircleTransformation())
                .into(viewHolder.avatarImageView);
        viewHolder.itemView.setSelected(uiAvatar.checked);
        // The spinner needs both conditions. For example, a checked avatar with the flag off gets
        // GONE.
        viewHolder.spinner.setVisibility(uiAvatar.checked && enableAvatarSpinner ? View.VISIBLE : View.GONE);

        // Spoken as "name, position of total", counted over the avatars only.
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(viewHolder.itemView.getContext());
        builder.append(uiAvatar.name);
        // The adapter position is zero-based, hence the +1. The third item with 12 avatars reads
        // as "name, 3 of 12".
        builder.appendWithSeparator(String.valueOf(viewHolder.getAdapterPosition() + 1))
                .append(R.string.accessibility_of_suffix)
                .append(String.valueOf(avatarAccessibility.getUiAvatarsSize()));
        viewHolder.itemView.setContentDescription(builder.toString());
    }

    /**
     * Told which position of the grid was tapped.
     */
    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }

    /**
     * Gives the number of avatars, which the spoken position is counted against.
     */
    public interface OnAvatarAccessibility {
        int getUiAvatarsSize();
    }

    /**
     * An inner, non-static class, so its click handler can use the adapter's avatarClickListener.
     */
    public final class SelectableAvatarViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarImageView;
        private final View spinner;

        public SelectableAvatarViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selectable_avatar, parent, false));
            avatarImageView = (ImageView) itemView.findViewById(R.id.iv_selectable_avatar);
            spinner = itemView.findViewById(R.id.pb_selectable_avatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION when the holder has been removed or the data
                    // changed before layout. Such a click is dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        avatarClickListener.onAvatarClick(position);
                    }
                }
            });
        }
    }
}
