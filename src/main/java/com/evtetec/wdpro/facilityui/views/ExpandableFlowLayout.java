/*
 * Lays out children left to right and starts a new row when the next child plus the right padding
 * would pass the available width, with horizontal and vertical gaps that default to 12dp. While
 * collapsed, only a limited number of rows are measured and placed: notCollapsibleLines (default
 * 2), or, once a first collapsible view is set, the rows up to the one holding that view.
 * onMeasure computes notCollapsibleCalculatedLines and onLayout reads it, so layout relies on the
 * measure pass that ran before it. The setters only store state.
 */
package com.evtetec.wdpro.facilityui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.evtetec.wdpro.facilityui.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableFlowLayout extends FrameLayout {

    private float spacingHorizontal;
    private float spacingVertical;

    private boolean isExpanded;
    private boolean isAnimating;
    private View firstCollapsibleView;
    private boolean canBeExpanded;

    private int notCollapsibleLines;
    /**
     * Rows kept while collapsed, recomputed in onMeasure; a value of 0 turns the row limit off in
     * both onMeasure and onLayout.
     */
    private int notCollapsibleCalculatedLines;

    private List<ObjectAnimator> animations = new ArrayList<>();

    // keep track of index if FlowLayout is not expanded.
    private int firstCollapsedChildIndex = -1;

    public ExpandableFlowLayout(Context context) {
        super(context);

        init(null);
    }

    public ExpandableFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    /**
     * The default spacing is 12dp converted to pixels for the display density, e.g. 24px at
     * density 2.0; attrs is null from the one-argument constructor, and then both defaults apply.
     */
    private void init(AttributeSet attrs) {
        float defaultSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12, getResources().getDisplayMetrics());

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        spacingHorizontal = a.getDimension(R.styleable.FlowLayout_item_spacing, defaultSpacing);
        spacingVertical = a.getDimension(R.styleable.FlowLayout_row_spacing, defaultSpacing);
        a.recycle();

        isExpanded = false;
        isAnimating = false;
        notCollapsibleLines = 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = getPaddingTop(), left = getPaddingLeft();
        int currentLineHeight = 0;
        // Uses the current width as the desired size, so under an EXACTLY spec this is the spec
        // size and under AT_MOST it is the current width capped by the spec.
        int availableWidth = resolveSize(getWidth(), widthMeasureSpec);
        int lines = 1;
        boolean firstCollapsibleFound = firstCollapsibleView != null;

        // Without a collapsible view the limit is the configured row count; with one, the previous
        // pass's value stays until the loop reaches that view.
        if (!firstCollapsibleFound) {
            notCollapsibleCalculatedLines = notCollapsibleLines;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) continue;

            // Children are measured against the parent's full spec with no padding subtracted.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0,
                            child.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));

            int childWidth, childHeight;

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // if match parent then set width same as parent
            if (child.getLayoutParams().width == FrameLayout.LayoutParams.MATCH_PARENT) {
                // Only this measure pass counts a MATCH_PARENT child as the full width, which
                // makes the next child wrap to a new row.
                childWidth = availableWidth;
            }

            // set Height same for first
            if (i == 0) {
                currentLineHeight = childHeight;
            }

            // Example: width 300, no padding, left 200 and a child 120 wide gives 200 + 120 + 0 =
            // 320 > 300, so the child starts a new row.
            boolean newLine = left + childWidth + getPaddingRight() > availableWidth;

            // lines before the first collapsible view are never collapsed
            if (firstCollapsibleView == child) {
                // Rows counted so far become the kept rows, e.g. a collapsible view found on row 3
                // keeps rows 1 to 3.
                notCollapsibleCalculatedLines = lines;
                canBeExpanded = true;
            }

            // the first collapsible view only takes space when expanded
            if (isExpanded || firstCollapsibleView != child) {
                if (newLine) {
                    left = getPaddingLeft();
                    lines++;

                    // When collapsed, a row past the limit does not advance top, so the measured
                    // height ends at the last kept row.
                    if (isExpanded || lines <= notCollapsibleCalculatedLines || notCollapsibleCalculatedLines == 0) {
                        top += (int) (spacingVertical + currentLineHeight);
                        currentLineHeight = childHeight;
                    }
                } else {
                    currentLineHeight = Math.max(currentLineHeight, childHeight);
                }

                left += (int) (childWidth + spacingHorizontal);
            }

            // Collapsed measuring stops at the first row past the limit; expanded measuring goes
            // through every child.
            if (notCollapsibleCalculatedLines > 0 && lines > notCollapsibleCalculatedLines) {
                canBeExpanded = true;
                if (!isExpanded) {
                    break;
                }
            }
        }


        // Example: no padding, two rows 40px high and 24px vertical spacing gives top 64, and 64 +
        // 40 = 104.
        int contentHeight = top + currentLineHeight + getPaddingBottom();

        setMeasuredDimension(availableWidth, resolveSize(contentHeight, heightMeasureSpec));
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int currentLineHeight = 0;
        // Width comes from the bounds given by the parent, not from the measured width.
        int availableWidth = r - l;
        int lines = 1;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) continue;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();


            boolean newLine = left + childWidth + getPaddingRight() > availableWidth;
            if (newLine) {
                top += (int) (spacingVertical + currentLineHeight);
                left = getPaddingLeft();
                lines++;
            }

            currentLineHeight = newLine ? childHeight : Math.max(currentLineHeight, childHeight);

            // Stops at the first child past the kept rows and records its index; that child and
            // the ones after it are not laid out again in this pass.
            if (!isExpanded && notCollapsibleCalculatedLines > 0 && lines > notCollapsibleCalculatedLines) {
                firstCollapsedChildIndex = i;
                return;
            }

            // While flagged as animating and expanded, children on rows past the kept ones start
            // fully transparent and a fade-in animator for each is added to animations.
            if (isAnimating && isExpanded && lines > notCollapsibleCalculatedLines) {
                child.setAlpha(0);

                ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ALPHA, 0, 1.0f);
                animations.add(animator);
            }

            child.layout(left, top, left + childWidth, top + childHeight);

            left += (int) (childWidth + spacingHorizontal);
        }
    }

    /**
     * Only stores the flag; it takes effect on the next measure and layout pass.
     */
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setNotCollapsibleLines(int lines) {
        notCollapsibleLines = lines;
    }

    public void setFirstCollapsibleView(View view) {
        firstCollapsibleView = view;
    }


}
