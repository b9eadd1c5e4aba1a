/*
 * Lays out a legend as a vertical stack. The top is a horizontal row with one LegendCategoryView
 * per category, in list order and all using the same style number. An optional text note sits
 * below the row. As a MonthModeRecyclerView.LegendViewSelectionListener, it marks the box of the
 * matching entry as selected and clears the others whenever a category is reported.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.util.List;

/**
 * A view containing category information in a horizontal row, with an optional note below it.
 */
final class LegendView extends LinearLayout implements MonthModeRecyclerView.LegendViewSelectionListener {

    /**
     * Holds only LegendCategoryView children, which onLegendViewSelected relies on when it casts
     * each child.
     */
    private LinearLayout categoryContainer;

    public LegendView(Context context, List<CalendarCategory> categoryList, int legendStyle, String legendNote) {
        super(context);
        initView(categoryList, legendStyle, legendNote);
    }

    private void initView(List<CalendarCategory> categoryList, int legendStyle, String legendNote) {
        setOrientation(LinearLayout.VERTICAL);
        //Creates a LinearLayout container for the legend categories.
        categoryContainer = new LinearLayout(getContext());

        // The row spans the full width, with normal margins on the left, top and right and none at
        // the bottom.
        LinearLayout.LayoutParams legendViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        //Adjusts the margins of the category container
        int marginNormal = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        legendViewLayoutParams.setMargins(marginNormal, marginNormal,
                marginNormal, 0);

        categoryContainer.setLayoutParams(legendViewLayoutParams);
        categoryContainer.setOrientation(LinearLayout.HORIZONTAL);
        categoryContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Each entry gives itself weight 1, so entries split the row's spare width equally. An
        // empty list leaves an empty row, and an invalid legendStyle throws on the first entry.
        for (CalendarCategory calendarCategory : categoryList) {
            LegendCategoryView legendCategoryView = new LegendCategoryView(getContext(), calendarCategory, legendStyle);
            categoryContainer.addView(legendCategoryView);
        }

        addView(categoryContainer);

        // A null or empty note adds nothing below the row.
        if (!TextUtils.isEmpty(legendNote)) {
            LinearLayout mLegendNoteContainer = new LinearLayout(getContext());
            mLegendNoteContainer.setOrientation(HORIZONTAL);

            TextView mLegendNote = new TextView(getContext());
            mLegendNote.setText(legendNote);
            ViewUtil.setTextAppearance(mLegendNote, R.style.Avenir_Roman_C2_D);
            int mPadding = getResources().getDimensionPixelSize(R.dimen.calendar_legend_note_padding);
            mLegendNote.setPadding(mPadding, 0, mPadding, 0);
            mLegendNoteContainer.addView(mLegendNote);

            int mMargin = getResources().getDimensionPixelSize(R.dimen.margin_large);
            final LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // The note gets a large margin on the left and top only, on top of the note's own
            // horizontal padding.
            mLayoutParams.setMargins(mMargin, mMargin, 0, 0);
            mLegendNoteContainer.setLayoutParams(mLayoutParams);
            addView(mLegendNoteContainer);
        }
    }

    /**
     * Toggles the selection status of each {@link LegendCategoryView} box, selecting the one matching the given category.
     */
    @Override
    public void onLegendViewSelected(CalendarCategoryInformation calendarCategoryInformation) {

        int childCount = categoryContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            LegendCategoryView mChild = (LegendCategoryView) categoryContainer.getChildAt(i);
            // A null category clears every box. Otherwise the match uses equals, so several
            // entries with equal information would all be selected.
            boolean isSelected = calendarCategoryInformation != null && mChild.getCalendarCategoryInformation().equals(calendarCategoryInformation);

            FrameLayout boxLayout = (FrameLayout) mChild.findViewById(R.id.box);
            // The selected state switches which layer of the box's state list background is shown,
            // for colour-backed boxes.
            boxLayout.setSelected(isSelected);
        }
    }

}
