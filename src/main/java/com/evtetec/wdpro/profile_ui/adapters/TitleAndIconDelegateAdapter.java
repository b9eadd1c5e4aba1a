/*
 * Draws each text row of the profile landing list from a ProfileLandingRowItem: the title from a
 * string resource, an optional icon, and a spoken description whose prefix depends on the row's
 * action type. A single click handler is set when the view holder is created. Binding stores the
 * current item in the holder, so after recycling a tap reports the item now shown rather than the
 * one first bound. The listener passed to the constructor may be null, in which case taps do
 * nothing.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public final class TitleAndIconDelegateAdapter implements DelegateAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder
                                         holder,
                                 RecyclerViewType item) {
        final TitleAndIconViewHolder titleOnlyViewHolder =
                (TitleAndIconViewHolder) holder;
        final ProfileLandingRowItem profileLandingRowItem =
                (ProfileLandingRowItem) item;
        final Context context = titleOnlyViewHolder.itemView.getContext();
        int titleString = profileLandingRowItem.titleResourceId;
        // This must be stored on every bind, since the holder's click handler reads the field at
        // tap time.
        titleOnlyViewHolder.profileLandingRowItem = profileLandingRowItem;
        // The resolved text is needed for the description; the TextView itself takes the resource
        // id directly.
        String titleText = context.getString(titleString);

        titleOnlyViewHolder.rowHeaderTextView.setText(titleString);
        // GONE removes the icon's space as well as hiding it.
        titleOnlyViewHolder.rowIcon.setVisibility(profileLandingRowItem.showIcon ?
                View.VISIBLE : View.GONE);

        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
        // Action type 6 opens another screen; other rows are edited in place
        if(profileLandingRowItem.actionType == 6) {
            builder.append(R.string.profile_accessibility_landing_item_open_prefix);
        } else {
            builder.append(R.string.profile_accessibility_landing_item_edit_prefix);
        }
        // The description reads as the prefix, then the title, then the button suffix added with a
        // separator.
        builder.append(titleText);
        builder.appendWithSeparator(R.string.accessibility_button_suffix);
        titleOnlyViewHolder.rowHeaderTextView.setContentDescription(builder.builder.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup
                                                              parent) {
        return new TitleAndIconViewHolder(parent);
    }

    public interface OnProfileLandingTextRowClickListener {
        void onRowClicked(ProfileLandingRowItem profileLandingRowItem);
    }

    OnProfileLandingTextRowClickListener onClickListener;

    public TitleAndIconDelegateAdapter(
            final OnProfileLandingTextRowClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public final class TitleAndIconViewHolder extends RecyclerView.ViewHolder {
        private TextView rowHeaderTextView;
        private ImageView rowIcon;
        private ProfileLandingRowItem profileLandingRowItem;

        public TitleAndIconViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_profile_text_and_icon, parent,
                            false));
            // Views are looked up once here; binds only update their contents.
            rowHeaderTextView = (TextView) itemView.findViewById(R.id.tv_profile_landing_row_header);
            rowIcon = (ImageView) itemView.findViewById(R.id.iv_profile_landing_row_pencil_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickListener) {
                        onClickListener.onRowClicked(profileLandingRowItem);
                    }
                }
            });
        }
    }
}
