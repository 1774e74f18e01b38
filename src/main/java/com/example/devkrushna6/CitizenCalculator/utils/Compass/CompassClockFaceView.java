/*
 * Draws a dial whose ticks and letters are all painted at the top position while the canvas turns
 * 10° between them. updateAzimuth then spins the whole view the opposite way to the heading.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.continuum.citizen.calculator.R;

/**
 * The dial: a tick every 10°, longer every 30°, and the four cardinal letters. It turns against
 * the azimuth, so its N stays on magnetic north.
 */
public class CompassClockFaceView extends View {

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] letters;

    public CompassClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(getResources().getColor(R.color.black));
        tickPaint.setStrokeWidth(density * 2);
        tickPaint.setTextSize(density * 20);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        northPaint.set(tickPaint);
        northPaint.setColor(getResources().getColor(R.color.md_red_400));
        letters = new String[]{context.getString(R.string.n), context.getString(R.string.e),
                context.getString(R.string.s), context.getString(R.string.w)};
    }

    public void updateAzimuth(float azimuth) {
        // Facing east gives azimuth 90, so the view turns 90° counterclockwise and its N points
        // left, toward north.
        setRotation(-azimuth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.86f;
        for (int degree = 0; degree < 360; degree += 10) {
            float length = radius * (degree % 30 == 0 ? 0.12f : 0.06f);
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, degree == 0 ? northPaint : tickPaint);
            if (degree % 90 == 0) {
                // degree / 90 runs from 0 to 3 at 0°, 90°, 180° and 270°, picking N, E, S and W in
                // order, each drawn 0.7 radius above the centre; only N uses the red paint.
                canvas.drawText(letters[degree / 90], cx, cy - radius * 0.7f, degree == 0 ? northPaint : tickPaint);
            }
            // Thirty-six turns of 10° add up to 360°, so the canvas ends where it began and needs
            // no save or restore.
            canvas.rotate(10, cx, cy);
        }
    }
}
