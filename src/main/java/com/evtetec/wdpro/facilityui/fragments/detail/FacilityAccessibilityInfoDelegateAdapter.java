/*
 * Fills the expandable guest-policies card on a finder detail screen. The view holder inflates the
 * card shell, which must be an ExpandableView, and separately inflates a details layout that is
 * later handed to the ExpandableView as its content. Each bind reads accessibility categories,
 * interest facets, facility policies and a health-warning string resource from the
 * FinderDetailViewModel. It rebuilds the rows of each non-empty section, hides each empty section,
 * configures the expandable header, and installs a toggle listener that reports expand and
 * collapse actions to the analytics tracker.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.widget.ExpandableView;

import java.util.List;

import javax.inject.Inject;

/**
 * View Type for the Accessibility Info card
 */
public final class FacilityAccessibilityInfoDelegateAdapter implements DelegateAdapter {

    /**
     * Reloaded from resources on every bind and applied to each title and bullet text created in
     * that bind.
     */
    private Typeface avenirBlackTypeface;
    /**
     * Package-visible so the anonymous toggle listener created in onBindViewHolder can reach it.
     */
    final FacilityUIAnalyticsTracker analyticsTracker;

    /**
     * Keeps references to the card's headers, containers and warning views so that binding does
     * not repeat the findViewById lookups.
     */
    public final class AccessibilityInfoViewHolder extends RecyclerView.ViewHolder {

        View interestsHeader;
        View accessibilityHeader;
        View guestPoliciesHeader;

        LinearLayout interestsContainer;
        LinearLayout accessibilityContainer;
        LinearLayout guestPoliciesContainer;
        LinearLayout thrillLevelWarningContainer;
        TextView txtWarningMessage;

        ExpandableView expandableView;
        View collapsedView;

