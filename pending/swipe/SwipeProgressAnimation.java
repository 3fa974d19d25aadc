/*
 * Animation that, on each frame, sets a refresh layout's animation progress and passes the same
 * interpolated time to the layout's method e.
 */
package swipe;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Animation for different progress values
 */
public final class SwipeProgressAnimation extends Animation {

  public final SwipeRefreshLayout refresher;

  public SwipeProgressAnimation(SwipeRefreshLayout refresher) {
    this.refresher = refresher;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation t) {
    // Equals L times (1 - t): with L at 0.8, t = 0.5 gives 0.4 and t = 1 gives 0.
    this.refresher.setAnimationProgress(refresher.L + 
        (-refresher.L) * interpolatedTime);
    refresher.e(interpolatedTime);
  }
}
