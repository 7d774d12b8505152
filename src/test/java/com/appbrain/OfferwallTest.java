package com.appbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Base64;

import ads3.AdNetwork;
import ads3.InterstitialController;

import app.ads.OfferwallPage;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import sdkserver.SdkServerStandIn;

/**
 * A skipped interstitial opens the offerwall page: its URL carries the request as data, its
 * bridge answers the offers that are not installed, and closing it sends the impression report.
 */
@RunWith(AppTestRunner.class)
public class OfferwallTest {

    @Test
    public void offerwallPageIsBuiltAndReportsItsImpression() throws Exception {
        SdkTestSupport.awaitReady();
        SdkServerStandIn server = SdkTestSupport.startServer();
        try {
            // iskip: the share of interstitial shows that open the offerwall instead.
            SdkTestSupport.setRemote("iskip", "1", "owserver", "http://localhost:9/offerwall/");
            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.example.installed";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
            HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
            InterstitialController controller = new InterstitialController(activity);
            controller.index = controller.adsOrder.indexOf(AdNetwork.APPBRAIN);
            controller.loadNext();
            assertTrue(controller.showNetwork(activity, AdNetwork.APPBRAIN));
            SdkTestSupport.await(() -> false);
            Intent shown = shadowOf(activity).getNextStartedActivity();
            ActivityController<AppBrainActivity> host = Robolectric.buildActivity(AppBrainActivity.class, shown).setup();
            OfferwallPage page = (OfferwallPage) host.get().screens.screen;
            ShadowWebView web = shadowOf(page.webView);
            // The host's resume resumes the page's web view; it does not pause it.
            assertTrue(web.wasOnResumeCalled());
            assertFalse(web.wasOnPauseCalled());
            SdkTestSupport.await(() -> web.getLastLoadedUrl() != null);

            String url = web.getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://localhost:9/offerwall/?data="));
            byte[] envelope = gunzip(Base64.decode(Uri.parse(url).getQueryParameter("data"), Base64.URL_SAFE));
            assertTrue(new String(envelope, StandardCharsets.ISO_8859_1).contains("\u0012\u0002ow"));

            com.appbrain.a.c bridge = (com.appbrain.a.c) web.getJavascriptInterface("adApi");
            bridge.setImpressionParams(impData("com.example.installed", "com.example.new"));
            JSONArray offers = new JSONArray(bridge.getShowableOffers());
            assertEquals(1, offers.length());
            assertEquals("https://offer.example/new", offers.getString(0));

            host.pause().stop().destroy();
            SdkTestSupport.await(() -> !server.received.isEmpty());
            assertEquals("ai", server.received.get(0).action);
        } finally {
            server.close();
        }
    }

    /** The page's impression data: base64 of a gzipped offer list (packages and their urls). */
    private static String impData(String... packages) throws Exception {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        field(message, 8, "impression");
        for (String packageName : packages) {
            field(message, 1, packageName);
        }
        for (String packageName : packages) {
            field(message, 5, "https://offer.example/" + packageName.substring(packageName.lastIndexOf('.') + 1));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(message.toByteArray());
        }
        return Base64.encodeToString(zipped.toByteArray(), Base64.NO_WRAP);
    }

    private static void field(ByteArrayOutputStream out, int number, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(number << 3 | 2);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] gunzip(byte[] data) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }
}
