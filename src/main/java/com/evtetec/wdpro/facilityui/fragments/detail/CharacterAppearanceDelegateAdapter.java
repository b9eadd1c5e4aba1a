/*
 * Fills a recycler row with a character's appearances for today. Each appearance's start and end
 * times are parsed from HH:mm:ss and reformatted with the pattern DateTimeUtil picks for this
 * context, then listed one per line under a header whose plural form depends on the count. The
 * same loop builds an accessibility description from the header and a comma-joined schedule. It
 * also finds the first appearance that has not yet ended and shows it in a separate "next"
 * section. onCreateViewHolder inflates the row and caches its views, and onBindViewHolder writes
 * into them on every bind.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter to display Character Appearances on the Detail model
 */
public final class CharacterAppearanceDelegateAdapter implements DelegateAdapter {

    /**
     * Supplies strings, plurals and the 12 or 24 hour display pattern, and is the context for the
     * accessibility builder.
     */
    private final Context context;
    /**
     * Creates both formatters and trims times to hour and minute, so the current time and each end
     * time compare at the same precision.
     */
    private final Time time;

    @Inject
    public CharacterAppearanceDelegateAdapter(
            final Context context,
            final Time time) {

        super();
        this.context = context;
        this.time = time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new CharactersViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {

        // These casts assume the item is a FinderDetailViewModel whose finderItem is a
        // CharacterFinderItem; any other type throws ClassCastException.
        CharactersViewHolder characterAppearancesViewHolder = (CharactersViewHolder) holder;
        FinderDetailViewModel viewModel = (FinderDetailViewModel) item;
        CharacterFinderItem characterFinderItem = (CharacterFinderItem) viewModel.finderDetailModel.finderItem;

        List<Appearance> appearances = characterFinderItem.appearances;

        // Parses the raw appearance times; both formatters are built again on each bind.
        SimpleDateFormat apiFormat = time.createFormatter("HH:mm:ss");
        SimpleDateFormat displayFormatter =
                time.createFormatter(DateTimeUtil.get12or24HourStringFormat(context));

        boolean isSingular = appearances.size() == 1;

        int todaysAppearancesPlural = R.plurals.finder_detail_today_appearances;

        // The plural form is chosen only by the number of appearances, and no format arguments are
        // passed to getQuantityString.
        String appearancesHeaderText =
                context.getResources().getQuantityString(todaysAppearancesPlural, appearances.size());
        characterAppearancesViewHolder.header.setText(appearancesHeaderText);

        // Content description for accessibility, starting with the header text
        ContentDescriptionBuilder cdBuilder = new ContentDescriptionBuilder(context);
        cdBuilder.appendWithSeparator(appearancesHeaderText);

        // Both arrays are filled by index, so each appearance keeps its list position in the
        // display text and in the spoken schedule.
        String[] todaysAppearances = new String[appearances.size()];
        String[] scheduleHours = new String[appearances.size()];

        // Stays null until the first match; after that, the TextUtils.isEmpty guard skips the
        // check for later appearances.
        String nextAppearances = null;                   // Holds text to show next appearance for
        // Seconds are dropped, so at 14:05:40 the current time is 14:05, and an appearance ending
        // at 14:05 does not count as next.
        Date currentTime = time.trimToHourAndMinute(new Date());  // remove seconds

        // Parse the times for the line by line items
        for (int i = 0; i < appearances.size(); i++) {

            Appearance currentAppearance = appearances.get(i);

            // The start and end times are reformatted from the API pattern into the display
            // pattern.
            String startTime = Time.formatDate(currentAppearance.getStartTime(), apiFormat, displayFormatter);
            String endTime = Time.formatDate(currentAppearance.getEndTime(), apiFormat, displayFormatter);

            // Display line for this appearance
            String timeDisplay = context.getString(R.string.events_dates_subtext_display_format,
                  startTime, endTime);
            todaysAppearances[i] = timeDisplay;

            // The talkback line uses a separate template from the visible line, filled with the
            // same start and end text.
            scheduleHours[i] =
                    String.format(context.getString(R.string.hours_opens_closes), startTime, endTime);

            // Check for next appearance.
            if (TextUtils.isEmpty(nextAppearances)) {
                // The end time is checked, not the start, so an appearance already under way still
                // counts as next.
                if (isNextAppearance(apiFormat, currentAppearance.getEndTime(), currentTime)) {
                    nextAppearances = timeDisplay;
                }
            }
        }

        // Add our schedule to our talkback info
        cdBuilder.appendWithSeparator(FinderAdapterUtils.joinArray(scheduleHours, ", "));

        // Each appearance goes on its own line.
        characterAppearancesViewHolder.value.setText(FinderAdapterUtils.joinArray(todaysAppearances, "\n"));

        characterAppearancesViewHolder.itemView.setContentDescription(cdBuilder.toString());

        // The next section is hidden when the single appearance is already shown above or when
        // none is upcoming. The else branch must set VISIBLE explicitly because a recycled holder
        // may still have GONE from an earlier bind.
        if (isSingular || TextUtils.isEmpty(nextAppearances)) {

            characterAppearancesViewHolder.nextHeader.setVisibility(View.GONE);
            characterAppearancesViewHolder.nextValue.setVisibility(View.GONE);
        } else {

            characterAppearancesViewHolder.nextHeader.setVisibility(View.VISIBLE);
            characterAppearancesViewHolder.nextValue.setVisibility(View.VISIBLE);
            characterAppearancesViewHolder.nextValue.setText(nextAppearances);
        }
    }

    /**
     * Returns true only when the parsed end time, trimmed to hour and minute, is strictly after
     * currentTime; an unparseable time returns false.
     */
    private boolean isNextAppearance(SimpleDateFormat format, String apiTime, Date currentTime) {

        try {
            Date appearanceTime = time.trimToHourAndMinute(format.parse(apiTime));

            // If the end time is after the current time it's our next appearance
            if (currentTime.before(appearanceTime)) {
                return true;
            }
        } catch (ParseException ignore) {
            /* return false */
        }

        return false;
    }

    /**
     * Inflates the row without attaching it to the parent and caches the header, the value and the
     * two "next" views for reuse on later binds.
     */
    public final class CharactersViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView value;
        TextView nextHeader;
        TextView nextValue;

        public CharactersViewHolder(ViewGroup parent) {

            super(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.finderitem_row_facet_characters, parent, false));

            header = (TextView) itemView.findViewById(R.id.finderitem_row_facet_header);
            value = (TextView) itemView.findViewById(R.id.finderitem_row_facet_value);
            nextHeader = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_heading);
            nextValue = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_text);
        }
    }
}
