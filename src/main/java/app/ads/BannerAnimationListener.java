/*
 * When an animation ends, restores the moving view's original text and removes that view from its
 * container; start and repeat do nothing. Each access reaches the target through the
 * BackgroundTask.
 */
package app.ads;

import android.view.animation.Animation;

import ads.BackgroundTask;

public final class BannerAnimationListener implements Animation.AnimationListener {
    public final BackgroundTask banner;

    public BannerAnimationListener(BackgroundTask backgroundTask) {
        this.banner = backgroundTask;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Every cast assumes the task's target is a TextAnimationListener; any other target throws
        // ClassCastException.
        BackgroundTask backgroundTask = this.banner;
        ((TextAnimationListener) backgroundTask.getTarget()).owner.movingView.setText(((TextAnimationListener) backgroundTask.getTarget()).originalText);
        ((TextAnimationListener) backgroundTask.getTarget()).owner.container.removeView(((TextAnimationListener) backgroundTask.getTarget()).owner.movingView);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
