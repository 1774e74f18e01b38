/*
 * Draws a compass background: a base bitmap scaled to fit inside the outer circle, and a triangle
 * drawable that marks north near the top. The colours come from XML attributes when the view is
 * inflated, or from theme attributes when it is built in code, and init turns them into paints.
 * onMeasure asks for a square edge equal to the smaller offered size. onLayout records the centre
 * and width and builds the north-mark path, and onDraw follows that path to place the triangle.
 * setSimpleMode turns the base bitmap on or off and forces a redraw.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Global;

public class CompassBackgroundView extends View {

    /**
     * Radii are fractions of the view width, not pixels; OUTER_RADIUS sets both the bitmap's
     * fitted diameter and the north mark's height on screen.
     */
    public static final float OUTER_RADIUS	= 0.43f;
    public static final float MIDDLE_RADIUS	= 0.33f;
    public static final float INNER_RADIUS	= 0.24f;

    /**
     * Starts at (0,0) in init and is reset from the view size on every layout, so draw code must
     * not run before the first layout.
     */
    private Point center;

    private float viewWidth;

    private Paint outerCirclePaint;
    private Paint middleCirclePaint;
    private Paint innerCirclePaint;

    private Paint northMarkStaticPaint;

    /**
     * A null value means the mark path must be rebuilt on the next layoutStaticNorthMark call.
     */
    private Path staticNorthMarkPath = null;
    /**
     * When true, onDraw skips the base bitmap and draws only the north triangle.
     */
    private boolean isSimple = false;

    public CompassBackgroundView(Context context) {
        super(context);
        init(context, null);
    }

    public CompassBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CompassBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Reads the position and tangent at distance 0 of the path, rotates the canvas by the
     * tangent's angle about that point, then shifts it so the drawable is centred there plus a
     * fixed 17,19 px offset. For the north-mark path the first edge runs left to right, so the
     * tangent is (1,0), atan2 gives 0 degrees and no rotation is applied.
     */
    private void drawTriangleOnPath(Canvas canvas, Path pathToFollow, Paint paint,Drawable triangle) {
        float pathHeading[] = new float[2];
        float pathVector[] = new float[2];
        int delta = 0;
        PathMeasure pathMeasure = new PathMeasure(pathToFollow, false);
        // The body runs only when the path has a length greater than zero, so an empty path draws
        // nothing.
        if (delta < pathMeasure.getLength()) {
            pathMeasure.getPosTan(delta, pathHeading, pathVector);
            float degrees = (float) Math.toDegrees(Math.atan2(pathVector[1], pathVector[0]));
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees, pathHeading[0], pathHeading[1]);
            matrix.postTranslate(pathHeading[0] - ((triangle.getIntrinsicWidth() / 2f)) + 17, pathHeading[1] - triangle.getIntrinsicHeight() / 2f + 19);  // triangle is Drawable object
            // save and restore keep the rotation and translation from affecting anything drawn
            // after the triangle.
            canvas.save();
            canvas.concat(matrix);
            // On tablets the bounds are 10 px larger each way, which enlarges the triangle while
            // keeping its top-left corner at the transformed origin.
            if (Global.isTablet(getContext())){
                triangle.setBounds(0,0,triangle.getIntrinsicWidth()+10,triangle.getIntrinsicHeight()+10);
            } else {
                triangle.setBounds(0,0,triangle.getIntrinsicWidth(),triangle.getIntrinsicHeight());
            }
            triangle.draw(canvas);
            canvas.restore();
            delta += triangle.getIntrinsicWidth();

        }

    }

    private void init(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();

        int outerCircleColor = resources.getColor(R.color.md_indigo_300);
        int middleCircleColor = resources.getColor(R.color.md_indigo_400x);
        int innerCircleColor = resources.getColor(R.color.md_indigo_500x);
        int staticMarkColor = resources.getColor(R.color.md_red_400);

        TypedArray attributes = null;

        // A null attrs means the view was built in code, so the colours come from theme attributes
        // instead of the XML tag.
        if (attrs != null) {
            attributes = context.obtainStyledAttributes(attrs,
                    com.example.devkrushna6.Calculator.R.styleable.CompassBackgroundView);

            if (attributes != null) {
                // Each colour falls back to the resource colour.
                outerCircleColor = attributes.getColor(com.example.devkrushna6.Calculator.R.styleable.CompassBackgroundView_outerCircleColor,
                        resources.getColor(R.color.md_indigo_300));
                middleCircleColor = attributes.getColor(com.example.devkrushna6.Calculator.R.styleable.CompassBackgroundView_middleCircleColor,
                        resources.getColor(R.color.md_indigo_400x));
                innerCircleColor = attributes.getColor(com.example.devkrushna6.Calculator.R.styleable.CompassBackgroundView_innerCircleColor,
                        resources.getColor(R.color.md_indigo_500x));
                staticMarkColor = attributes.getColor(com.example.devkrushna6.Calculator.R.styleable.CompassBackgroundView_northMarkColor,
                        resources.getColor(R.color.md_red_400));

                // The TypedArray is recycled only after all four colours are read, because reading
                // from it after recycle is not allowed.
                attributes.recycle();
            }
        } else {
            // One TypedValue is reused, so each data read must follow its own resolveAttribute
            // call.
            TypedValue value = new TypedValue();
            Resources.Theme theme = context.getTheme();

            theme.resolveAttribute(R.attr.outerCircleColor, value, true);
            outerCircleColor = value.data;

            theme.resolveAttribute(R.attr.middleCircleColor, value, true);
            middleCircleColor = value.data;

            theme.resolveAttribute(R.attr.innerCircleColor, value, true);
            innerCircleColor = value.data;

            theme.resolveAttribute(R.attr.northMarkColor, value, true);
            staticMarkColor = value.data;
        }

        center = new Point(0, 0);
        
        outerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCirclePaint.setColor(outerCircleColor);
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are given in dp and turned into pixels so they scale with screen density.
        outerCirclePaint.setStrokeWidth(Global.dpToPx(1));

        middleCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middleCirclePaint.setColor(middleCircleColor);
        middleCirclePaint.setStyle(Paint.Style.STROKE);
        middleCirclePaint.setStrokeWidth(Global.dpToPx(41));

        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setColor(innerCircleColor);
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint.setStrokeWidth(Global.dpToPx(34));

        northMarkStaticPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        northMarkStaticPaint.setStyle(Paint.Style.FILL);
        northMarkStaticPaint.setColor(staticMarkColor);
    }

    /**
     * Called from onLayout. The centre is truncated to whole pixels, so a 1001 px wide view gives
     * center.x 500.
     */
    private void initConstants() {
        viewWidth = getWidth();
        center.set((int) (viewWidth / 2), (int) (getHeight() / 2));
    }

    private void layoutStaticNorthMark() {
        // The path is built on the first layout and again after onLayout clears it for a change.
        if (staticNorthMarkPath == null) {

            float left = center.x;
            float height = Global.dpToPx(12);
            // The mark sits just inside the outer circle. With viewWidth 1000 and a 500 px centre, the
            // outer radius is 430 px, so the apex is at y = 70 + 12dp - 2dp.
            float top = center.y - viewWidth * OUTER_RADIUS + height - Global.dpToPx(2);

            staticNorthMarkPath = new Path();
            // The triangle's base runs along y = top - height, and its apex at (left, top) points
            // down toward the centre. Its base is as wide as it is tall.
            staticNorthMarkPath.moveTo(left - height / 2, top - height);
            staticNorthMarkPath.lineTo(left + height / 2, top - height);
            staticNorthMarkPath.lineTo(left, top);
            staticNorthMarkPath.lineTo(left - height / 2, top - height);

        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        //draw compass base
        if(!isSimple) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_bg);
            if(bitmap != null) {
                // Both arguments to min are the same, so the diameter is simply 2 * OUTER_RADIUS *
                // viewWidth.
                float maxDiameter = 2 * Math.min(OUTER_RADIUS * viewWidth, OUTER_RADIUS * viewWidth);
                float scale = Math.min(maxDiameter / bitmap.getWidth(), maxDiameter / bitmap.getHeight());
                int scaledWidth = Math.round(scale * bitmap.getWidth());
                // The bitmap is scaled to fit inside the outer circle's diameter, keeping its
                // aspect ratio. With viewWidth 1000 the diameter is 860 px, so a 430x300 bitmap gets
                // scale 2 and is drawn at 860x600, centred on center.
                int scaledHeight = Math.round(scale * bitmap.getHeight());
                float left = center.x - scaledWidth / 2f;
                float top = center.y - scaledHeight / 2f;
                // A null source rect draws the whole bitmap, and outerCirclePaint supplies
                // anti-aliasing for the scaled draw.
                canvas.drawBitmap(bitmap, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), outerCirclePaint);
            }
        }

        //draw static north mark
        Drawable triangle= ContextCompat.getDrawable(getContext(), R.drawable.compass_triangle);
        // staticNorthMarkPath is built in onLayout, so this relies on layout having run before the
        // first draw.
        drawTriangleOnPath(canvas,staticNorthMarkPath,northMarkStaticPaint,triangle);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The constants must be set before the mark is laid out, because the mark's position is
        // computed from center and viewWidth.
        initConstants();
        // changed is true when the size or position changed, so the path is cleared and rebuilt
        // from the new centre and width.
        if (changed) {
            staticNorthMarkPath = null;
        }
        layoutStaticNorthMark();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth;

        // Sizes are read from the specs whatever their mode; with UNSPECIFIED the size may be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The smaller side becomes the requested edge for both dimensions. With AT_MOST 1080 by
        // 1500 both resolve to 1080, but an EXACTLY 1500 height still resolves to 1500.
        desiredWidth = width > height ? height : width;

        int widthSize = resolveSize(desiredWidth, widthMeasureSpec);
        int heightSize = resolveSize(desiredWidth, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

    }

    /**
     * Only the drawing flag changes; the mark path and centre stay as laid out, and invalidate
     * schedules onDraw.
     */
    public void setSimpleMode(boolean isSimple) {
        this.isSimple = isSimple;
        invalidate();
    }
}
