package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.fenranex.ads.sdk.libs.AdsPoliciesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.adserver.AdServer;

@RunWith(AppTestRunner.class)
public class AdsPoliciesDialogTest {

  @Test
  public void showsTheBodyWithALinkToTheServersPolicies() throws Exception {
    try (AdServer server = StandInServer.start()) {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      new AdsPoliciesDialog(activity).show();

      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      TextView body = dialog.findViewById(R.id.adsPoliciesBodyTextView);
      // Spans are searched over the whole body text; no link or a second link would fail the count
      // below.
      URLSpan[] links = ((Spanned) body.getText()).getSpans(0, body.getText().length(), URLSpan.class);
      assertEquals(1, links.length);
      assertEquals(server.url() + "/policies/en/privacy", links[0].getURL());

      dialog.findViewById(R.id.adsPrivacyPoliciesCloseRelativeLayout).performClick();
      assertTrue(!dialog.isShowing());
    }
  }
}
