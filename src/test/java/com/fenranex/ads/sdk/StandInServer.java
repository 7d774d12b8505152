/*
 * Creates an AdServer from ads.json, hands its URL to Ads.Companion.init, and returns the server
 * so a test can close it with try-with-resources. await lets a test wait for results that arrive
 * through the main looper or from the server.
 */
package com.fenranex.ads.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.adserver.AdServer;

/** Starts the stand-in ad server and points the SDK at it, as the app's start does with its URL. */
final class StandInServer {
  private StandInServer() {
  }

  static AdServer start() throws IOException {
    // The file is first looked for relative to the working directory's parent, then relative to
    // the working directory itself, so either launch directory finds it.
    File data = new File("../stubs/standin/adserver/ads.json");
    if (!data.exists()) {
      data = new File("stubs/standin/adserver/ads.json");
    }
    return init(new AdServer(data));
  }

  static AdServer init(AdServer server) {
    Ads.Companion.init(RuntimeEnvironment.getApplication(), new Ads.Builder().server(server.url()).build());
    return server;
  }

  /** Runs the main looper until done holds or 10 s pass. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // The loop ends silently on timeout, and the caller's next assertion is what fails. The last
    // idle runs any tasks posted by the step that made done true.
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
