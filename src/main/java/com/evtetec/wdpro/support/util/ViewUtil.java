package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

/**
 * View helpers shared by the support widgets and their users.
 */
public final class ViewUtil {

    /** Width to height of the hero images. */
    private static final float HERO_ASPECT_RATIO = 16f / 9f;

    private ViewUtil() {
    }

    /**
     * The tag a calendar day view carries, so it can be found again with findViewWithTag.
     */
    public static String buildDateTag(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    /**
     * Unwraps the context until the activity that holds it; null when there is none.
     */
    public static AppCompatActivity extractActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A box filled with one colour and stroked with another. Each colour is a colour resource or a
     * colour value.
     */
    public static GradientDrawable getDrawableBox(Context context, int color, int strokeColor, int strokeWidthId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(resolveColor(context, color));
        drawable.setStroke(context.getResources().getDimensionPixelSize(strokeWidthId), resolveColor(context, strokeColor));
        return drawable;
    }

    /**
     * Resource ids belong to the app (0x7f) or the system (0x01) package; any other value, or one
     * that names no resource, is a colour.
     */
    private static int resolveColor(Context context, int color) {
        int packageId = color >>> 24;
        if (packageId == 0x7f || packageId == 0x01) {
            try {
                return ContextCompat.getColor(context, color);
            } catch (Resources.NotFoundException e) {
                return color;
            }
        }
        return color;
    }

    /**
     * The first drawable shows while the view is selected or pressed, the second otherwise.
     */
    public static StateListDrawable makeStateListDrawable(Drawable selected, Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, selected);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * Gives the view a transparent background with a rounded border.
     */
    public static void setBorder(Context context, View view, int widthId, int colorId, int radiusId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(context.getResources().getDimensionPixelSize(widthId), ContextCompat.getColor(context, colorId));
        drawable.setCornerRadius(context.getResources().getDimension(radiusId));
        view.setBackground(drawable);
    }

    @SuppressWarnings("deprecation")
    public static Spanned getHtmlText(String html) {
        return Html.fromHtml(html);
    }

    /**
     * The text to read for a text with links: each link text is followed by the link suffix.
     */
    public static String getHyperlinkAnnouncementAccessibility(Context context, CharSequence text) {
        if (text == null) {
            return "";
        }
        if (!(text instanceof Spanned)) {
            return text.toString();
        }
        Spanned spanned = (Spanned) text;
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        StringBuilder builder = new StringBuilder(spanned.toString());
        // From the last link backwards, so earlier offsets stay right.
        for (int i = links.length - 1; i >= 0; i--) {
            builder.insert(spanned.getSpanEnd(links[i]), context.getString(R.string.accessibility_link_suffix));
        }
        return builder.toString();
    }

    public static void setHyperLinkTextViewContentDescription(TextView textView, CharSequence text) {
        textView.setContentDescription(getHyperlinkAnnouncementAccessibility(textView.getContext(), text));
    }

    /**
     * The height the view takes at its current width with no height limit; 0 for no view.
     */
    public static int getRealHeight(View view) {
        if (view == null) {
            return 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * True when part of the view is shown within the activity's window.
     */
    public static boolean isViewVisibleInScreen(View view, Activity activity) {
        if (view == null || activity == null || !view.isShown()) {
            return false;
        }
        Rect screen = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(screen);
        Rect viewRect = new Rect();
        return view.getGlobalVisibleRect(viewRect) && Rect.intersects(screen, viewRect);
    }

    /**
     * Sizes the view to the screen width at the hero aspect ratio.
     */
    public static void setHeroAspectRatio(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int height = Math.round(metrics.widthPixels / HERO_ASPECT_RATIO);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Gives a view built in code a unique id.
     */
    public static void setIdToView(View view) {
        view.setId(View.generateViewId());
    }

    /**
     * A style of -1 means none, and the text keeps its appearance.
     */
    public static void setTextAppearance(TextView textView, int style) {
        if (style != -1) {
            TextViewCompat.setTextAppearance(textView, style);
        }
    }
}
