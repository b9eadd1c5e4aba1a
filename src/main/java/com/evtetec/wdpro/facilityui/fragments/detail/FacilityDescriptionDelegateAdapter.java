/*
 * Binds the description row of a finder detail screen. It takes the finder item's HTML
 * description, adjusts the text, and parses it into styled text. It then adds automatically
 * detected links while keeping the links that were already in the HTML. Finally it makes the text
 * view clickable so that both kinds of link can be followed.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

/**
 * View Type for the Description
 */
public final class FacilityDescriptionDelegateAdapter implements DelegateAdapter {

    public final class DescriptionViewHolder extends RecyclerView.ViewHolder {

        TextView descriptionTextView;

        public DescriptionViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_description, parent, false));
            // The row layout must contain this text view; it receives the final spanned text on
            // each bind.
            descriptionTextView = (TextView) itemView.findViewById(R.id.finder_detail_description);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerViewType model) {
        final DescriptionViewHolder descriptionHolder = (DescriptionViewHolder) viewHolder;
        FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) model;
        String description = finderDetailViewModel.finderDetailModel.finderItem.getDescription();
        // A null description skips every update below, leaving the text view exactly as it was
        // before this bind.
        if (description != null) {
            // Inserts a space between a period and a directly following em dash: "ends.—Next"
            // becomes "ends. —Next".
            description = description.replaceAll("[.][—]", ". —");
            // List items become a line break, a bullet and two non-breaking spaces, and closing
            // tags are dropped. For example, "<li>A</li><li>B</li>" becomes
            // "<br/>&#8226;&nbsp;&nbsp;A<br/>&#8226;&nbsp;&nbsp;B".
            description = description.replace("<li>", "<br/>&#8226;&nbsp;&nbsp;");
            description = description.replace("</li>", "");
            Spanned spanned;
            // API 24 and above use the flag-based overload; older versions fall back to the
            // deprecated single-argument call, which is why the method suppresses deprecation
            // warnings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
            }
            else {
                spanned = Html.fromHtml(description);
            }

            // The link spans are read from the parsed text before Linkify runs, together with
            // their positions, so they can be restored afterwards.
            URLSpan[] urls = spanned.getSpans(0, spanned.length(), URLSpan.class);
            SpannableString spannableString = new SpannableString(spanned);
            // Linkify.ALL detects web addresses, email addresses, phone numbers and map addresses
            // in the plain text.
            Linkify.addLinks(spannableString, Linkify.ALL);
            // re-apply the html links that Linkify removed
            for (URLSpan span : urls) {
                int end = spanned.getSpanEnd(span);
                int start = spanned.getSpanStart(span);
                // The start and end offsets come from the parsed text; they still apply because
                // the SpannableString holds the same characters.
                spannableString.setSpan(span, start, end, 0);
            }

            descriptionHolder.descriptionTextView.setText(spannableString);
            //add movement method to open web links
            descriptionHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DescriptionViewHolder(parent);
    }

    @Inject
    public FacilityDescriptionDelegateAdapter() {
    }

}
