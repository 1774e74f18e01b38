/*
 * Combines a compass face, a background and a direction label inside one FrameLayout, inflated
 * from a single layout. Each constructor runs init, which finds those child views and caches eight
 * localized direction strings. updateRotation passes every azimuth to the face at once, but
 * rewrites the label and a caller-supplied TextView at most once per interval. That label joins
 * the truncated degrees with the compass point chosen by getDirectionText. setSimpleMode only
 * forwards to the background view.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.continuum.citizen.calculator.R;

public class CompassCompoundView extends FrameLayout {

    public static final String DEGREE_SIGN = "\u00B0";
    /**
     * Minimum gap in milliseconds between label rewrites; turning the face is never throttled.
     */
    private static final int UPDATE_INTERVAL_DIRECTION = 120;
    private CompassClockFaceView compassClockfaceView;
    private CompassBackgroundView compassBackgroundView;
    private TextView txtDirection;
    /**
     * Starting at zero makes the first updateRotation call always pass the interval check, because
     * the current time minus zero is far above 120.
     */
    private long directionUpdatePrevTime = 0;
    private String north;
    private String east;
    private String south;
    private String west;
    private String northEast;
    private String southEast;
    private String southWest;
    private String northWest;


    public CompassCompoundView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Splits the circle into eight 45-degree sectors, each centred on its point; for example, 100
     * lies in 67.5 to 112.5 and gives east, and 340 gives north.
     */
    private String getDirectionText(float azimuth) {
        // A 022.5F literal is decimal 22.5, so north covers 0 to 22.5 and from 337.5, wrapping
        // across zero.
        if (((azimuth >= 0 && azimuth < 22.5F)) || azimuth >= 022.5F + 315) {
            return north;
        } else if (azimuth >= 022.5F && azimuth < 022.5F + 45) {
            return northEast;
        } else if (azimuth >= 022.5F + 45 && azimuth < 022.5F + 90) {
            return east;
        } else if (azimuth >= 022.5F + 90 && azimuth < 022.5F + 135) {
            return southEast;
        } else if (azimuth >= 022.5F + 135 && azimuth < 022.5F + 180) {
            return south;
        } else if (azimuth >= 022.5F + 180 && azimuth < 022.5F + 225) {
            return southWest;
        } else if (azimuth >= 022.5F + 225 && azimuth < 022.5F + 270) {
            return west;
        } else if (azimuth >= 022.5F + 270 && azimuth < 022.5F + 315) {
            return northWest;
        }
        // Reached only for negative or NaN input, since any value of 337.5 or more, including 360
        // and above, already returns north.
        return "";
    }

    public void setSimpleMode(boolean isSimple) {
        compassBackgroundView.setSimpleMode(isSimple);
    }

    /**
     * The child fields stay null until this inflates the layout, so every constructor calls it
     * before any other method can use them.
     */
    private void init(Context context) {
        inflate(context, R.layout.compass_view_compound, this);
        compassClockfaceView = findViewById(R.id.compass_clockface_view);
        compassBackgroundView = findViewById(R.id.compass_background_view);
        txtDirection = findViewById(R.id.txt_direction);
        Resources resources = context.getResources();
        north = resources.getString(R.string.n);
        east = resources.getString(R.string.e);
        south = resources.getString(R.string.s);
        west = resources.getString(R.string.w);
        northEast = resources.getString(R.string.ne);
        southEast = resources.getString(R.string.se);
        southWest = resources.getString(R.string.sw);
        northWest = resources.getString(R.string.nw);
    }

    /**
     * The textView argument is written only when the interval has passed, so it must be non-null
     * on those calls.
     */
    public void updateRotation(float azimuth, TextView textView) {

        compassClockfaceView.updateAzimuth(azimuth);

        long currentTime = System.currentTimeMillis();
        long diffDirection = currentTime - directionUpdatePrevTime;

        if (diffDirection > UPDATE_INTERVAL_DIRECTION) {
            // The int cast truncates, so 359.9 shows as 359 while getDirectionText still uses the
            // full value and picks north.
            String directionText = ((int) azimuth) + DEGREE_SIGN + " " + getDirectionText(azimuth);
            txtDirection.setText(directionText);
            textView.setText(directionText);
            directionUpdatePrevTime = currentTime;
        }
    }

    public CompassCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompassCompoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
