/*
 * Handles an install-referrer broadcast by reading the referrer extra and the app's package name
 * and passing both to TrackAdRequest.INSTANCE.register.
 */
package com.fenranex.ads.sdk.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.c;
import com.fenranex.ads.sdk.track.TrackAdRequest;

public final class ReferrerReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    c.o(context, "context");
    if (intent != null) {
      try {
        // The action must be non-null and must pass the c.f test against the install-referrer
        // action; any other broadcast is ignored.
        if (intent.getAction() != null && c.f(intent.getAction(), "com.android.vending.INSTALL_REFERRER")) {
          String stringExtra = intent.getStringExtra("referrer");
          // A missing referrer extra is sent as an empty string instead of skipping registration.
          if (stringExtra == null) {
            stringExtra = "";
          }
          String packageName = "";
          if (context.getPackageName() != null) {
            packageName = context.getPackageName();
          }
          TrackAdRequest instance = TrackAdRequest.INSTANCE;
          c.n(packageName, "packageName");
          instance.register(packageName, stringExtra);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
