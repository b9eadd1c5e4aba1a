/*
 * Renders the row that offers to link MEP, enabled only while the bound item reports it is not yet
 * linked. The view holder wraps the row's text view in an AccessibilityStatefulBehavior built from
 * a description string, an empty string and a button-suffix string, and attaches the click handler
 * once. onBindViewHolder then stores the current LinkMEPItem on the holder and sets the enabled
 * state and text appearance from its mepLinked flag.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMEPItem;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.utils.ProfileUIViewUtils;

/**
 * {@link com.evtetec.wdpro.commons.adapter.DelegateAdapter} to display widget to link MEP.
 */
public final class LinkMEPDelegateAdapter implements DelegateAdapter {

    /** OnLinkMEPClickListener interface. */
    public interface OnLinkMEPClickListener {
    }

    /** OnLinkMEPClickListener listener informing about the link MEP click. */
    OnLinkMEPClickListener onLinkMEPClickListener;

    /**
     * Instantiates a new {@link LinkMEPDelegateAdapter}.
     *
     * @param onLinkMEPClickListener click listener for the link MEP item.
     */
    public LinkMEPDelegateAdapter(OnLinkMEPClickListener onLinkMEPClickListener) {
        this.onLinkMEPClickListener = onLinkMEPClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        LinkMEPViewHolder linkMEPViewHolder = (LinkMEPViewHolder) holder;
        LinkMEPItem linkMEPItem = (LinkMEPItem) item;
        // The click handler created in the holder constructor reads this field, so it sees the
        // item from the latest bind.
        linkMEPViewHolder.item = linkMEPItem;

        // For example, mepLinked true gives isEnabled false and the second style, while false
        // gives an enabled row with the first style.
        boolean isEnabled = ! linkMEPItem.mepLinked;
        linkMEPViewHolder.linkMepText.setEnabled(isEnabled);

        if (isEnabled) {
            // The text appearance is reset on every bind because a recycled holder may still carry
            // the style of the other state.
            ProfileUIViewUtils.setTextAppearance(linkMEPViewHolder.linkMepText.view, R.style.Avenir_Heavy_C1_N);
        } else {
            ProfileUIViewUtils.setTextAppearance(linkMEPViewHolder.linkMepText.view, R.style.Avenir_Heavy_C1_L);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LinkMEPViewHolder(parent);
    }

    /**
     * {@link android.support.v7.widget.RecyclerView.ViewHolder} of {@link LinkMEPItem}
     */
    public final class LinkMEPViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stays the same object across binds; only its enabled state and text style change.
         */
        private AccessibilityStatefulBehavior linkMepText;

        private LinkMEPItem item;

        /**
         * Instantiates a new link MEP view holder.
         *
         * @param parentView the parent view
         */
        public LinkMEPViewHolder(final ViewGroup parentView) {
            super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.row_link_mep, parentView, false));

            Context context = itemView.getContext();
            // The row's accessibility text is built from these three strings, with the empty
            // string passed in the second position.
            linkMepText = new AccessibilityStatefulBehavior(itemView.findViewById(R.id.link_mep_text),
                    context.getString(R.string.profile_accessibility_link_mep_desc),
                    context.getString(R.string.empty_string),
                    context.getString(R.string.accessibility_button_suffix));
            linkMepText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != onLinkMEPClickListener && ! item.mepLinked) {
                        // The listener has no callback to invoke.
                    }
                }
            });
        }
    }
}
