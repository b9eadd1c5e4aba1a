/*
 * A loading indicator built entirely in code as a RelativeLayout. It holds an optional message, a
 * square progress wheel below it, a hidden warning image that takes the wheel's place, and an
 * empty spacer that reserves space under the wheel. The programmatic constructor takes a dp
 * distance and an explicit padding array. The XML constructor reads styled attributes, falling
 * back to dimension resources. In both, the fields and any custom padding must be set before
 * initialize runs, because initialize reads them to size the views and decides from
 * customLayoutParams whether to apply the default top padding. Visibility and pivot are forwarded
 * to the wheel so the loader behaves as the wheel does.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

/**
 * Generic class that is displayed while content is loading.
 */
@SuppressWarnings({"PMD.GodClass", "PMD.ExcessivePublicCount"})
public class Loader extends RelativeLayout {
    private TextView textView;
    private ImageView warningImageView;
    // Created in each constructor before initialize, which only sets its layout params and id and
    // adds it.
    private ProgressWheel spinnerImageView;
    private String message;
    // A text appearance resource read only from XML; the programmatic constructor leaves it at 0
    // and also leaves message null.
    private int loaderMessageStyle;
    private int loaderMessageFont;
    // The height in pixels of the empty spacer placed under the wheel.
    private int distanceToBottom;
    private int loaderImageMarginTopText;
    private int loaderSize;
    // Set by any custom padding so initialize does not overwrite it with the default top padding.
    private boolean customLayoutParams = false;

