/*
 * Click handler whose action is chosen by kind: 0 closes an AppBrainScreen, 1 reloads a
 * BannerView's WebView, and any other value marks a ProfileMessage clicked with false. The target
 * must be the type its kind expects, or the cast fails.
 */
package app.ads;

import android.view.View;

import app.proto.ProfileMessage;

public final class ClickAction implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((AppBrainScreen) target).closeScreen();
        break;
      case 1:
        ((BannerView) target).webView.reload();
        break;
      default:
        UiHelper.markClicked((ProfileMessage) target, false);
        break;
    }
  }
}
