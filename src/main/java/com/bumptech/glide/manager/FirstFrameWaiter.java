package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hardware bitmaps stay blocked until an activity has drawn its first frame; this class lifts the
 * block once.
 */
@RequiresApi(26)
final class FirstFrameWaiter implements FrameWaiter {
  // Set once the first frame has been drawn.
  public volatile boolean isFirstFrameSet;
  // Activities waiting for their first frame.
  public final Set<Activity> pendingActivities =
      Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

  public FirstFrameWaiter() {}

  @Override
  public void registerSelf(Activity activity) {
    // After the first frame anywhere, further activities need no listener.
    if (isFirstFrameSet) {
      return;
    }
    if (!pendingActivities.add(activity)) {
      return;  // Already registered.
    }

    final View decorView = activity.getWindow().getDecorView();
    decorView.getViewTreeObserver().addOnDrawListener(
        new ViewTreeObserver.OnDrawListener() {
          @Override
          public void onDraw() {
            final ViewTreeObserver.OnDrawListener listener = this;
            // Posted rather than run inline so the listener is removed outside the draw pass that
            // is calling it.
            Util.postOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    HardwareConfigState.getInstance().unblockHardwareBitmaps();
                    isFirstFrameSet = true;
                    // Only this activity's listener is removed; others registered before the flag
                    // was set stay attached but see isFirstFrameSet already true.
                    removeListener(decorView, listener);
                    pendingActivities.clear();
                  }
                });
          }
        });
  }

  // Removes the given draw listener from the view's tree observer.
  public static void removeListener(View view, ViewTreeObserver.OnDrawListener listener) {
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }
}