    /**
     * Constructor.
     * @param context needed to build the loader.
     * @param distanceToBottomDp Distance to the bottom of its parent.
     * @param paddingValues Array containing the paddings for the view.
     */
    public Loader(final Context context, final int distanceToBottomDp, final int[] paddingValues) {
        super(context);
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dp value is converted with the display density, so 20 dp at density 2 gives 40 px.
        distanceToBottom = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, distanceToBottomDp, metrics);
        loaderImageMarginTopText = context.getResources().getDimensionPixelSize(R.dimen.loader_image_margin_top);
        loaderSize = context.getResources().getDimensionPixelSize(R.dimen.loader_width);
        loaderMessageFont = R.font.avenir_roman;
        spinnerImageView = new ProgressWheel(getContext());
        // In the layout editor, neither padding nor child views are set up.
        if (!isInEditMode()) {
            initializeCustomPadding(paddingValues);
            this.initialize();
        }
    }

    /**
     * Constructor.
     * @param context needed to build the loader.
     * @param attrs The attributes.
     */
    public Loader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Resources.Theme theme = context.getTheme();
        // The default style attribute and resource are both 0, so values come only from the XML
        // tag and the theme.
        final TypedArray attributesArray = theme.obtainStyledAttributes(attrs, R.styleable.Loader, 0, 0);
        message = attributesArray.getString(R.styleable.Loader_loader_message);
        loaderMessageStyle = attributesArray
                .getResourceId(R.styleable.Loader_loader_message_style, R.style.Avenir_Roman_B2_D);
        loaderMessageFont = attributesArray
                .getResourceId(R.styleable.Loader_loader_message_font, R.font.avenir_roman);
        distanceToBottom = attributesArray.getDimensionPixelSize(R.styleable.Loader_distance_to_bottom, 0);
        loaderImageMarginTopText = attributesArray
                .getDimensionPixelSize(R.styleable.Loader_loader_image_margin_top,
                        getResources().getDimensionPixelSize(R.dimen.loader_image_margin_top));
        loaderSize = attributesArray.getDimensionPixelSize(R.styleable.Loader_progress_wheel_size,
                getResources().getDimensionPixelSize(R.dimen.loader_width));
        // The wheel is built from the same AttributeSet as the loader.
        spinnerImageView = new ProgressWheel(context, attrs);
        if (!isInEditMode()) {
            initializeCustomPadding(attributesArray);
            this.initialize();
        }
        // The array is recycled only after initializeCustomPadding has finished reading it.
        attributesArray.recycle();
    }

    /**
     * Searches for the padding attributes that the view may have to initialize them.
     * @param attributesArray The attributes to be processed.
     */
    @SuppressWarnings({"PMD.NPathComplexity", "PMD.ReplaceVectorWithList", "PMD.ConfusingTernary", "PMD.AvoidInstantiatingObjectsInLoops"})
    private void initializeCustomPadding(final TypedArray attributesArray) {
        if (attributesArray != null) {
            // A single padding value overrides the per-side ones and is copied to all four sides.
            if (attributesArray.hasValue(R.styleable.Loader_padding)) {
                int[] paddingValues = new int[4];
                int paddingValue = attributesArray
                        .getDimensionPixelSize(R.styleable.Loader_padding, 0);
                for (int i = 0; i < paddingValues.length; i++) {
                    paddingValues[i] = paddingValue;
                }
                initializeCustomPadding(paddingValues);
            } else {
                final boolean hasLeftPadding = attributesArray.hasValue(R.styleable.Loader_padding_left);
                final boolean hasTopPadding = attributesArray.hasValue(R.styleable.Loader_padding_top);
                final boolean hasRightPadding = attributesArray.hasValue(R.styleable.Loader_padding_right);
                final boolean hasBottomPadding = attributesArray.hasValue(R.styleable.Loader_padding_bottom);
                // Once any one side is given, the missing sides become 0. If no side is given, the
                // padding stays untouched and initialize applies the default.
                if (hasLeftPadding || hasTopPadding || hasRightPadding || hasBottomPadding) {
                    int[] paddingValues = {
                            attributesArray.getDimensionPixelSize(R.styleable.Loader_padding_left, 0),
                            attributesArray.getDimensionPixelSize(R.styleable.Loader_padding_top, 0),
                            attributesArray.getDimensionPixelSize(R.styleable.Loader_padding_right, 0),
                            attributesArray.getDimensionPixelSize(R.styleable.Loader_padding_bottom, 0)};
                    initializeCustomPadding(paddingValues);
                }
            }
        }
    }

    /**
     * Applies the given padding and marks it as custom so the default one is not used.
     * @param paddingValues left, top, right and bottom padding in pixels.
     */
    private void initializeCustomPadding(final int[] paddingValues){
        // The order is left, top, right, bottom, so the array needs at least four entries.
        setPadding(paddingValues[0], paddingValues[1], paddingValues[2], paddingValues[3]);
        customLayoutParams = true;
    }

    /**
     * It builds the views.
     */
    private void initialize() {
        if (!customLayoutParams) {
            // The default padding is top-only, taken from resources.
            setPadding(0, getResources().getDimensionPixelSize(R.dimen.loader_padding_top), 0, 0);
        }
        final RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView = new TextView(getContext());
        relativeLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The text's id is the anchor for the wheel's BELOW rule, just as the wheel's id is for
        // the spacer.
        ViewUtil.setIdToView(textView);
        textView.setTextAppearance(getContext(), loaderMessageStyle);
        textView.setTypeface(ResourcesCompat.getFont(getContext(), loaderMessageFont));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(relativeLayout);
        if (message != null) {
            textView.setText(message);
        }
        // The wheel is a square of loaderSize pixels on each side.
        final RelativeLayout.LayoutParams relativeLayout2 = new RelativeLayout.LayoutParams(loaderSize, loaderSize);

        // The gap above the wheel is added only when there is a message; setMessage adds it later
        // for a message set at runtime.
        if (message != null) {
            relativeLayout2.setMargins(0, loaderImageMarginTopText, 0, 0);
        }
        relativeLayout2.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout2.addRule(RelativeLayout.BELOW, textView.getId());
        spinnerImageView.setLayoutParams(relativeLayout2);
        ViewUtil.setIdToView(spinnerImageView);

        warningImageView = new ImageView(getContext());
        // The warning image shares the wheel's layout params object, so it has the same size and
        // place, and a margin change made by setMessage applies to both.
        warningImageView.setLayoutParams(relativeLayout2);
        warningImageView.setVisibility(GONE);
        warningImageView.setImageResource(R.drawable.ic_alert_gray_big);

        // A zero-width spacer whose height is distanceToBottom keeps that much room under the
        // wheel inside the loader.
        final RelativeLayout.LayoutParams relativeLayout3 = new RelativeLayout.LayoutParams(0, distanceToBottom);
        relativeLayout3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout3.addRule(RelativeLayout.BELOW, spinnerImageView.getId());
        View dummyView = new View(getContext());
        dummyView.setLayoutParams(relativeLayout3);
        // Children are added in this order, so later ones draw over earlier ones where they
        // overlap, such as the wheel and the warning image.
        this.addView(textView);
        this.addView(spinnerImageView);
        this.addView(warningImageView);
        this.addView(dummyView);
    }

    @Override
    public float getPivotX() {
        // The loader reports the wheel's pivot as its own, so scaling or rotating the loader uses
        // the wheel's pivot values.
        return spinnerImageView.getPivotX();
    }

    @Override
    public float getPivotY() {
        return spinnerImageView.getPivotY();
    }

    /**
     * Sets the message in the text view that is displayed above the animation.
     *
     * @param title String, the message to show
     */
    public void setMessage(final String title) {
        // A null title leaves the current text and margin unchanged.
        if (title != null) {
            textView.setText(title);
            final RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) spinnerImageView.getLayoutParams();
            // This edits the params object the wheel already holds, giving it the same gap that
            // initialize sets when a message is present.
            imageLayoutParams.setMargins(0, loaderImageMarginTopText, 0, 0);
            spinnerImageView.invalidate();
            textView.invalidate();
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Only the wheel and text follow the loader's visibility; the warning image and spacer
        // keep their own.
        spinnerImageView.setVisibility(visibility);
        textView.setVisibility(visibility);
    }

}
