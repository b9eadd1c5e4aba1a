package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Returns a list of mealPeriod associated with an entry point. If the mealPeriod has the same
 * mealPeriod ID, only a single row is returned.
 */
public final class DiningMealPeriodsDelegateAdapter implements DelegateAdapter {

    private final Context context;
    private final Time time;

    @Inject
    public DiningMealPeriodsDelegateAdapter(
            final Context context,
            final Time time) {

        super();
        this.context = context;
        this.time = time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new MealPeriodsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {

        // The casts assume this adapter is only bound to FinderDetailViewModel items. The holder
        // must come from onCreateViewHolder.
        MealPeriodsViewHolder mealPeriodsViewHolder = (MealPeriodsViewHolder) holder;
        FinderDetailViewModel viewModel = (FinderDetailViewModel) item;
        List<MealPeriod> mealPeriods = viewModel.finderDetailModel.mealPeriods;

        // Map is used to group mealPeriods with the same id into a single display row,
        // keeping the order in which they were found.
        Map<String, List<MealPeriod>> mealPeriodsMap = Maps.newLinkedHashMap();

        // Group similar mealPeriods ids together into a single row.
        for (MealPeriod mealPeriodsFound : mealPeriods) {
            String mealPeriodId = mealPeriodsFound.getId();
            // Meal periods with equal ids share one list, and a null id is a valid key here. Rows
            // follow the order in which each id first appears, and periods inside a row keep their
            // list order.
            if (!mealPeriodsMap.containsKey(mealPeriodId)) {
                List<MealPeriod> tempMealPeriods = new ArrayList<>();
                tempMealPeriods.add(mealPeriodsFound);
                mealPeriodsMap.put(mealPeriodId, tempMealPeriods);
            } else {
                mealPeriodsMap.get(mealPeriodId).add(mealPeriodsFound);
            }
        }

        // Cleanup before we add in case we have view reuse.
        mealPeriodsViewHolder.mealPeriodsContainer.removeAllViews();

        if (!mealPeriodsMap.isEmpty()) {

            // The container is only a non-null starting value. Each loop pass replaces it with
            // that row's separator, and the map is non-empty, so the container itself is never
            // hidden below.
            View separator = mealPeriodsViewHolder.mealPeriodsContainer;
            mealPeriodsViewHolder.mealPeriodsContainer.setVisibility(View.VISIBLE);

            // Holds talkback help
            ContentDescriptionBuilder cdBuilder = new ContentDescriptionBuilder(context);
            // The heavy face is used for the schedule text, the roman face for the meal name and
            // price.
            Typeface face = ResourcesCompat.getFont(context, R.font.avenir_heavy);
            Typeface roman = ResourcesCompat.getFont(context, R.font.avenir_roman);

            // There is one row per distinct id. Each row is inflated with no parent, so the root's
            // layout attributes are not applied and addView gives it default layout params.
            for (String id : mealPeriodsMap.keySet()) {

                // Pull in our child layout view
                View mealPeriodsView = LayoutInflater.from(context).inflate(
                        com.evtetec.wdpro.facilityui.R.layout.finder_detail_dining_meal_period_schedule, null);

                TextView mealNameView =
                        (TextView) mealPeriodsView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_meal_period_name);
                TextView mealPeriodScheduleView =
                        (TextView) mealPeriodsView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_meal_period_schedule);
                TextView mealPeriodPriceView =
                        (TextView) mealPeriodsView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_meal_period_price);
                TextView mealPeriodTypeView =
                        (TextView) mealPeriodsView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_meal_period_type);

