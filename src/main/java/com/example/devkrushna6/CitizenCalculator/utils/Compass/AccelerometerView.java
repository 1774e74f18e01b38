/*
 * Draws a ring with a red dot whose offset from the centre is a reading scaled to -1..1. Tilt
 * angles come in through updateOrientation and acceleration through updateLinearAcceleration; both
 * pass through moveDot, which clamps and stores the offset and asks for a redraw. Simple mode only
 * drops the two crosshair lines.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import com.continuum.citizen.calculator.R;

/**
 * A level: a dot that moves off the centre of a ring with the tilt (degrees) or the linear
 * acceleration (m/s²); a full ring is 90° or 1 g.
 */
public class AccelerometerView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotX, dotY;
    private boolean isSimple = false;

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        ringPaint.setColor(getResources().getColor(R.color.md_indigo_300));
        dotPaint.setColor(getResources().getColor(R.color.md_red_400));
    }

    public void setSimpleMode(boolean isSimple) {
        this.isSimple = isSimple;
        invalidate();
    }

    public void updateOrientation(float x, float y) {
        moveDot(x / 90f, y / 90f);
    }

    public void updateLinearAcceleration(float x, float y) {
        moveDot(x / SensorManager.STANDARD_GRAVITY, y / SensorManager.STANDARD_GRAVITY);
    }

    private void moveDot(float x, float y) {
        // Clamping keeps the dot on or inside the ring: 45° gives 0.5, half way out, while 120°
        // gives 1.33 and is held at 1.
        dotX = Math.max(-1f, Math.min(1f, x));
        dotY = Math.max(-1f, Math.min(1f, y));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The dot radius is a fifth of the shorter half side, and the ring is shrunk by that much
        // so a dot at the rim stays in the view: a 200×300 view gives cx 100, dot 20 and radius
        // 80, so dotX 1 puts the dot's edge at x 200.
        float dot = Math.min(cx, cy) / 5;
        float radius = Math.min(cx, cy) - dot;
        if (!isSimple) {
            canvas.drawLine(cx - radius, cy, cx + radius, cy, ringPaint);
            canvas.drawLine(cx, cy - radius, cx, cy + radius, ringPaint);
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx + dotX * radius, cy + dotY * radius, dot, dotPaint);
    }
}
