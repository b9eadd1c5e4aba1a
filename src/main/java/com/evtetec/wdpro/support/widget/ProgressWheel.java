/*
 * A looping progress ring drawn as arcs. onSizeChanged builds the three bars and the circle
 * bounds, and onDraw then advances the bar lengths and calls invalidate to request the next frame.
 * At first the gray arc grows 14 degrees per frame with blue at half its length, until blue fills
 * the circle. After that the two colours take turns growing 7 degrees per frame over each other,
 * with a short separator arc at the leading end.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evtetec.wdpro.support.R;

public class ProgressWheel extends View {

    /**
     * An arc length in degrees, measured from the top of the circle, together with the paint used
     * to draw it.
     */
    private final class Bar {
        Paint paint;
        float length;

        public Bar(Paint paint, float length) {
            this.paint = paint;
            this.length = length;
        }
    }

    private int strokeWidth;
    /**
     * Fraction of the view size that the ring uses; while sizeFactorChanged is set, onDraw
     * rebuilds the bounds once from the scaled size.
     */
    private float sizeFactor;
    private boolean sizeFactorChanged;

    private Bar blueBar, grayBar, separator;
    private RectF circleBounds = new RectF();

    /**
     * False while gray leads in the first phase; it becomes true once blue has filled the circle.
     */
    private boolean loop = false;

    public ProgressWheel(Context context) {
        super(context);
        initialize(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();

        TypedValue typedValue = new TypedValue();

        resources.getValue(R.dimen.progress_wheel_default_size_factor, typedValue, true);
        sizeFactor = typedValue.getFloat();
        sizeFactorChanged = false;

        strokeWidth = resources.getDimensionPixelSize(R.dimen.loader_stroke_width);

        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, 0, 0);
            // The stroke_width attribute overrides the resource default; recycle hands the
            // TypedArray back for reuse.
            strokeWidth = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_stroke_width, strokeWidth);
            attributes.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sizeFactorChanged) {
            setBounds((int) (sizeFactor * getWidth()), (int) (sizeFactor * getHeight()));
            sizeFactorChanged = false;
        }
        

        if (!loop) {
            // Trace: gray goes 14, 28, ... and blue 7, 14, ...; at gray 728 blue is 364, so
            // updateCanvas clamps blue to 360 and zeroes gray, which sets loop.
            grayBar.length = (float) (grayBar.length + 14);
            blueBar.length = (float) (grayBar.length * .5);
            updateCanvas(canvas, grayBar, blueBar);
            if (blueBar.length == 360) {
                loop = true;
            }
        } else {
            // The bar that last filled the circle is drawn underneath while the other grows from 0
            // on top; updateCanvas zeroes the full bar once the growing one reaches 360.
            if (blueBar.length == 360) {
                grayBar.length = (float) (grayBar.length + 7);
                updateCanvas(canvas, blueBar, grayBar);
            } else {
                blueBar.length = (float) (blueBar.length + 7);
                updateCanvas(canvas, grayBar, blueBar);
            }
        }

        invalidate();
    }



    private void updateCanvas(Canvas canvas, Bar firstBar, Bar secondBar) {
        // Drawn in this order so that secondBar lies over firstBar; -90 degrees is the top of the
        // circle, and a sweep of 360 or more draws the whole ring.
        canvas.drawArc(circleBounds, -90, firstBar.length, false, firstBar.paint);
        canvas.drawArc(circleBounds, -90, secondBar.length, false, secondBar.paint);
        canvas.drawArc(circleBounds, -90 + secondBar.length, separator.length, false, separator.paint);

        if (secondBar.length >= 360) {
            secondBar.length = 360;
            firstBar.length = 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBounds(w, h);
        Paint p = new Paint();
        p.setColor(getResources().getColor(R.color.loader_blue_bar));
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);

        Paint p2 = new Paint();
        p2.setColor(getResources().getColor(R.color.loader_gray_bar));
        p2.setAntiAlias(true);
        p2.setStyle(Paint.Style.STROKE);
        p2.setStrokeWidth(strokeWidth);

        Paint separator = new Paint();
        separator.setColor(getResources().getColor(R.color.loader_separator));
        separator.setAntiAlias(true);
        separator.setStyle(Paint.Style.STROKE);
        separator.setStrokeWidth(strokeWidth);

        // onDraw reads these bars; both coloured bars start at zero length, and the separator
        // spans 16 degrees.
        blueBar = new Bar(p, 0);
        grayBar = new Bar(p2, 0);
        this.separator = new Bar(separator, 16);
        invalidate();
    }

    private void setBounds(int width, int height) {
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();

        // Inset by padding plus the full stroke width so the stroke stays inside the view. A
        // smaller width shrinks the box equally on both sides: a 100 px view with width 80, stroke
        // 4 and no padding gives left 24 and right 76.
        float left = getWidth() - width + paddingLeft + strokeWidth;
        float right = width - paddingRight - strokeWidth;
        float top = getHeight() - height + paddingTop + strokeWidth;
        float bottom = height - paddingBottom - strokeWidth;
        circleBounds = new RectF(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Default content size is 28 pixels plus padding. EXACTLY uses the given size, AT_MOST
        // caps it at this default (a limit of 20 with no padding gives 20), and UNSPECIFIED uses
        // the default.
        int viewWidth = 28 + getPaddingLeft() + getPaddingRight();
        int viewHeight = 28 + getPaddingTop() + getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(viewWidth, widthSize);
        } else {
            width = viewWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(viewHeight, heightSize);
        } else {
            height = viewHeight;
        }

        setMeasuredDimension(width, height);

    }
}
