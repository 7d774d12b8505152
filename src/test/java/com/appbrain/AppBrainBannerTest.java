package com.appbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.widget.RelativeLayout;

import ads3.AdNetwork;
import ads3.BannerAdController;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

import sdkserver.SdkServerStandIn;

/** The app's banner waterfall at the SDK's place shows the promo the SDK server answers. */
@RunWith(AppTestRunner.class)
public class AppBrainBannerTest {

    @Test
    public void bannerShowsTheServersPromo() throws Exception {
        SdkTestSupport.awaitReady();
        SdkServerStandIn server = SdkTestSupport.startServer("ba raw " + promo("com.example.promo", "Promo app"));
        try {
            // nbp: the share of banners that show a server-chosen promo instead of the house one.
            SdkTestSupport.setRemote("nbp", "1");
            // setup() takes the activity through create, start and resume, so it can host views
            // before the controller runs.
            HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
            RelativeLayout layout = new RelativeLayout(activity);
            // -1 is MATCH_PARENT for both sides, so the layout fills the content area.
            activity.addContentView(layout, new RelativeLayout.LayoutParams(-1, -1));
            BannerAdController controller = new BannerAdController(activity);
            // Moving the waterfall index straight to the SDK network makes loadBanner try that
            // network rather than the ones ahead of it in adsOrder.
            controller.index = controller.adsOrder.indexOf(AdNetwork.APPBRAIN);
            controller.loadBanner(layout);

            // loadBanner is expected to add the SDK's banner as the layout's first child; the cast
            // fails if another view was added instead.
            AppBrainBanner banner = (AppBrainBanner) layout.getChildAt(0);
            // The banner fills asynchronously, so the main looper is stepped until a child appears
            // or the wait runs out; the next assertion pins the count to exactly one.
            SdkTestSupport.await(() -> banner.getChildCount() > 0);
            assertEquals(1, banner.getChildCount());
            // received grows in request order, so its last element is the most recent request.
            assertEquals("ba", server.received.get(server.received.size() - 1).action);
            // textsOf flattens every TextView in the banner's tree, so the title may sit at any
            // depth.
            assertTrue(textsOf(banner).contains("Promo app"));
            // The listener was told the banner is filled: the waterfall stays at this network.
            assertEquals(controller.adsOrder.indexOf(AdNetwork.APPBRAIN), controller.index);
        } finally {
            server.close();
        }
    }

    @Test
    public void htmlAnswerShowsAWebBannerWithItsBridge() throws Exception {
        SdkTestSupport.awaitReady();
        // This answer is a page instead of an app entry: field 8 holds the click url and field 12
        // the html.
        SdkServerStandIn server = SdkTestSupport.startServer("ba raw " + html("<p>Promo</p>", "https://click.example/ba?x=1"));
        try {
            SdkTestSupport.setRemote("nbp", "1");
            HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
            AppBrainBanner banner = new AppBrainBanner(activity);
            // Width matches the parent (-1) and height wraps the content (-2).
            activity.addContentView(banner, new android.view.ViewGroup.LayoutParams(-1, -2));
            // Running the load task directly on the test thread skips the controller and its
            // waterfall, so only the banner's handling of the answer is tested.
            new ads.BannerLoadTask(banner, 1).run();
            SdkTestSupport.await(() -> banner.getChildCount() > 0);
            // With an html answer the first child must be a WebView, or the cast fails.
            android.webkit.WebView web = (android.webkit.WebView) banner.getChildAt(0);
            assertTrue(shadowOf(web).getLastLoadData().data.contains("<p>Promo</p>"));
            // The bridge must be registered under the name appbrain for the page's script to reach
            // it.
            assertTrue(shadowOf(web).getJavascriptInterface("appbrain") instanceof com.appbrain.a.c);
        } finally {
            server.close();
        }
    }

    /**
     * Collects text depth-first: a TextView gives its own text, a ViewGroup joins its children's
     * texts each followed by a newline, and any other view gives an empty string. Example: a group
     * holding TextViews "A" and "B" gives "A\nB\n".
     */
    private static String textsOf(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(textsOf(group.getChildAt(i))).append('\n');
            }
        }
        return texts.toString();
    }

    /** The banner answer: one app (package, title, description) with weight 1. */
    static String promo(String packageName, String title) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, packageName);
        field(out, 2, title);
        field(out, 3, "A description");
        // Field 15 with wire type 5, a fixed 32-bit value: 15 << 3 | 5 = 125, which still fits the
        // single tag byte.
        out.write(15 << 3 | 5);
        // The float's bits are written low byte first, as that wire type requires; out.write keeps
        // only the low 8 bits of each shift, so 1f, whose bits are 0x3F800000, becomes 00 00 80
        // 3F.
        int weight = Float.floatToIntBits(1f);
        for (int i = 0; i < 4; i++) {
            out.write(weight >>> (8 * i));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The banner answer as a page: its html and the base of its click url. */
    static String html(String page, String clickUrl) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Tags are 8 << 3 | 2 = 66 and 12 << 3 | 2 = 98.
        field(out, 8, clickUrl);
        field(out, 12, page);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Writes one length-delimited field: tag byte number << 3 | 2, one length byte, then the UTF-8
     * bytes. Because tag and length are single bytes, it reads back only for field numbers up to
     * 15 and values under 128 bytes. Example: field 1 with "abc" becomes 0x0A 0x03 'a' 'b' 'c'.
     */
    private static void field(ByteArrayOutputStream out, int number, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(number << 3 | 2);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
