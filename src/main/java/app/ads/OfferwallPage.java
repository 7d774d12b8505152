/*
 * Shows the offerwall in a WebView screen. createView reads the serialized options, chooses the
 * server URL by show source and starts a background task. It then builds the WebView with a
 * JavaScript bridge, clears its cache on a schedule and lays a loading overlay over it. The
 * overlay, a spinner and text, is hidden by the chrome client once progress passes its threshold.
 * loadContent runs the page-loading task at most once through its direct path, either at once when
 * the lazy loader is ready or later through CallbackTask. Back presses walk the WebView history
 * first.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.AbPrefs;
import app.core.AppProperties;
import app.core.BackgroundTask;
import app.core.ClientFactory;
import app.core.LazyValue;
import app.core.PrefRunnable;
import app.core.PrefsHolder;
import app.core.PrefsStore;
import app.core.UiThreadUtil;
import app.logging.LogSink;
import app.logging.PayloadLogger;
import app.request.AdResultMessage;
import app.request.AdResult;
import app.proto.AdFormat;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferwallPage extends AppBrainScreen {
    /**
     * Shared by encodeData, which logs each result before encoding, and referenced by UiTask.
     */
    public static final PayloadLogger logger = new PayloadLogger(new LogSink());
    /**
     * isAppPopup is true only when the show source is one of these four formats.
     */
    public static final Set interstitialEvents = Collections.unmodifiableSet(new HashSet(Arrays.asList(new AdFormat[]{AdFormat.SKIPPED_INTERSTITIAL, AdFormat.DIRECT, AdFormat.USER_COMEBACK_INTERSTITIAL_EVENT, AdFormat.ACTIVITY_STARTED_INTERSTITIAL_EVENT})));
    public com.appbrain.a.c adController;
    public LinearLayout container;
    public final ImageModelLoader lock;
    public final LazyValue loader;
    public boolean loaded;
    public String placement;
    public AdFormat showSource;
    public WebView webView;
    public InterstitialOptions offerwallOptions;
    public Bundle options;

    public OfferwallPage(ScreenHost host) {
        super(host);
        SystemClock.elapsedRealtime();
        this.loaded = false;
        // loadContent checks this LazyValue's initialized flag to decide whether to run the page
        // task directly.
        this.loader = new LazyValue(new AdJsBridge(this));
        Math.random();
        Double.parseDouble(PrefsHolder.awaitPrefs(AbPrefs.INSTANCE.extPrefs).getString("log_offerwall_chance", "0.0"));
        int defaultValue = Defaults.defaultValue;
        this.lock = new ImageModelLoader(0);
    }

    @Override
    public final String getScreenName() {
        return "offerwall";
    }

    /**
     * Back first steps through WebView history; false is returned only when there is no history,
     * leaving the back press to the host.
     */
    @Override
    public final boolean isHandlingBack() {
        if (!this.webView.canGoBack()) {
            return false;
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public final void onStop() {
        ClientFactory.getInstance().stopWebView(this.webView);
        com.appbrain.a.c adManager = this.adController;
        if (adManager != null) {
            adManager.a();
        }
    }

    @Override
    public final void onResume() {
        ClientFactory.getInstance().resumeWebView(this.webView);
    }

    @Override
    public final void onDestroy() {
        this.webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public final boolean isAppPopup() {
        return interstitialEvents.contains(this.showSource);
    }

    @Override
    public final View createView(Bundle options, Bundle bundle) {
        this.options = options;
        // The "intlop" extra must hold InterstitialOptions; without it no view is built and null
        // is returned.
        this.offerwallOptions = (InterstitialOptions) options.getSerializable("intlop");
        if (this.offerwallOptions == null) {
            com.bumptech.glide.c.c("Can't show offerwall without options");
            return null;
        }
        // A missing "src" extra passes -1 to fromValue.
        this.showSource = AdFormat.fromValue(options.getInt("src", -1));
        AdFormat noPlayStore = AdFormat.NO_PLAY_STORE;
        // NO_PLAY_STORE sources load from the no-Google-Play server; all others use the offerwall
        // server.
        this.placement = (this.showSource == noPlayStore ? ServerUrls.noGooglePlayServer : ServerUrls.offerWallServer).toString();
        BackgroundTask.execute(new OfferwallTask(this, 0));
        this.webView = WebViews.create(this.themedContext);
        if (this.webView == null) {
            return null;
        }
        this.adController = new com.appbrain.a.c(getHostActivity(), true, new AdJsBridge(this), this.offerwallOptions.adId);
        if (this.showSource == noPlayStore) {
            // The NO_PLAY_STORE source also switches the bridge to no-tracking mode.
            this.adController.setNoTracking();
        }
        final WebView web = this.webView;
        final RemoteConfig config = ConfigHolder.config;
        final PrefsStore prefs = AbPrefs.INSTANCE.getSdkPrefs();
        long timeMillis = System.currentTimeMillis();
        // lastClear 0 means no clear recorded yet: the cache is not cleared and now is stored as
        // the first stamp.
        long lastClear = prefs.getLong("last_cache_clear", 0);
        // Clear the WebView cache at most once every three days
        if (lastClear != 0 && timeMillis >= lastClear) {
            if (timeMillis > 259200000 + lastClear) {
                web.clearCache(true);
            }
            else {
                timeMillis = lastClear;
            }
        }
        // Only a changed stamp is written.
        if (timeMillis != lastClear) {
            // The map write is synchronized on prefs; bumping version and the compareAndSet flag
            // keep at most one PrefRunnable pending, posted 100 ms later.
            synchronized (prefs) {
                prefs.longs.put("last_cache_clear", Long.valueOf(timeMillis));
            }
            prefs.version.incrementAndGet();
            if (prefs.scheduled.compareAndSet(false, true)) {
                UiThreadUtil.postDelayed(100L, new PrefRunnable(prefs, 1));
            }
        }
        WebViews.configure(web);
        final WebSettings settings = this.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The bridge is exposed to page scripts under the name adApi.
        this.webView.addJavascriptInterface(this.adController, "adApi");
        this.webView.setWebChromeClient(new OfferwallChromeClient(this));
        this.webView.setBackgroundColor(0);
        this.webView.setWebViewClient(new OfferwallWebClient(this));
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.container = new LinearLayout(this.themedContext);
        // With false this only runs the task if the loader is already initialized; it never starts
        // loading.
        loadContent(false);
        final LinearLayout container = this.container;
        final int padding = Dimens.dpToPx(16.0f);
        final GradientDrawable background = new GradientDrawable();
        background.setColor(-2013265920);
        background.setCornerRadius((float) padding);
        final ProgressBar progressBar = new ProgressBar(this.themedContext);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        final TextView textView = new TextView(this.themedContext);
        textView.setText(Strings.get(25, AppProperties.get().locale));
        textView.setTextColor(-3355444);
        textView.setPadding(0, padding, 0, 0);
        // Orientation 1 is vertical and gravity 1 centers children horizontally; the -2 sizes
        // below are WRAP_CONTENT.
        container.setOrientation(1);
        container.setGravity(1);
        container.setBackground(background);
        container.setPadding(padding, padding, padding, padding);
        container.addView(progressBar, -2, -2);
        container.addView(textView, -2, -2);
        final RelativeLayout layout = DialogUtils.wrap(this.webView, this.container);
        // With true, loading starts through CallbackTask if the loader is not ready yet and
        // nothing has loaded.
        this.loadContent(true);
        return layout;
    }

    /**
     * Logs the result, serializes it, gzips the bytes and returns them as a data= parameter. Flags
     * 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the value fits a query string without escaping.
     */
    public static String encodeData(AdResult builder) {
        OfferwallPage.logger.log(builder);
        byte[] byteArray = ((AdResultMessage) builder.build()).toByteArray();
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(os);
            gzipOutputStream.write(byteArray);
            gzipOutputStream.flush();
            // close() writes the gzip trailer, so the stream's bytes are read only after it.
            gzipOutputStream.close();
        }
        catch (Exception e) {}
        return "data=" + Base64.encodeToString(os.toByteArray(), 11);
    }

    public final void loadContent(final boolean startLoading) {
        // loaded is set only on the direct run below, so that path runs the task at most once.
        if (this.loaded) {
            return;
        }
        final OfferwallTask task = new OfferwallTask(this, 1);
        if (this.loader.initialized) {
            task.run();
            this.loaded = true;
        }
        else if (startLoading) {
            new CallbackTask(this, task).executeTask(new Void[0]);
        }
    }
}
