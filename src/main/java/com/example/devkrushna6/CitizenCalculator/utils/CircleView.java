/*
 * Custom view that draws one anti-aliased filled circle in a single color, centred in the padded
 * area and sized to its shorter side. The color comes from the circleView styleable when the view
 * is inflated with attributes, or from setColor, which triggers a redraw.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.devkrushna6.Calculator.R;

public class CircleView extends View {

    private int color = Color.BLACK;

    private Paint mPaint;

    public CircleView(Context context) {
        super(context);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Radii are half the padded width and height. For example, 200 by 100 with 10 padding on
        // every side gives 90 and 40, so the circle has radius 40 and is centred at (100, 50).
        double radiusX = (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.5;
        double radiusY = (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.5;

        double cx = getPaddingLeft() + radiusX;
        double cy = getPaddingTop() + radiusY;

        double r = Math.min(radiusX, radiusY);

        mPaint.setColor(color);

        canvas.drawCircle((int) cx, (int) cy, (int) r, mPaint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circleView);
        // Index 0 is the first attribute of the styleable, and black is used when it is absent.
        color = a.getColor(0, Color.BLACK);
        a.recycle();

        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public int getColor() {
        return color;
    }
}
