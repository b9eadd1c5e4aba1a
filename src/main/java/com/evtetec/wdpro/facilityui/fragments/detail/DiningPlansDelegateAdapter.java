/*
 * Binds the dining-plan facets of a venue into an expandable row. Each facet value becomes a
 * bulleted line, inflated into a container that sits inside the content view handed to the
 * ExpandableView, along with a title, up and down arrow drawables and a color. Expanding or
 * collapsing the view sends a matching action to the analytics tracker together with the current
 * finder item. The holder builds the content view once, and each bind clears and refills its
 * container.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.ExpandableView;

import java.util.List;

import javax.inject.Inject;

/**
 * Returns a list of dining plans for a particular dining venue.
 */
public final class DiningPlansDelegateAdapter implements DelegateAdapter {

    private final Context context;
    /**
     * Package-private and final, so the anonymous toggle listener reads it directly.
     */
    final FacilityUIAnalyticsTracker analyticsTracker;

    @Inject
    public DiningPlansDelegateAdapter(
            final Context context,
            final FacilityUIAnalyticsTracker analyticsTracker) {

        super();
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new DiningPlansViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {

        DiningPlansViewHolder diningPlansViewHolder = (DiningPlansViewHolder) holder;
        FinderDetailViewModel viewModel = (FinderDetailViewModel) item;
        // Only facets in the DINING_PLAN category are shown; for an empty list the container stays
        // empty while the title is still set.
        List<FacilityFacet> facilityFacets = viewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.DINING_PLAN);

        LayoutInflater inflater = LayoutInflater.from(context);

        // The container is cleared first because a recycled holder would otherwise append a second
        // copy of every plan.
        diningPlansViewHolder.diningPlansContainer.removeAllViews();

        // The value and its bullet share one typeface loaded once per bind.
        Typeface face = ResourcesCompat.getFont(context, R.font.avenir_black);

        // Add a new textView and bullet to the layout for each plan
        for (FacilityFacet diningPlan : facilityFacets) {

            // The container is passed as parent so its layout params apply, but the view is not
            // attached here; addView at the end of the loop attaches it.
            View planContainer = inflater.inflate(com.evtetec.wdpro.facilityui.R.layout.finder_detail_expandable_list_item,
                    diningPlansViewHolder.diningPlansContainer, false);

            TextView valueText =
                    (TextView) planContainer.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_bullet_text);
            TextView bulletText = (TextView) planContainer.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_bullet);

            valueText.setText(diningPlan.getValue());
            valueText.setTypeface(face);
            bulletText.setTypeface(face);

            diningPlansViewHolder.diningPlansContainer.addView(planContainer);
        }

        // The tag string identifies this expandable row to ExpandableView.
        diningPlansViewHolder.expandableView.setTagString("DINING_PLANS");

        // The collapsedView built in the holder is passed here as the content that ExpandableView
        // shows and hides.
        diningPlansViewHolder.expandableView.setValues(
                context.getString(com.evtetec.wdpro.facilityui.R.string.finder_detail_dining_plans),
                com.evtetec.wdpro.facilityui.R.drawable.ic_det_arrow_down_blue,
                com.evtetec.wdpro.facilityui.R.drawable.ic_det_arrow_up_blue,
                context.getResources().getColor(com.evtetec.wdpro.facilityui.R.color.disney_blue),
                diningPlansViewHolder.collapsedView);

        // Handle Analytics hooks
        final FinderItem finderItem = viewModel.finderDetailModel.finderItem;
        // The listener is set again on every bind, so a recycled holder reports the finder item of
        // its current binding.
        diningPlansViewHolder.expandableView.setOnExpandableViewToggleListener(
                new ExpandableView.OnExpandableViewToggleListener() {
                    @Override
                    public void onExpandableViewToggled(boolean isExpanding) {

                        // isExpanding selects which of the two action names is tracked.
                        String action = (isExpanding) ?
                                "DiningPlans_Expand" :
                                "DiningPlans_Collapse";

                        analyticsTracker.trackAction(action, new FinderItemTrackable(finderItem));
                    }
                });
    }

    /**
     * The row's root view is itself the ExpandableView, so the inflated layout must have an
     * ExpandableView as its root or the cast fails.
     */
    public final class DiningPlansViewHolder extends RecyclerView.ViewHolder {

        LinearLayout diningPlansContainer;
        View collapsedView;
        ExpandableView expandableView;

        public DiningPlansViewHolder(ViewGroup parent) {

            super(
                    LayoutInflater.from(parent.getContext()).inflate(
                            com.evtetec.wdpro.facilityui.R.layout.finderitem_row_accessibility_info, parent, false));

            expandableView = (ExpandableView) itemView;

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // The content is inflated with the ExpandableView as parent only for layout params and
            // is left unattached; it reaches the screen through setValues.
            collapsedView = inflater.inflate(com.evtetec.wdpro.facilityui.R.layout.finder_detail_dining_plans_details,
                    expandableView,
                    false);

            diningPlansContainer = (LinearLayout) collapsedView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_dining_plans);
        }
    }
}
