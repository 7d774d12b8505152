/*
 * On click, places movingView in the container exactly over the anchor view and then animates its
 * margins to zero so it grows to fill the container; TextAnimationListener swaps in the localized
 * label at the end. A click while movingView already has a parent does nothing, so only one
 * overlay exists at a time.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.CustomTextView;
import app.util.MultiRoleWrapper;

public final class ViewMoveClickListener implements View.OnClickListener {
  public final TextView movingView;
  public final TextView anchorView;
  public final RelativeLayout container;
  public final MultiRoleWrapper animator;

  public ViewMoveClickListener(TextView movingView, CustomTextView anchorView,
      RelativeLayout container, MultiRoleWrapper animator) {
    this.movingView = movingView;
    this.anchorView = anchorView;
    this.container = container;
    this.animator = animator;
  }

  @Override
  public void onClick(View v) {
    if (movingView.getParent() != null) {
      return;
    }
    TextView nv = anchorView;
    ViewGroup nvParent = (ViewGroup) nv.getParent();

    // Sum up the anchor's offsets relative to the container
    int l = nv.getLeft(), t = nv.getTop(), r = nvParent
        .getWidth() - nv.getRight(), b = nvParent.getHeight() - nv.getBottom();
    View cv = nvParent;
    // Each ancestor's own offsets are added until the container is reached, which makes the
    // margins relative to the container; an anchor outside the container would walk up to a null
    // parent and fail.
    while (cv != container) {
      ViewGroup parent = (ViewGroup) cv.getParent();
      l += cv.getLeft();
      t += cv.getTop();
      r += parent.getWidth() - cv.getRight();
      b += parent.getHeight() - cv.getBottom();
      cv = parent;
    }

    // Copy margins when attaching view
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    params.leftMargin = l;
    params.topMargin = t;
    params.rightMargin = r;
    params.bottomMargin = b;
    // With a match-parent size and these margins, the overlay starts with exactly the anchor's
    // bounds.
    movingView.setLayoutParams(params);
    container.addView(movingView);
    movingView.requestLayout();

    // Expand the view to the container's edges, then swap in the localized label
    String language = container.getResources().getConfiguration().locale.getLanguage();
    String originalText = anchorView.getText().toString();
    // String 17 is looked up in the language of the container's locale.
    String localizedLabel = Strings.get(17, language);
    TextView movingView = this.movingView;
    TextAnimationListener listener = new TextAnimationListener(this, localizedLabel, originalText);
    animator.animateMargins(movingView, 0, 0, 0, 0, listener);
  }
}
