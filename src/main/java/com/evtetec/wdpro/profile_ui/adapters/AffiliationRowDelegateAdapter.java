/*
 * Renders one recycler row per member showing a circular avatar, the member's name and a stacked
 * list of affiliation entries. onCreateViewHolder inflates the row shell once and caches its three
 * views in AffiliationItemViewHolder. onBindViewHolder then loads the avatar through Picasso, sets
 * the name, and rebuilds the affiliation list inside the cached container from the item's
 * listAffiliations. The inflater obtained in the constructor is shared by every bind call to build
 * those child entries.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.AffiliationItem;
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem;
import com.evtetec.wdpro.profile_ui.utils.ProfileUIViewUtils;
import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class AffiliationRowDelegateAdapter implements DelegateAdapter {
    /**
     * Used to inflate the affiliation entries during binding; the holder inflates its own shell
     * from the parent's context instead.
     */
    private LayoutInflater inflater;

    public AffiliationRowDelegateAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        AffiliationItemViewHolder affiliationItemViewHolder = (AffiliationItemViewHolder) holder;
        MembershipsAndPassesItem membershipsAndPassesItem = (MembershipsAndPassesItem) item;
        String userFullName = membershipsAndPassesItem.userFullName;
        String avatarURL = membershipsAndPassesItem.avatarURL;

        Context context = affiliationItemViewHolder.itemView.getContext();

        // The default avatar fills the slot both while the image loads and when loading fails.
        RequestCreator requestCreator = Picasso.with(context).load(avatarURL)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

        // fit() scales the image to the ImageView's measured size before the circle crop is
        // applied; passing a null callback means nothing runs when loading completes.
        requestCreator.fit()
            .transform(new CropCircleTransformation())
            .into(affiliationItemViewHolder.avatarIcon, null);

        affiliationItemViewHolder.userName.setText(userFullName);
        Context itemContext = affiliationItemViewHolder.itemView.getContext();
        List<AffiliationItem> listAffiliations = membershipsAndPassesItem.listAffiliations;
        // Holders are recycled, so without this the entries of the previously bound member would
        // remain and the new ones would be appended after them; an empty listAffiliations leaves
        // the container empty.
        affiliationItemViewHolder.affiliationContainer.removeAllViews();

        for (AffiliationItem affiliationItem : listAffiliations) {
            // attachToRoot is false so the entry takes its layout params from the container
            // without being added yet; addView at the end of the loop adds each entry in list
            // order.
            View view = inflater
                .inflate(R.layout.row_affiliation_item, affiliationItemViewHolder.affiliationContainer, false);

            ImageView icon = (ImageView) view.findViewById(R.id.iv_profile_affiliation_icon);
            TextView title = (TextView) view.findViewById(R.id.iv_profile_affiliation_title);
            TextView description = (TextView) view.findViewById(R.id.iv_profile_affiliation_description);
            TextView subDescription = (TextView) view.findViewById(R.id.iv_profile_affiliation_sub_description);

            ProfileUIViewUtils.setImageDrawable(icon, affiliationItem.resourceIconId);
            title.setText(affiliationItem.title);
            ProfileUIViewUtils.setText(description, affiliationItem.description);
            ProfileUIViewUtils.setText(subDescription, affiliationItem.subDescription);
            affiliationItemViewHolder.affiliationContainer.addView(view);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AffiliationItemViewHolder(parent);
    }

    /**
     * {@link android.support.v7.widget.RecyclerView.ViewHolder} of {@link MembershipsAndPassesItem}
     */
    public final class AffiliationItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout affiliationContainer;
        private ImageView avatarIcon;
        private TextView userName;

        /**
         * Instantiates a new affiliation item view holder.
         *
         * @param parent the parent view
         */
        public AffiliationItemViewHolder(ViewGroup parent) {
            // The header views are looked up once here, so each bind only sets values on them.
            super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_avatar_and_affiliation, parent, false));
            affiliationContainer = (LinearLayout) itemView.findViewById(R.id.container_affiliation);
            avatarIcon = ((ImageView) itemView.findViewById(R.id.iv_memberships_and_passes_user_avatar));
            userName = ((TextView) itemView.findViewById(R.id.tv_memberships_and_passes_user_name));
        }
    }
}
