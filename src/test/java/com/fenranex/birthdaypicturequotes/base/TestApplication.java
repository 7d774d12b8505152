package com.fenranex.birthdaypicturequotes.base;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import app.ads.ServerUrls;
import org.koin.core.context.GlobalContext;
import sdkserver.SdkServerStandIn;

/**
 * The app's own start for every test; Koin's global context outlives one test in the sandbox, so it is stopped first.
 * As on a device, the manifest's INTERNET permission is granted (Robolectric grants none by itself), and the second
 * ad SDK talks to its stand-in server on loopback, one for all tests of the sandbox.
 */
public class TestApplication extends BaseApplication {
    public static SdkServerStandIn sdkServer;

    @Override
    public void onCreate() {
        GlobalContext.INSTANCE.stop();
        shadowOf(this).grantPermissions("android.permission.INTERNET");
        if (sdkServer == null) {
            File data = new File("../stubs/sdkserver/sdkserver-data.txt");
            try {
                sdkServer = new SdkServerStandIn(data.exists() ? data : new File("stubs/sdkserver/sdkserver-data.txt"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        ServerUrls.standInServer = sdkServer.baseUrl();
        // The SDK keeps the application in a static that outlives a test in the sandbox; it starts only once.
        com.bumptech.glide.d.d = this;
        // Its stats queue runs on a background looper whose pending runs Robolectric drops after a test.
        app.ads.EventLogger.instance = null;
        super.onCreate();
    }
}
