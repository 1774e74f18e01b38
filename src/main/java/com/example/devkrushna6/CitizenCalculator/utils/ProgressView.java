/*
 * Draws a horizontal row of circles centred in the view, one in the fill paint and the rest in the
 * other paint, and moves that highlighted circle back and forth. DotAnimator advances mIndex and
 * reposts itself on mHandler every 300 ms, and onDraw reads mIndex on each invalidate. start() is
 * called from init and again from onAttachedToWindow, while onDetachedFromWindow calls stop() to
 * remove the pending callback.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.cashnotecounter.R;

public class ProgressView extends View {
    private Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    /**
     * Handler() binds to the looper of the thread that constructs the view, so DotAnimator's
     * updates and invalidate() run on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new DotAnimator();
    private int mIndex = 0;
    /**
     * Given in dp here; init multiplies it by density, so it holds pixels afterwards.
     */
    private float margin = 2;
    private int widthSize, heightSize, mDotCount = 5, step = 1;

    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float scale = getResources().getDisplayMetrics().density;
        // The radius is 5 dp, converted to pixels with the screen density.
        mRadius = 5 * scale;
        margin = margin * scale;
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, com.continuum.citizen.calculator.R.color.splsh_color));

        start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The starting centre makes the row symmetric about the middle: with width 300, radius 10,
        // margin 4 and 5 dots, x = (300 - 80 - 16) / 2 = 102, giving centres 102, 126, 150, 174,
        // 198.
        float x = ((widthSize - (mDotCount - 1) * mRadius * 2) - (((mDotCount - 1) * margin))) / 2;
        // heightSize / 2 is integer division, so an odd height drops half a pixel.
        float y = heightSize / 2;
        for (int i = 0; i < mDotCount; i++) {
            if (i == mIndex) {
                canvas.drawCircle(x, y, mRadius, mPaintFill);
            } else {
                canvas.drawCircle(x, y, mRadius, mPaint);
            }
            x = x + mRadius * 2 + margin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the parent's height spec and fits exactly one dot plus vertical
        // padding; the (int) cast applies to mRadius before doubling.
        heightSize = (int) mRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(widthSize, heightSize);
    }

    public void start() {
        // Set to -1 so the first run's +1 lands on dot 0; if step is still -1 from an earlier
        // bounce, the first run reaches -2 and the animator restarts at dot 1 instead.
        mIndex = -1;
        // Removing before posting keeps a single repost chain; init and onAttachedToWindow both
        // call start, which would otherwise run two chains and double the speed.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    public void stop() {
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public class DotAnimator implements Runnable {
        @Override
        public void run() {
            // The index bounces between the ends: with 5 dots it goes 0,1,2,3,4, overshoots to 5
            // and is set to 3 with step -1, then 2,1,0, undershoots to -1 and is set to 1 with
            // step 1.
            mIndex = mIndex + step;
            if (mIndex < 0) {
                mIndex = 1;
                step = 1;
            } else if (mIndex > mDotCount - 1) {
                int count = mDotCount - 2;
                // With fewer than two dots there is nowhere to bounce back to, so the index stays
                // at 0.
                if (count >= 0) {
                    mIndex = mDotCount - 2;
                    step = -1;
                } else {
                    mIndex = 0;
                    step = 1;
                }
            }
            invalidate();
            // Reposts itself every 300 ms until stop() removes it, as leaving the window does.
            mHandler.postDelayed(mRunnable, 300);
        }
    }

    public void setDotsCount(int count) {
        // Only stores the count; it is seen at the next tick's invalidate, and an index beyond the
        // new count is pulled back in range by the animator's overshoot branch.
        mDotCount = count;
    }
}
