/*
 * Draws the avatar row of the profile landing list from an AvatarRowItem: a circular avatar image
 * loaded by Picasso, the user's full name, and a change-character call to action that can be
 * hidden. Binding also repositions the name when the call to action is hidden. It attaches a click
 * handler that forwards to the listener given to the constructor, and builds a spoken description
 * of the whole row. The view holder looks up its three views once and is reused across binds.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.AvatarRowItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

public final class ProfileAvatarRowDelegateAdapter implements DelegateAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        final ProfileLandingAvatarViewHolder profileLandingAvatarViewHolder =
                (ProfileLandingAvatarViewHolder) holder;
        final AvatarRowItem avatarRow = (AvatarRowItem) item;
        // A null or empty name is hidden with INVISIBLE rather than GONE, so its layout space is
        // kept; the same value later sets the call-to-action visibility.
        final int visibility;
        if (TextUtils.isEmpty(avatarRow.userFullName)) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }

        String userFullName = avatarRow.userFullName;
        String userAvatar = avatarRow.avatarURL;
        String userAvatarName = avatarRow.avatarName;

        // The default avatar is shown while loading and if loading fails; fit() sizes the image to
        // the view, and the circle crop is applied to the result.
        Picasso.with(profileLandingAvatarViewHolder.itemView.getContext())
                .load(userAvatar)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .fit()
                .transform(new CropCircleTransformation())
                .into(profileLandingAvatarViewHolder.rowAvatarImageView);
        profileLandingAvatarViewHolder.rowProfileNameTextView.setText(userFullName);
        // A new handler is set on every bind; it calls the constructor's listener without a null
        // check, so that listener must be non-null when the row is tapped.
        profileLandingAvatarViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProfileAvatarRowClickListener.onRowClicked();

            }
        });
        profileLandingAvatarViewHolder.rowProfileNameTextView.setVisibility(visibility);

        //Hide CTA if needed
        if (!avatarRow.showChangeCharacterCTA) {
            profileLandingAvatarViewHolder.rowChangeCharacterTextView.setVisibility(View.GONE);
            // With the call to action gone, the name is centred vertically in the RelativeLayout,
            // and the params are set back so the view is laid out again.
            RelativeLayout.LayoutParams rowProfileNameParams = (RelativeLayout.LayoutParams)
                    profileLandingAvatarViewHolder.rowProfileNameTextView.getLayoutParams();
            rowProfileNameParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            profileLandingAvatarViewHolder.rowProfileNameTextView.setLayoutParams(rowProfileNameParams);
            profileLandingAvatarViewHolder.rowProfileNameTextView.invalidate();
        } else {
            // A rule value of 0 removes CENTER_VERTICAL; this is needed because a recycled holder
            // can still carry the centring from an earlier bind where the call to action was
            // hidden.
            RelativeLayout.LayoutParams rowProfileNameParams = (RelativeLayout.LayoutParams)
                    profileLandingAvatarViewHolder.rowProfileNameTextView.getLayoutParams();
            rowProfileNameParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            profileLandingAvatarViewHolder.rowProfileNameTextView.setLayoutParams(rowProfileNameParams);
            // The call to action follows the name, so an empty name makes it invisible too.
            profileLandingAvatarViewHolder.rowChangeCharacterTextView.setVisibility(visibility);
        }

        // The description is assembled in reading order: the name's description, then the avatar
        // name or a default-avatar phrase, then the call-to-action text when it is shown, then a
        // button suffix.
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(profileLandingAvatarViewHolder.itemView
                .getContext());
        builder.append(avatarRow.userFullNameContentDescription);

        if (Strings.isNullOrEmpty(userAvatarName)) {
            builder.appendWithSeparator(R.string.profile_accessibility_default_avatar);
        } else {
            builder.appendWithSeparator(userAvatarName);
        }

        // The CTA text is read only when the CTA is shown.
        if (avatarRow.showChangeCharacterCTA) {
            builder.appendWithSeparator(profileLandingAvatarViewHolder.rowChangeCharacterTextView.getText().toString());
        }
        builder.append(R.string.accessibility_button_suffix);

        profileLandingAvatarViewHolder.itemView.setContentDescription(builder.builder.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProfileLandingAvatarViewHolder(parent);
    }

    public interface OnProfileAvatarRowClickListener {
        void onRowClicked();
    }

    OnProfileAvatarRowClickListener onProfileAvatarRowClickListener;


    public ProfileAvatarRowDelegateAdapter(
            final OnProfileAvatarRowClickListener onProfileAvatarRowClickListener) {
        this.onProfileAvatarRowClickListener = onProfileAvatarRowClickListener;
    }

    public final class ProfileLandingAvatarViewHolder extends RecyclerView.ViewHolder {
        public ImageView rowAvatarImageView;
        public TextView rowProfileNameTextView;
        public TextView rowChangeCharacterTextView;

        /**
         * The row is inflated without attaching it to the parent, because RecyclerView adds the
         * view itself.
         */
        public ProfileLandingAvatarViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_profile_landing_avatar, parent, false));
            rowAvatarImageView =
                    (ImageView) itemView.findViewById(R.id.iv_profile_landing_row_avatar);
            rowProfileNameTextView =
                    (TextView) itemView.findViewById(R.id.iv_profile_landing_row_profile_name);
            rowChangeCharacterTextView=
                    (TextView) itemView.findViewById(R.id.iv_profile_landing_row_change_character);
        }
    }

}