        public AccessibilityInfoViewHolder(ViewGroup parent) {

            // Inflated without attaching, because RecyclerView attaches the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate((R.layout.finderitem_row_accessibility_info), parent, false));

            // The card layout's root must be an ExpandableView, or this cast throws.
            expandableView = (ExpandableView) itemView;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The details layout is inflated with the ExpandableView only as the source of layout
            // parameters; it is attached later when setValues receives it on each bind.
            collapsedView = inflater.inflate(R.layout.finder_detail_guest_policies_details, expandableView, false);

            accessibilityContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_guest_policies_accessibility_container);
            interestsContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_guest_policies_interests);
            thrillLevelWarningContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_health_warning_container);
            // Looked up inside the warning container, so that container must exist in the details
            // layout or this line throws.
            txtWarningMessage = (TextView) thrillLevelWarningContainer.findViewById(R.id.finder_detail_health_warning_text);

            interestsHeader = collapsedView.findViewById(R.id.finder_detail_guest_policies_interests_header);
            accessibilityHeader = collapsedView.findViewById(R.id.finder_detail_guest_policies_accessibility_header);

            guestPoliciesContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_guest_policies_container);
            guestPoliciesHeader = collapsedView.findViewById(R.id.finder_detail_guest_policies_header);
        }
    }

    /**
     * Used to inflate section rows, load the font, and read strings, colors and resources during
     * binding.
     */
    private final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerViewType model) {
        final AccessibilityInfoViewHolder holder = (AccessibilityInfoViewHolder) viewHolder;
        FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) model;
        // This list is used without a null check, so getAccessibilityCategories must return a
        // list, possibly empty; the interests and policies lists below may be null.
        List<AccessibilityCategory> accessibilityCategories = finderDetailViewModel.getAccessibilityCategories();
        List<FacilityFacet> interestsCategories = finderDetailViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.INTERESTS);
        List<FacilityPolicy> guestPolicies = finderDetailViewModel.finderDetailModel.facilityPolicies;
        // A string resource id; -1 means no warning applies, as the check further down shows.
        int healthWarning = finderDetailViewModel.getPhysicalConsiderationsDescription();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        avenirBlackTypeface = ResourcesCompat.getFont(context, com.evtetec.wdpro.support.R.font.avenir_black);

        if (accessibilityCategories.isEmpty()) {
            holder.accessibilityHeader.setVisibility(View.GONE);
            holder.accessibilityContainer.setVisibility(View.GONE);
        } else {
            holder.accessibilityHeader.setVisibility(View.VISIBLE);
            holder.accessibilityContainer.setVisibility(View.VISIBLE);
            // Holders are recycled, so the old rows must be cleared first: a holder that showed 3
            // categories and is rebound with 2 would otherwise hold 5 rows.
            holder.accessibilityContainer.removeAllViews();
            for (AccessibilityCategory accessibilityCategory : accessibilityCategories) {
                // Each row is inflated against the container for its layout parameters and then
                // added explicitly with addView.
                View accessibilityRow = layoutInflater.inflate(R.layout.finder_detail_guest_policies_accessibility_list_item, holder.accessibilityContainer, false);
                TextView title = (TextView) accessibilityRow.findViewById(R.id.finder_detail_bullet_text);
                ImageView bulletIcon = (ImageView) accessibilityRow.findViewById(R.id.finder_detail_guest_policies_icon);
                title.setText(accessibilityCategory.getDisplayString());
                title.setTypeface(avenirBlackTypeface);
                bulletIcon.setImageResource(accessibilityCategory.getIconResourceId());
                holder.accessibilityContainer.addView(accessibilityRow);
            }
        }

        if (interestsCategories == null || interestsCategories.isEmpty()) {
            holder.interestsHeader.setVisibility(View.GONE);
            holder.interestsContainer.setVisibility(View.GONE);
        } else {
            holder.interestsHeader.setVisibility(View.VISIBLE);
            holder.interestsContainer.setVisibility(View.VISIBLE);
            // Cleared for the same recycling reason as the accessibility rows.
            holder.interestsContainer.removeAllViews();
            for (FacilityFacet interest : interestsCategories) {
                // Interests and policies share one row layout, made of a bullet text view and a
                // title, and both receive the bold typeface.
                View interestRow = layoutInflater.inflate(R.layout.finder_detail_expandable_list_item, holder.interestsContainer, false);
                TextView title = (TextView) interestRow.findViewById(R.id.finder_detail_bullet_text);
                TextView bullet = (TextView) interestRow.findViewById(R.id.finder_detail_bullet);
                title.setText(interest.getValue());
                title.setTypeface(avenirBlackTypeface);
                bullet.setTypeface(avenirBlackTypeface);
                holder.interestsContainer.addView(interestRow);
            }
        }

        if (guestPolicies == null || guestPolicies.isEmpty()) {
            holder.guestPoliciesHeader.setVisibility(View.GONE);
            holder.guestPoliciesContainer.setVisibility(View.GONE);
        } else {
            holder.guestPoliciesHeader.setVisibility(View.VISIBLE);
            holder.guestPoliciesContainer.setVisibility(View.VISIBLE);
            // Cleared for the same recycling reason as the other sections.
            holder.guestPoliciesContainer.removeAllViews();
            for (FacilityPolicy policy : guestPolicies) {
                View guestPoliciesRow = layoutInflater.inflate(R.layout.finder_detail_expandable_list_item, holder.guestPoliciesContainer, false);
                TextView title = (TextView) guestPoliciesRow.findViewById(R.id.finder_detail_bullet_text);
                TextView bullet = (TextView) guestPoliciesRow.findViewById(R.id.finder_detail_bullet);
                title.setText(policy.getText());
                title.setTypeface(avenirBlackTypeface);
                bullet.setTypeface(avenirBlackTypeface);
                holder.guestPoliciesContainer.addView(guestPoliciesRow);
            }
        }

        // A value of -1 hides the warning. Any other value is shown as a string resource.
        if (healthWarning != -1) {
            holder.thrillLevelWarningContainer.setVisibility(View.VISIBLE);
            if (holder.txtWarningMessage != null) {
                // The int overload of setText treats healthWarning as a resource id, not as
                // literal text.
                holder.txtWarningMessage.setText(healthWarning);
            }
        } else {
            holder.thrillLevelWarningContainer.setVisibility(View.GONE);
        }
        holder.expandableView.setTagString("GUEST_PASS");
        // Passes the card title, the two arrow drawables, a color and the details view. This runs
        // on every bind, so a reused holder is fully reconfigured.
        holder.expandableView.setValues(context.getString(R.string.finder_detail_guest_policy),
                R.drawable.ic_det_arrow_down_blue,
                R.drawable.ic_det_arrow_up_blue,
                context.getResources().getColor(R.color.disney_blue),
                holder.collapsedView);

        // Captured so that each toggle event is tracked against the item currently bound to this
        // holder; rebinding replaces the listener and with it the captured item.
        final FinderItem finderItem = finderDetailViewModel.finderDetailModel.finderItem;
        holder.expandableView.setOnExpandableViewToggleListener(new ExpandableView.OnExpandableViewToggleListener() {
            @Override
            public void onExpandableViewToggled(boolean isExpanding) {
                // The action name depends only on the toggle direction; the item is sent alongside
                // it through FinderItemTrackable.
                String action = isExpanding ? "GuestPoliciesAndAccess_Expand" : "GuestPoliciesAndAccess_Collapse";
                analyticsTracker.trackAction(action, new FinderItemTrackable(finderItem));
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AccessibilityInfoViewHolder(parent);
    }

    @Inject
    public FacilityAccessibilityInfoDelegateAdapter(Context context, FacilityUIAnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

}