                separator = mealPeriodsView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_meal_period_separator);

                // Name, price and experience come from the first meal period of the group.
                MealPeriod currentMealPeriod = mealPeriodsMap.get(id).get(0);

                mealNameView.setText(currentMealPeriod.getMealType());
                mealNameView.setTypeface(roman);
                cdBuilder.appendWithSeparator(currentMealPeriod.getMealType());

                // Not all dining items have a price range. The price range is wrapped in
                // parentheses, e.g. ($$).
                String[] priceSplit = Strings.isNullOrEmpty(currentMealPeriod.getPrice()) ?
                        new String[] {} :
                        currentMealPeriod.getPrice().split("[\\(\\)]");

                // Take the second element since the split leads to a array that looks like:
                // ["","$$"] and we only want to show the $$
                String dollarAmount = (priceSplit != null && priceSplit.length >= 2) ?
                        priceSplit[1] :
                        "";

                // A price without parentheses, such as "$$", splits to a single element, so an
                // empty price is shown and spoken.
                mealPeriodPriceView.setText(dollarAmount);
                cdBuilder.appendWithSeparator(dollarAmount);

                // Show the experience type.
                mealPeriodTypeView.setText(currentMealPeriod.getExperience());
                mealPeriodPriceView.setTypeface(roman);
                cdBuilder.appendWithSeparator(currentMealPeriod.getExperience());

                List<MealPeriod> mealPeriodList = mealPeriodsMap.get(id);
                SimpleDateFormat apiFormat = time.createFormatter("HH:mm:ss");
                SimpleDateFormat displayFormatter =
                        time.createFormatter(DateTimeUtil.get12or24HourStringFormat(context));

                // Schedule lines, and the running group of single times
                List<String> schedule = new ArrayList<>();
                // This list collects consecutive single times until a range or the end of the list
                // closes them into one line. For example, the single times 11:00 and 12:00
                // followed by 17:00–21:00 give two lines: the two single times joined with ", ",
                // then the range.
                List<String> letters = new ArrayList<>();

                // Go through mealPeriods list to group
                for (MealPeriod currentMealPeriodInLoop : mealPeriodList) {

                    // A period starting and ending at the same time is a single time;
                    // consecutive ones are joined into one comma separated line.
                    if (currentMealPeriodInLoop.getStartTime()
                            .equals(currentMealPeriodInLoop.getEndTime())) {

                        String startTime =
                                Time.formatDate(currentMealPeriodInLoop.getStartTime(),
                                        apiFormat, displayFormatter);

                        letters.add(startTime);
                    } else {

                        // If we have a running list add it in. It will flush out the array.
                        if (!letters.isEmpty()) {
                            schedule.add(Joiner.on(", ").join(letters));
                            letters.clear();
                        }

                        String startTime =
                                Time.formatDate(currentMealPeriodInLoop.getStartTime(),
                                        apiFormat, displayFormatter);
                        String endTime =
                                Time.formatDate(currentMealPeriodInLoop.getEndTime(), apiFormat,
                                        displayFormatter);

                        // Build the String object we need for e.g 9 PM - 10 PM
                        StringBuilder time = new StringBuilder();
                        time.append(startTime).append(
                                context.getString(com.evtetec.wdpro.facilityui.R.string.time_separator)).append(endTime);
                        schedule.add(time.toString());
                    }
                }

                // After loop add in our letters
                if (!letters.isEmpty()) {
                    // This flushes the single times that trail the last range, or all of them when
                    // there was no range.
                    schedule.add(Joiner.on(", ").join(letters));
                }

                // Lines are joined with ", \n", so each line but the last ends with a comma and a
                // line break.
                String displayString = Joiner.on(", \n").join(schedule);

                mealPeriodScheduleView.setText(displayString);
                mealPeriodScheduleView.setTypeface(face);

                // The spoken schedule is derived from the same displayed text, so both stay in
                // step.
                cdBuilder.appendWithSeparator(FinderAdapterUtils.getAccessibleSchedule(context,
                        displayString.toString()));

                mealPeriodsViewHolder.mealPeriodsContainer.addView(mealPeriodsView);
            }

            // One description covers every row, in row order: name, price, experience, then
            // schedule.
            mealPeriodsViewHolder.mealPeriodsContainer.setContentDescription(cdBuilder.toString());
            // This hides only the last row's separator, so separators appear between rows but not
            // after the final one.
            separator.setVisibility(View.GONE);
        }
    }

    /**
     * The container is filled again on every bind. Its views are cleared at the start of
     * onBindViewHolder.
     */
    public static final class MealPeriodsViewHolder extends RecyclerView.ViewHolder {

        ViewGroup mealPeriodsContainer;

        public MealPeriodsViewHolder(ViewGroup parent) {

            super(
                    LayoutInflater.from(parent.getContext()).inflate(
                            com.evtetec.wdpro.facilityui.R.layout.finder_detail_dining_meal_periods, parent, false));

            mealPeriodsContainer =
                    (ViewGroup) itemView.findViewById(com.evtetec.wdpro.facilityui.R.id.finder_detail_dining_meal_periods_container);
        }
    }
}
