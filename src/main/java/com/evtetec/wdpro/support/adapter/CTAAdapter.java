/*
 * Builds the buttons of a call-to-action strip shown in a RecyclerView. addItems replaces the list
 * and refreshes it. onCreateViewHolder inflates one text button per row, and onBindViewHolder
 * fills in its text, a top icon that changes colour on touch, a width and margins worked out from
 * the RecyclerView's measured width, and a spoken description. The width needs the RecyclerView
 * stored by onAttachedToRecyclerView, so binding relies on the adapter being attached first.
 * Clicks pass through a debounced listener to the public ctaListener.
 */
package com.evtetec.wdpro.support.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.DrawableColorFilterSwitcher;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;
import com.evtetec.wdpro.support.views.DebouncedOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for creating and binding views for the call to actions that will be inside the CTA
 * Section.
 */
public final class CTAAdapter extends RecyclerView.Adapter {

    /**
     * Receives the bound CallToAction on each debounced click; while it is null, clicks do
     * nothing.
     */
    public CTASection.CTAListener ctaListener;
    /**
     * Set in onAttachedToRecyclerView; its measured width drives every button width computed while
     * binding.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced as a whole by addItems; its size also chooses between the equal-share layout and
     * the three-visible layout.
     */
    private List<CallToAction> callsToAction = new ArrayList<>();

    public final class CTAViewHolder extends RecyclerView.ViewHolder {

        TextView button;
        /**
         * Reassigned on every bind so the click handler, created once in the constructor, reports
         * the item the recycled holder shows now.
         */
        CallToAction callToAction;

        public CTAViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cta_section_button_layout, parent, false));
            button = (TextView) itemView.findViewById(R.id.text_view_cta_button);
            button.setOnClickListener(new DebouncedOnClickListener(1000) {

                @Override
                public void onDebouncedClick() {
                    if (ctaListener != null) {
                        ctaListener.onCallToActionClicked(callToAction);
                    }
                }

            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new CTAViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CTAViewHolder viewHolder = (CTAViewHolder) holder;
        final Context context = viewHolder.itemView.getContext();

        final CallToAction callToAction = callsToAction.get(position);
        viewHolder.callToAction = callToAction;

        viewHolder.button.setText(callToAction.text(context));

        // The icon gets explicit bounds because setCompoundDrawables draws a drawable with the
        // bounds it already has; it goes in the top slot, above the text.
        final Drawable leftIcon = ContextCompat.getDrawable(context, callToAction.iconResource());
        final int size = context.getResources().getDimensionPixelSize(R.dimen.cta_icon_size);
        leftIcon.setBounds(0, 0, size, size);
        viewHolder.button.setCompoundDrawables(null, leftIcon, null, null);

        // Built from the icon and its default and tapped colours, and set as the touch listener so
        // the icon colour can follow touches on the button.
        final DrawableColorFilterSwitcher touchListener =
                new DrawableColorFilterSwitcher(leftIcon, ContextCompat.getColor(context, R.color.icon_default_color),
                        ContextCompat.getColor(context, R.color.dark_blue_icon_tapped));
        viewHolder.button.setOnTouchListener(touchListener);

        // Both values are doubled to cover the left and right side.
        int defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
        int marginMedium = context.getResources().getDimensionPixelSize(R.dimen.margin_medium) * 2;

        int buttonWidth;

        // Up to three buttons share the width equally; with more, each is sized as if three fit,
        // less margin_small, so the row scrolls. Example with a 1080 px list, margin_normal 16 and
        // margin_medium 8: defaultMargin is 32 and marginMedium 16, so two buttons get (1048 / 2)
        // - 16 = 508 px each.
        if (callsToAction.size() <= 3) {
            buttonWidth = ((recyclerView.getMeasuredWidth() - defaultMargin) / callsToAction.size()) - marginMedium;
        } else {
            int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_small);
            buttonWidth = ((recyclerView.getMeasuredWidth() - defaultMargin) / 3) - marginMedium - marginSmall;
        }

        // Only a minimum, so a longer label can still make the button wider.
        viewHolder.button.setMinWidth(buttonWidth);

        // Every button first gets margin_medium on both sides; the first and last then get
        // margin_normal on the outer edge, plus margin_medium when there are three or fewer. With
        // a single item both branches apply to the same button.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.button.getLayoutParams();
        params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.margin_medium), params.topMargin,
                context.getResources().getDimensionPixelSize(R.dimen.margin_medium), params.bottomMargin);

        if (position == 0) {
            int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
            if (callsToAction.size() <= 3) {
                leftMargin += context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            }
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
        if (position == callsToAction.size() - 1) {
            int rightMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
            if (callsToAction.size() <= 3) {
                rightMargin += context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            }
            params.setMargins(params.leftMargin, params.topMargin, rightMargin, params.bottomMargin);
        }

        // Announces the text, a 1-based place among all items and the button suffix; position 0 of
        // 4 items is announced as 1 of 4.
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
        builder.appendWithSeparator(callToAction.text(context)).
                appendPosition(position + 1, getItemCount()).
                appendWithSeparator(R.string.accessibility_button_suffix);

        viewHolder.button.setContentDescription(builder.toString());
    }

    @Override
    public int getItemCount() {
        return callsToAction.size();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen until
     * addItems runs again.
     */
    public void addItems(final List<? extends CallToAction> callsToAction) {
        this.callsToAction.clear();
        this.callsToAction.addAll(callsToAction);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
