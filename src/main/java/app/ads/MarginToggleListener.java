/*
 * On each click, toggles a view's margins between zero and the saved values by animating through
 * the wrapper's animateMargins with no listener. The current left margin picks the direction:
 * non-zero collapses to zero and zero restores. The saved values come from the constructor.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.MultiRoleWrapper;

public final class MarginToggleListener implements View.OnClickListener {
  public final View target;
  public final MultiRoleWrapper animator;
  public final int savedLeft;
  public final int savedTop;
  public final int savedRight;
  public final int savedBottom;

  public MarginToggleListener(ImageView margin, MultiRoleWrapper animator,
      int l, int t, int r, int b) {
    this.target = margin;
    this.animator = animator;
    savedLeft = l;
    savedTop = t;
    savedRight = r;
    savedBottom = b;
  }

  @Override
  public void onClick(View v) {
    // When the saved left margin is 0, every click takes the restore branch, so toggling back and
    // forth depends on a non-zero saved left margin.
    if (((ViewGroup.MarginLayoutParams) target.getLayoutParams()).leftMargin != 0) {
      animator.animateMargins(target, 0, 0, 0, 0, null);
      return;
    }
    animator.animateMargins(target, savedLeft, savedTop, savedRight, savedBottom, null);
  }
}
