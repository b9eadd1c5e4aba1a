/*
 * Builds the expandable annual passholder discounts section of a facility detail list.
 * onBindViewHolder reads discounts and policies from the bound FinderDetailViewModel's
 * FinderDetailModel. It inflates one row per discount percentage into a fresh content view and
 * fills a bulleted policy text. It then hands that view to the holder's ExpandableView along with
 * its title, arrows and color. A toggle listener set on the same view reports each expand or
 * collapse to FacilityUIAnalyticsTracker for the bound finder item.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.widget.ExpandableView;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

public final class FacilityDiscountsDelegateAdapter implements DelegateAdapter {
    /**
     * Used to inflate the content views, load fonts, and read strings and colors; rows are
     * inflated from this context, not from the parent's.
     */
    private final Context context;
    /**
     * Receives the expand and collapse actions sent by the toggle listener installed in
     * onBindViewHolder.
     */
    final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;

    /**
     * An expandable view for the list of facility discounts
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same object as itemView, cast once so binding can call ExpandableView methods directly.
         */
        ExpandableView expandableView;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_accessibility_info, parent, false));
            expandableView = (ExpandableView) itemView;
        }
    }

    @Inject
    public FacilityDiscountsDelegateAdapter(Context context, FacilityUIAnalyticsTracker facilityUIAnalyticsTracker) {
        this.context = context;
        this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(parent);
    }

    /**
     * Expects a ViewHolder from onCreateViewHolder and a FinderDetailViewModel; other types fail
     * the casts with ClassCastException. A new content view is inflated on every bind, so rows
     * from an earlier bind are not carried over into it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType model) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FinderDetailViewModel viewModel = (FinderDetailViewModel) model;
        LayoutInflater inflater = LayoutInflater.from(context);

        FinderDetailModel finderDetailModel = viewModel.finderDetailModel;

        final List<FacilityDiscount> discounts = finderDetailModel.facilityDiscounts;
        final List<FacilityPolicy> policies = finderDetailModel.facilityPolicies;

        View discountsView = inflater.inflate(R.layout.finder_detail_facility_discounts_details, viewHolder.expandableView, false);

        LinearLayout discountsListLayout = (LinearLayout) discountsView.findViewById(R.id.finder_detail_facility_discounts_list);

        TextView policiesTextView = (TextView) discountsView.findViewById(R.id.finder_detail_facility_discounts_policies);

        // Title of the previously added row; each row compares against it so a title appears only
        // when it changes.
        String previous = "";
        Typeface mAvenirNextTypefaceBlack = ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_black);
        Typeface mAvenirNextTypefaceHeavy = ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_heavy);
        Typeface mAvenirNextTypefaceRoman = ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_roman);

        for (FacilityDiscount discount : discounts) {
            List<FacilityDiscount.FacilityDiscountPercentage> percentages = discount.getDiscounts();
            for (FacilityDiscount.FacilityDiscountPercentage percentage : percentages) {
                // For discount A with two percentages followed by B with one, the rows show A's
                // title, no title, then B's title, because the second A row finds previous already
                // equal to A.
                boolean showTitle = (discounts.size() > 0 && !TextUtils.equals(previous, discount.getTitle()));

                previous = discount.getTitle();

                View discountItemView = inflater.inflate(R.layout.finder_detail_facility_discounts_list_item, discountsListLayout, false);

                TextView titleTextView = (TextView) discountItemView.findViewById(R.id.finder_detail_facility_discount_title);
                TextView descriptionTextView = (TextView) discountItemView.findViewById(R.id.finder_detail_facility_discount_description);
                TextView percentageTextView = (TextView) discountItemView.findViewById(R.id.finder_detail_facility_discount_percentage);

                // When no title is shown, nothing here changes the title view, so it keeps the
                // visibility the item layout gives it.
                if (showTitle) {
                    titleTextView.setVisibility(View.VISIBLE);
                    titleTextView.setText(previous);
                    titleTextView.setTypeface(mAvenirNextTypefaceHeavy);
                }

                descriptionTextView.setText(percentage.getDiscountDescription());
                descriptionTextView.setTypeface(mAvenirNextTypefaceBlack);

                percentageTextView.setText(percentage.getPercentage());
                percentageTextView.setTypeface(mAvenirNextTypefaceBlack);

                discountsListLayout.addView(discountItemView);
            }
        }

        // With no policies the policy text view keeps the text from its layout; only its typeface
        // is set below.
        if (!policies.isEmpty()) {
            // Joiner puts a newline and bullet only between entries and skipNulls drops null
            // texts, so policies A and B become A, newline, bullet, B, with no bullet before A.
            String data = Joiner.on("\n\u2022").skipNulls().join(Iterables.transform(policies, new Function<FacilityPolicy, String>() {
                @Override
                public String apply(FacilityPolicy input) {
                    return input.getText();
                }
            }));
            policiesTextView.setText(data);
        }

        policiesTextView.setTypeface(mAvenirNextTypefaceRoman);

        // Tags the view and gives it its header text, down and up arrows, color, and the discounts
        // view as its expandable content.
        viewHolder.expandableView.setTagString("ANNUAL_PASS");
        viewHolder.expandableView.setValues(context.getString(R.string.facet_category_annual_passholder_type),
                R.drawable.ic_det_arrow_down_blue, R.drawable.ic_det_arrow_up_blue,
                context.getResources().getColor(R.color.disney_blue), discountsView);

        // Captured for the toggle listener, which wraps it in a new FinderItemTrackable each time
        // it fires.
        final FinderItem finderItem = finderDetailModel.finderItem;

        viewHolder.expandableView.setOnExpandableViewToggleListener(new ExpandableView.OnExpandableViewToggleListener() {
            @Override
            public void onExpandableViewToggled(boolean isExpanded) {

                FinderItemTrackable finderItemTrackable = new FinderItemTrackable(finderItem);

                // An expand sends AnnualPassholderDiscounts_Expand and a collapse sends
                // AnnualPassholderDiscounts_Collapse.
                String trackState = isExpanded ? "AnnualPassholderDiscounts_Expand"
                        : "AnnualPassholderDiscounts_Collapse";

                facilityUIAnalyticsTracker.trackAction(trackState, finderItemTrackable);
            }
        });
    }

}
