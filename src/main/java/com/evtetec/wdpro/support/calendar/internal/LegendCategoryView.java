/*
 * Builds one legend entry: a coloured box plus up to four text views, filled from a
 * CalendarCategory. The constructor inflates the layout, sets up the box background, then shows
 * and styles the text views chosen by a style number from 1 to 6. LegendView later reads
 * getCalendarCategoryInformation to find the entry that matches a selected category. It then
 * toggles the box's selected state, which the state list background from setupBoxBackground
 * reflects.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.util.ViewUtil;

/**
 * A component that handles all view configurations within a legend view.
 * This consists of a colored box, with additional textViews referencing a category's name or price.
 */
public final class LegendCategoryView extends LinearLayout {

    /**
     * Stroke colour resource for the outlined variant of the box built in setupBoxBackground.
     */
    private static final int SELECTION_STROKE_DEFAULT_COLOR = R.color.calendar_selection_background;
    /**
     * Kept so LegendView can compare it with a selected category and mark this entry's box.
     */
    private CalendarCategoryInformation calendarCategoryInformation;

    public LegendCategoryView(Context context, CalendarCategory calendarCategory, int textStyleCategory) {
        super(context);

        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the box and text views its children, so the findViewById
        // calls below can find them.
        mLayoutInflater.inflate(R.layout.legend_category_layout, this, true);

        TextView sideText = (TextView) findViewById(R.id.side_text);
        TextView topText = (TextView) findViewById(R.id.top_text);
        TextView bottomText = (TextView) findViewById(R.id.bottom_text);
        TextView bottomCenteredText = (TextView) findViewById(R.id.bottom_centered_text);

        calendarCategoryInformation = calendarCategory.calendarCategoryInformation;
        String categoryName = calendarCategoryInformation.categoryName;
        // The price may be null; styles 4, 5 and 6 test for that, while style 3 passes it to
        // setText as it is.
        SpannableString legendFormattedPrice = calendarCategoryInformation.getLegendFormattedPrice();

        setupBoxBackground(calendarCategory);

        // Each style makes visible only the text views it uses; the others keep the visibility the
        // layout gives them.
        switch (textStyleCategory) {
            // Styles 1 and 2 both show the name beside the box and differ only in text appearance.
            case 1: {
                sideText.setVisibility(View.VISIBLE);
                sideText.setText(categoryName);
                ViewUtil.setTextAppearance(sideText, R.style.Avenir_Heavy_B1_D);
                break;
            }
            case 2: {
                sideText.setVisibility(View.VISIBLE);
                sideText.setText(categoryName);
                ViewUtil.setTextAppearance(sideText, R.style.Avenir_Heavy_B1_D_Bold);
                break;
            }
            // Style 3 puts the price beside the box and the name above it.
            case 3: {
                sideText.setVisibility(View.VISIBLE);
                sideText.setText(legendFormattedPrice);
                ViewUtil.setTextAppearance(sideText, R.style.Avenir_Black_B1_Black);

                topText.setVisibility(View.VISIBLE);
                topText.setText(categoryName);
                break;
            }
            // Style 4 shows one line below the box, either the price in bold or, when the price is
            // null, the name in a smaller style.
            case 4: {
                bottomText.setVisibility(View.VISIBLE);

                // If provided, price takes precedence over category name
                if (legendFormattedPrice != null) {
                    bottomText.setText(legendFormattedPrice);
                    ViewUtil.setTextAppearance(bottomText, R.style.Avenir_Heavy_B1_D_Bold);
                } else {
                    bottomText.setText(categoryName);
                    ViewUtil.setTextAppearance(bottomText, R.style.Avenir_Roman_C2_D_Bold);
                }
                break;
            }
            // Style 5 follows the same rule as style 4 but uses the centred bottom text view.
            case 5: {
                bottomCenteredText.setVisibility(View.VISIBLE);
                // If provided, price takes precedence over category name
                if (legendFormattedPrice != null) {
                    bottomCenteredText.setText(legendFormattedPrice);
                    ViewUtil.setTextAppearance(bottomCenteredText, R.style.Avenir_Heavy_B1_D_Bold);
                } else {
                    bottomCenteredText.setText(categoryName);
                    ViewUtil.setTextAppearance(bottomCenteredText, R.style.Avenir_Roman_C2_D_Bold);
                }
                break;
            }
            // Style 6 shows the name beside the box and adds the price below only when one is
            // given.
            case 6: {
                sideText.setVisibility(View.VISIBLE);
                sideText.setText(categoryName);
                ViewUtil.setTextAppearance(sideText, R.style.Avenir_Heavy_B1_D);

                if (legendFormattedPrice != null) {
                    ViewUtil.setTextAppearance(bottomText, R.style.Avenir_Roman_C2_D);
                    bottomText.setVisibility(View.VISIBLE);
                    bottomText.setText(legendFormattedPrice);
                }
                break;
            }
            // Any value outside 1 to 6 makes construction fail.
            default: {
                throw new UnsupportedOperationException("The textStyleCategory is not valid");
            }
        }

        //Correct the dimensions to fill out a row
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The box and text views are laid out side by side.
        setOrientation(LinearLayout.HORIZONTAL);
    }


    /**
     * Helper method to setup box background either as a static image or state list drawable
     *
     * @param calendarCategory The calendar category to reference when creating a box background
     */
    private void setupBoxBackground(CalendarCategory calendarCategory) {
        // LegendView later casts this view to FrameLayout, so the layout must declare the box as
        // one.
        View boxView = findViewById(R.id.box);
        int boxBackgroundId = calendarCategory.boxBackground;
        // Only colour resources get the two-state background. Any other resource is set as it is,
        // with no outlined variant for selection.
        if (DisneyCalendarUtils.isColorResource(getContext(), boxBackgroundId)) {
            // An outlined box in the category colour, with the stroke colour and width above; it
            // is paired with a plain colour fill below.
            Drawable strokedDefaultColor = ViewUtil.getDrawableBox(getContext(), boxBackgroundId, SELECTION_STROKE_DEFAULT_COLOR,
                    R.dimen.calendar_month_selected_date_stroke_width);
            Drawable basicDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), boxBackgroundId));

            StateListDrawable stateListDrawable = ViewUtil.makeStateListDrawable(strokedDefaultColor, basicDrawable);
            boxView.setBackground(stateListDrawable);
        } else {
            boxView.setBackgroundResource(boxBackgroundId);
        }
    }

    /**
     * Used by LegendView to match this entry against the category it is told is selected.
     */
    public CalendarCategoryInformation getCalendarCategoryInformation() {
        return calendarCategoryInformation;
    }
}
