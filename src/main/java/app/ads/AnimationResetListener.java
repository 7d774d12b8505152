/*
 * Clears the shared static UiHelper.animating flag when the animation it is attached to ends;
 * start and repeat events do nothing.
 */
package app.ads;

import android.view.animation.Animation;

public final class AnimationResetListener implements Animation.AnimationListener {
  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    UiHelper.animating = false;
  }
}
