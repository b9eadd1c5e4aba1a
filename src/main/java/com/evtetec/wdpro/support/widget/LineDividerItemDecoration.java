/*
 * Draws a line drawable over a RecyclerView's visible children. In HORIZONTAL mode, the default,
 * the line runs under each child. In VERTICAL mode, a full-height line sits between each pair of
 * neighbouring children. The two extra-padding fields move the line in from the parent's padded
 * edges: left and right for horizontal lines, top and bottom for vertical ones. Drawing happens in
 * onDrawOver with no item offsets, so lines paint on top of the items and take no space from them.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtetec.wdpro.support.R;

/**
 * Provide a HORIZONTAL or VERTICAL default decoration.
 */
public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {

    public enum LineDividerOrientation {
        VERTICAL,
        HORIZONTAL
    }

    private LineDividerOrientation lineDividerOrientation = LineDividerOrientation.HORIZONTAL;

    protected Drawable mDivider;

    protected int mExtraPaddingLeftOrTop = 0;
    protected int mExtraPaddingRightOrBottom = 0;
    /**
     * This is how many trailing children get no divider in HORIZONTAL mode: 1 skips the last
     * child, 0 draws under every child. VERTICAL mode always stops one before the last.
     */
    private int avoidLastDividerItem = 1;

    public LineDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    public LineDividerItemDecoration(Context context, int extraPaddingDp) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        mExtraPaddingLeftOrTop = dpToPx(extraPaddingDp);
        // The end inset is fixed at 16 dp whatever extraPaddingDp is.
        mExtraPaddingRightOrBottom = dpToPx(16);
    }

    public LineDividerItemDecoration(Context context, LineDividerOrientation lineDividerOrientation) {
        this(context);
        this.lineDividerOrientation = lineDividerOrientation;
    }

    /**
     * The byte argument only selects this overload; its value is never read. It gives 16 dp insets
     * on both ends and a divider under the last child too.
     */
    @SuppressWarnings("unused")
    public LineDividerItemDecoration(Context context, byte allEmptySpaceAtBottom) {
        this(context, 16);
        avoidLastDividerItem = 0;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (lineDividerOrientation){
            case VERTICAL:
                drawVerticalDivider(c, parent);
                break;
            case HORIZONTAL:
                final int left = parent.getPaddingLeft() + mExtraPaddingLeftOrTop;
                final int right = parent.getWidth() - parent.getPaddingRight() - mExtraPaddingRightOrBottom;

                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount - avoidLastDividerItem; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();

                    // Adding the child's Y translation keeps the line attached to a child that is
                    // being animated.
                    final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                break;
        }
    }

    protected void drawVerticalDivider(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop() + mExtraPaddingLeftOrTop;
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - mExtraPaddingRightOrBottom;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final View nextChild = parent.getChildAt(i + 1);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line is centred in the gap between the two children and then shifted by the
            // child's right margin. For example, child right 100, next left 110 and margin 0 give
            // left 105. The drawable's intrinsic height is used as the line's thickness.
            final int left = (child.getRight() + nextChild.getLeft()) / 2 + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private static int dpToPx(int dp) {
        // The system density is used, not the one from the context given to the constructors.
        float scale = Resources.getSystem().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 2.625 is 7.875, plus 0.5 gives 8.375, so the result is 8.
        return (int) (dp * scale + 0.5f);
    }
}
