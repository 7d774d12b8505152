/*
 * Builds a dialog that shows the ads policies text with a tappable link to the policies URL taken
 * from the Ads singleton's constants, and dismisses it when the close view is tapped. The
 * constructor does all the setup, and show only displays the dialog.
 */
package com.fenranex.ads.sdk.libs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.R;
import com.fenranex.ads.sdk.base.Constants;

public final class AdsPoliciesDialog {

  private RelativeLayout mCloseRelativeLayout;
  private TextView mPoliciesBodyTextView;

  private Dialog dialog;

  public AdsPoliciesDialog(Context context) {
    c.o(context, "context");

    dialog = new Dialog(context);
    dialog.setContentView(R.layout.dialog_ads_policies);

    mCloseRelativeLayout = dialog.findViewById(R.id.adsPrivacyPoliciesCloseRelativeLayout);
    mPoliciesBodyTextView = dialog.findViewById(R.id.adsPoliciesBodyTextView);

    if(mPoliciesBodyTextView != null) {
      // Without LinkMovementMethod the anchor in the text would render but not respond to taps.
      mPoliciesBodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    Ads instance = Ads.Companion.getInstance();
    Constants constants = instance != null ? instance.getConstants() : null;
    String policiesUrl = constants != null ? constants.getPoliciesUrl() : null;

    // "{link}" becomes an opening anchor to the policies URL, with an empty href when no URL is
    // available, and "{/link}" becomes the closing tag. Any other braces are turned into angle
    // brackets by parseToHTML before Html.fromHtml parses the result.
    String policiesBodyText =
        context.getString(R.string.ads_policies_body).replace("{link}", "<a href=\"" + (policiesUrl == null ? "" : policiesUrl) + "\">");

    policiesBodyText = policiesBodyText.replace("{/link}", "</a>");

    c.l(mPoliciesBodyTextView);
    mPoliciesBodyTextView.setText(Html.fromHtml(parseToHTML(policiesBodyText)));

    if(mCloseRelativeLayout != null) {
      mCloseRelativeLayout.setOnClickListener(view -> {
        // The isShowing check avoids dismissing a dialog that is already hidden.
        if(dialog.isShowing()) {
          dialog.dismiss();
        }
      });
    }
  }

  private String parseToHTML(String text) {
    return text.replace("{", "<").replace("}", ">");
  }

  public void show() {
    dialog.show();
  }
}
