/*
 * Fills the expandable help row of the facility detail list. onCreateViewHolder inflates a row
 * that holds an ExpandableView. onBindViewHolder gives that view its header text, down and up
 * arrow icons, a colour and a newly inflated body whose text is HTML from string resources.
 * Expanding or collapsing the section reports an analytics action tagged with the facility item of
 * the bound FinderDetailViewModel. The RecyclerViewType passed to bind must be a
 * FinderDetailViewModel and the holder must be one created here, or the casts fail.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.widget.ExpandableView;

import javax.inject.Inject;

/**
 * Adapter handling the display of data for the "How to get a Fastpass" dropdown of the detail view.
 */
public final class FacilityHowToGetFPDelegateAdapter implements DelegateAdapter {

  /**
   * Used for inflating the body row and for reading strings, colours and fonts on each bind.
   */
  private final Context context;
  /**
   * Receives the expand or collapse action from the toggle listener set in onBindViewHolder.
   */
  final FacilityUIAnalyticsTracker analyticsTracker;

  @Inject
  public FacilityHowToGetFPDelegateAdapter(Context context,
      FacilityUIAnalyticsTracker analyticsTracker) {

    this.context = context;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final RecyclerViewType viewType) {
    // Both casts assume this adapter's own holder and a FinderDetailViewModel; any other type
    // throws ClassCastException.
    final FacilityHowToGetFPDelegateAdapter.ViewHolder viewHolder = (FacilityHowToGetFPDelegateAdapter.ViewHolder) holder;
    final FinderDetailViewModel model = (FinderDetailViewModel) viewType;

    // A new body row is inflated on every bind. Passing the ExpandableView as parent with attach
    // false only supplies layout params, and the row is handed to setValues rather than attached
    // here.
    View row = LayoutInflater.from(context)
        .inflate(R.layout.expand_fp_sec, viewHolder.expandableView, false);

    viewHolder.expandableView.setValues(context.getString(R.string.detail_get_fp_header),
        R.drawable.ic_det_arrow_down_blue, R.drawable.ic_det_arrow_up_blue,
        context.getResources().getColor(R.color.disney_blue), row);

    // The text view is looked up in the new body row, not in the holder, because the body is
    // recreated on each bind.
    TextView fpTextView = (TextView) row.findViewById(R.id.detail_get_fp_text);

    // Skips the text and font when the body layout has no view with this id.
    if (fpTextView != null) {
      // Html.fromHtml turns the markup in the string resource into styled text before it is shown.
      fpTextView.setText(Html.fromHtml(context.getResources().getString(R.string.detail_get_fp_text)));
      fpTextView.setTypeface(ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_roman));
    }

    // The listener captures the model of this bind, so each toggle reports the item that was bound
    // when the listener was set.
    viewHolder.expandableView.setOnExpandableViewToggleListener(new ExpandableView.OnExpandableViewToggleListener(){

      @Override
      public void onExpandableViewToggled(boolean isExpanded) {
          FinderItem finderItem = model.finderDetailModel.finderItem;
          // Expanding sends the expand action name and collapsing sends the collapse name, both
          // with a trackable built from the same item.
          String action = (isExpanded) ? "HowDoIGetAFastPass_Expand"
                  : "HowDoIGetAFastPass_Collapse";
          analyticsTracker.trackAction(action, new FinderItemTrackable(finderItem));
      }
  });

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ViewHolder(parent);
  }

  /**
   * Holds the ExpandableView found once when the holder is created, so later binds reuse it.
   */
  public final class ViewHolder extends RecyclerView.ViewHolder {

    ExpandableView expandableView;

    public ViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.finderitem_row_how_to_get_fp, parent, false));
      expandableView = (ExpandableView) itemView.findViewById(R.id.finder_detail_fastpass_info_section);
    }
  }

}
