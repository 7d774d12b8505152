/*
 * Builds the offerwall request URL for an OfferwallPage and handles that page's screen callbacks.
 * get() fills a RequestMessage from the screen orientation, the show source, the optional "bt" and
 * "bo" options and the optional ad config. It then sets a label from the host kind and custom
 * analytics and appends the encoded request from the page's RequestFactory to the placement URL.
 * Every field write calls copyOnWrite() first and sets that field's own presence bit in bitField.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import ads.AdConfig;
import app.core.Source;
import app.proto.AdFormat;
import app.proto.RequestMessage;
import app.proto.RequestMessageBuilder;
import i0.c0_2;

public final class AdJsBridge implements Source, ScreenCallbacks {
  public final OfferwallPage activity;

  public AdJsBridge(OfferwallPage activity) {
    this.activity = activity;
  }

  @Override
  public Object get() {
    RequestMessageBuilder request = RequestMessage.newBuilder();
    OfferwallPage activity = this.activity;
    int orientation = activity.themedContext.getResources().getConfiguration().orientation;
    request.copyOnWrite();
    RequestMessage message = (RequestMessage) request.instance;
    message.bitField |= 0x20;
    message.priority = orientation;
    AdFormat showSource = activity.showSource;
    request.copyOnWrite();
    message = (RequestMessage) request.instance;
    message.bitField |= 2;
    message.mode = showSource.number;
    // An absent option and an explicit -1 both give -1 here, so in either case offset and presence
    // bit 4 stay unset and only other values are sent.
    int rdsLink = activity.options.getInt("bt", -1);
    if (rdsLink != -1) {
      request.copyOnWrite();
      message = (RequestMessage) request.instance;
      message.bitField |= 4;
      message.offset = rdsLink;
    }
    // containsKey is checked first so that a missing key leaves enabled and bit 8 unset instead of
    // sending false.
    if (activity.options.containsKey("bo")) {
      boolean enabled = activity.options.getBoolean("bo");
      request.copyOnWrite();
      message = (RequestMessage) request.instance;
      message.bitField |= 8;
      message.enabled = enabled;
    }
    AdConfig adConfig = activity.offerwallOptions.adId;
    if (adConfig != null) {
      request.copyOnWrite();
      message = (RequestMessage) request.instance;
      message.bitField |= 0x40;
      message.size = adConfig.id;
    }
    // Label: display mode, preceded by any extra query
    String alphaParam = activity.host.isActivityHost() ? "full" : "frag";
    String extraParams = activity.offerwallOptions.customAnalytics;
    request.setLabel(!TextUtils.isEmpty(extraParams)
        ? androidx.compose.foundation.lazy.staggeredgrid.a_2.n(extraParams, "&", alphaParam)
        : alphaParam);
    // Build URL with GET parameters
    StringBuilder url = new StringBuilder();
    // The separator is "?" while placement has no query and "&" once it does, so the encoded data
    // always starts a new parameter: "/ow" becomes "/ow?..." and "/ow?a=1" becomes "/ow?a=1&...".
    url.append(activity.placement).append(!activity.placement.contains("?") ? "?" : "&");
    c0_2 toSend = request.build();
    RequestFactory lock = activity.lock;
    // The built message is wrapped by lock.buildRequest under the tag "ow" with settings built
    // from lock.options and entityClass, then passed through OfferwallPage.encodeData before it is
    // appended.
    url.append(OfferwallPage.encodeData(lock.buildRequest(toSend, "ow",
        ((SettingsBuilder) lock.options).build(true, (List) lock.entityClass))));
    String result = url.toString();
    if ((List) lock.entityClass == null) {
      List emptyList = Collections.EMPTY_LIST;
    }
    return result;
  }

  // ScreenCallbacks interface

  @Override
  public void onPreloaded() {
    // A preloaded signal closes the page's screen.
    activity.closeScreen();
  }

  @Override
  public void onShown() {
    // The event is reported under the aid read from the page's host.
    RequestIds.report(AppBrainScreen.getAid(activity.host), AdEventType.AD_CLICKED);
  }

  @Override
  public void onClosed() {
    com.bumptech.glide.c.g("AdJavaScriptInterface.showOfferWall() called from offerwall");
  }
}
