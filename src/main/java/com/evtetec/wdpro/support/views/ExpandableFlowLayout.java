/*
 * A flow layout that places visible children left to right and wraps to a new row when the next
 * child would pass the right padding, with item and row spacing between them. While collapsed it
 * keeps only the first rows up to a limit. The limit is either a fixed row count or the row
 * reached before a chosen collapsible view. onMeasure computes the height for the current state
 * and sets isExpandable, and onLayout places children but stops at the first one past the limit.
 * toggle flips the state, re-measures, and animates the layout height; on expand, rows revealed
 * during the animation fade in once the height animation ends.
 */
package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.evtetec.wdpro.support.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableFlowLayout extends FrameLayout {
    /**
     * True from the start to the end of the expand height animation; layout passes in that window
     * queue fade-ins for rows past the limit.
     */
    private boolean isAnimating;

    /**
     * Horizontal gap in pixels, added after each child in a row.
     */
    private float spacingHorizontal;

    private float spacingVertical;

    /**
     * Row limit used when no collapsible view is set; 0 means no limit, because every check tests
     * for a value above 0 or equal to 0.
     */
    private int notCollapsibleLines;

    /**
     * Effective row limit, set on each measure pass: the fixed limit, or the row count reached
     * when the collapsible view is met.
     */
    private int notCollapsibleCalculatedLines;

    /**
     * onMeasure sets this to true when content passes the limit or the collapsible view is met; it
     * never assigns false.
     */
    public boolean isExpandable;

    public boolean isExpanded;

    /**
     * Matched by identity against children; while collapsed it takes no width in measurement.
     */
    private View firstCollapsibleView;

    /**
     * Fade-in animators queued by onLayout during expansion, played together and then cleared
     * after the height animation.
     */
    private List<ObjectAnimator> animations = new ArrayList<>();

    /**
     * Index of the first child cut off by a collapsed layout pass, or -1 until one occurs; used to
     * send accessibility focus after expanding.
     */
    int firstCollapsedChildIndex = -1;

    public ExpandableFlowLayout(Context context) {
        super(context);
        init(null);
    }
    public ExpandableFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 12dp in pixels, e.g. 24px at density 2.0, used when an attribute is absent or attrs is
        // null.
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
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        // Uses the current width as the desired size: an EXACTLY spec yields the spec size, and
        // AT_MOST yields the smaller of the two.
        int myWidth = resolveSize(getWidth(), widthMeasureSpec);

        int lineHeight = 0;
        int numberOfLines = 1;
        // With a collapsible view, the limit keeps its last value until the loop below reaches
        // that view.
        if (!isCollapsibleByView()) {
            notCollapsibleCalculatedLines = notCollapsibleLines;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(
                        getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                        getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height)
                );

                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                // A MATCH_PARENT child counts as the full width, so it wraps unless it starts a
                // row and there is no horizontal padding.
                if (child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    childw = myWidth;
                }

                // E.g. width 300, no padding, childLeft 250, childw 60: 310 > 300, so the child
                // starts a new row.
                boolean isNewLine = childw + childLeft + getPaddingRight() > myWidth;
                if (firstCollapsibleView == child) {
                    // The count is taken before this child's own wrap check, so if the view would
                    // open row 3, the limit becomes 2.
                    notCollapsibleCalculatedLines = numberOfLines;
                    isExpandable = true;
                }

                // While collapsed, the first collapsible view takes no space
                if (isExpanded || firstCollapsibleView != child) {
                    if (isNewLine) {
                        childLeft = getPaddingLeft();
                        numberOfLines++;
                        // Rows past the limit do not move childTop while collapsed, so they add no
                        // height.
                        if (isExpanded || (numberOfLines <= notCollapsibleCalculatedLines
                                || notCollapsibleCalculatedLines == 0)) {
                            childTop += spacingVertical + lineHeight;
                        }
                    }

                    // A row hidden while collapsed keeps the height of the last row shown.
                    if (isExpanded || (numberOfLines <= notCollapsibleCalculatedLines
                            || notCollapsibleCalculatedLines == 0)) {
                        lineHeight = isNewLine ? childh : Math.max(lineHeight, childh);
                    }
                    childLeft += childw + spacingHorizontal;
                }

                // Once a row past the limit is reached, the content is expandable; a collapsed
                // pass stops here and leaves later children unmeasured.
                if (notCollapsibleCalculatedLines > 0 && numberOfLines > notCollapsibleCalculatedLines) {
                    isExpandable = true;
                    if (!isExpanded) {
                        break;
                    }
                }
            }
        }

        // E.g. no padding, two 40px rows, 24px spacing: childTop 64 + 40 = 104.
        int wantedHeight = childTop + lineHeight + getPaddingBottom();

        setMeasuredDimension(myWidth, resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        int myWidth = right - left;

        int lineHeight = 0;
        int numberOfLines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();

                boolean isNewLine = childw + childLeft + getPaddingRight() > myWidth;
                if (isNewLine) {
                    childLeft = getPaddingLeft();
                    childTop += spacingVertical + lineHeight;
                    numberOfLines++;
                }

                lineHeight = isNewLine ? childh : Math.max(lineHeight, childh);

                // Collapsed: this child and all later ones are not laid out on this pass, and the
                // measured height leaves out their rows.
                if (!isExpanded && notCollapsibleCalculatedLines > 0
                        && numberOfLines > notCollapsibleCalculatedLines) {
                    firstCollapsedChildIndex = i;
                    return;
                } else if (isAnimating && isExpanded && numberOfLines > notCollapsibleCalculatedLines) {
                    child.setAlpha(0.0f);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ALPHA, 0.0f, 1.0f);
                    animations.add(animator);
                }

                child.layout(childLeft, childTop, childLeft + childw, childTop + childh);

                childLeft += childw + spacingHorizontal;
            }
        }
    }

    public final void toggle(boolean withAnimation) {
        // Flipped before measuring so the measure pass below computes the height of the new state.
        isExpanded = !isExpanded;
        // Without animation only the flag changes; nothing here requests a new layout.
        if (withAnimation) {
            // Saved first because measure() overwrites the measured height.
            int measuredHeight = getMeasuredHeight();
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
            // UNSPECIFIED lets resolveSize return the wanted height as is, giving the full target
            // height.
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED);
            measure(widthMeasureSpec, heightMeasureSpec);

            // Animates, e.g., from 104 to 232 pixels, one frame at a time, through the layout
            // params.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(measuredHeight, getMeasuredHeight());
            valueAnimator.addUpdateListener(new LayoutHeightUpdateListener(this));
            // Only expansion reveals rows, so the fade-in handling is attached only then.
            if (isExpanded) {
                valueAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public final void onAnimationStart(Animator animation) {
                        isAnimating = true;
                    }

                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        AnimatorSet animSetXY = new AnimatorSet();
                        ObjectAnimator[] animationsArray = (ObjectAnimator[]) animations
                                .toArray(new ObjectAnimator[animations.size()]);
                        // Cleared before the fade starts so later layout passes queue no more
                        // animators.
                        isAnimating = false;
                        if (!animations.isEmpty()) {
                            animSetXY.playTogether(animationsArray);

                            animSetXY.setDuration(200);
                            animSetXY.start();

                            // The set already holds the animators, so clearing leaves the next
                            // expansion with an empty list.
                            animations.clear();
                            animSetXY.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public final void onAnimationEnd(Animator animation) {
                                    // Skips both -1 (no child cut off yet) and index 0.
                                    if (firstCollapsedChildIndex > 0) {
                                        View viewToMoveFocus = getChildAt(firstCollapsedChildIndex);
                                        viewToMoveFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            valueAnimator.start();
        }
    }

    /**
     * Changes the state with no re-measure or animation.
     */
    public void setExpanded(boolean value) {
        isExpanded = value;
    }

    public void setNotCollapsibleLines(int notCollapsibleLines) {
        this.notCollapsibleLines = notCollapsibleLines;
    }

    public void setFirstCollapsibleView(View firstCollapsibleView) {
        this.firstCollapsibleView = firstCollapsibleView;
    }

    public final boolean isCollapsibleByView() {
        return firstCollapsibleView != null;
    }

    /**
     * Writes each animated value into the view's layout height; setLayoutParams then requests a
     * layout, and the height stays fixed at the last value.
     */
    private static final class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View view;

        public LayoutHeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = ((Integer) animation.getAnimatedValue()).intValue();
            view.setLayoutParams(lp);
        }
    }
}
