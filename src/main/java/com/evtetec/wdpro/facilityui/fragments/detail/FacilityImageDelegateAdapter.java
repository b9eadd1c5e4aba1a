/*
 * Shows the facility picture row of the detail list. The holder is inflated from the image row
 * layout. Bind first puts the facility type's default icon on the placeholder text view, then uses
 * Picasso to load the large image URL into the static image view of the AnimatedImageView. When
 * the URL is null or empty, or the load fails, the placeholder also shows the no-image text.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.google.common.base.Strings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Display facility Image
 */
public final class FacilityImageDelegateAdapter implements DelegateAdapter {

  private final Context context;
  /**
   * Stored from injection; the bind code here does not read it.
   */
  private final FacilityConfig facilityConfig;

  @Inject
  public FacilityImageDelegateAdapter(Context context, FacilityConfig facilityConfig) {
    this.context = context;
    this.facilityConfig = facilityConfig;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    final FacilityImageViewHolder viewHolder = (FacilityImageViewHolder) holder;
    // The casts require a FinderDetailViewModel and a FacilityImageViewHolder.
    FinderItem finder = ((FinderDetailViewModel) viewType).finderDetailModel.finderItem;
    // The icon goes in the top slot, since the arguments run left, top, right, bottom and 0 means
    // no drawable, so it sits above any placeholder text.
    viewHolder.placeHolderTextView
        .setCompoundDrawablesWithIntrinsicBounds(0,
            finder.getFacilityType().getFinderDetailDefaultIcon(), 0, 0);

    // Guava's isNullOrEmpty treats both null and an empty URL as no image, so no request is made.
    if (!Strings.isNullOrEmpty(finder.getLargeImageUrl())) {
      Picasso.with(context).load(finder.getLargeImageUrl())
          .into(viewHolder.facilityAnimatedImageView.getStaticImageView(),
          new Callback() {
            @Override
            public void onSuccess() {
              //No-op
            }

            // Runs after a failed load and sets the same message as the branch for a missing URL.
            @Override
            public void onError() {
              viewHolder.placeHolderTextView.setText(R.string.finder_no_image_available);

            }
          });
    } else {
      viewHolder.placeHolderTextView.setText(R.string.finder_no_image_available);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new FacilityImageViewHolder(parent);
  }

  /**
   * Looks up the row's views once at creation so every bind reuses them.
   */
  public final class FacilityImageViewHolder extends RecyclerView.ViewHolder {
    public final TextView placeHolderTextView, detailResortHeaderTextView;
    public final AnimatedImageView facilityAnimatedImageView;

    public FacilityImageViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_image, parent, false));
      placeHolderTextView = (TextView) itemView.findViewById(R.id.finder_detail_image_placeholder_text);
      facilityAnimatedImageView = (AnimatedImageView) itemView.findViewById(R.id.finder_detail_image);
      detailResortHeaderTextView = (TextView) itemView.findViewById(R.id.finder_detail_resort_header);
    }
  }
}
