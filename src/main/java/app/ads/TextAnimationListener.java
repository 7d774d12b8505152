/*
 * Listener for the expand animation that ViewMoveClickListener starts. When the animation ends, it
 * sets the moving view's text to the localized label and posts a BackgroundTask built from this
 * listener with 10000 as the delay; originalText stays on this listener, which the posted task
 * receives.
 */
package app.ads;

import android.view.animation.Animation;

import ads.BackgroundTask;

public final class TextAnimationListener implements Animation.AnimationListener {
  public final ViewMoveClickListener owner;
  public final String localizedLabel;
  public final String originalText;

  public TextAnimationListener(ViewMoveClickListener owner, String localizedLabel,
      String originalText) {
    this.owner = owner;
    this.localizedLabel = localizedLabel;
    this.originalText = originalText;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    ViewMoveClickListener owner = this.owner;
    owner.movingView.setText(localizedLabel);
    owner.movingView.postDelayed(new BackgroundTask(this, 2), 10000);
  }
}
