/*
 * Builds one styled string from two string resources. The first is shown in the heavy font with
 * one text style, the second in the roman font with another, and the list is handed to
 * DisneyFonts.createSpannableStringBuilder. The fonts come from the support module's resources,
 * while the styles come from the profile_ui module's resources.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.font.DisneyFontCustomString;
import com.evtetec.wdpro.support.font.DisneyFonts;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {

    public static SpannableStringBuilder getFormattedText(Context context, @StringRes int boldStyledText, @StringRes int regularStyledText) {
        Typeface avenirHeavy = ResourcesCompat.getFont(context, R.font.avenir_heavy);
        Typeface avenirRoman = ResourcesCompat.getFont(context, R.font.avenir_roman);

        DisneyFontCustomString disneyHeavyString = new DisneyFontCustomString(context.getString(boldStyledText), com.evtetec.wdpro.profile_ui.R.style.Avenir_Heavy_B1_D, avenirHeavy);
        DisneyFontCustomString disneyRomanString = new DisneyFontCustomString(context.getString(regularStyledText), com.evtetec.wdpro.profile_ui.R.style.Avenir_Roman_B2_D, avenirRoman);

        // The list order sets the order in the output, so the heavy text always comes before the
        // roman text.
        List<DisneyFontCustomString> disneyCustomStringsList = new ArrayList<>();
        disneyCustomStringsList.add(disneyHeavyString);
        disneyCustomStringsList.add(disneyRomanString);
        return DisneyFonts.createSpannableStringBuilder(context, disneyCustomStringsList);
    }

}
