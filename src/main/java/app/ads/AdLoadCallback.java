/*
 * Turns a loaded offer into a view factory for a banner, or binds a click listener, depending on
 * kind. With kind 2, from the three-argument callback constructor, onResult receives an
 * OfferRequest. For a native offer it picks an app from the config's tag list by weight, skipping
 * installed ones, and stores it as the placement's current app. It then chooses a design and style
 * and builds an AdViewFactory. For an HTML offer it loads the markup into a new WebView and wraps
 * it in a WebViewFactory. Either way the result, or null, goes to the wrapped ResultCallback; kind
 * 1 only sets a click listener on an ImageView.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.core.MarketUtils;
import app.core.RandomSource;
import app.core.ResultCallback;
import app.core.UiThreadUtil;
import app.proto.AppConfig;
import app.proto.SettingsMessage;
import app.proto.ErrorReportBuilder;
import app.proto.lite.FloatArrayList;
import app.util.MultiRoleWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdLoadCallback implements ResultCallback {
    /**
     * kind picks the branch in onResult: 1 binds a click listener and any other value runs the
     * load path; the three Object fields hold different types per kind, as the two constructors
     * show.
     */
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object renderOptions;

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 1:
                ((ImageView) this.target).setOnClickListener((View.OnClickListener) ((BannerRequest) this.context).adSource.deleteStatement);
                return;
            default:
                OfferRequest offerRequest = (OfferRequest) result;
                ResultCallback resultCallback = (ResultCallback) this.target;
                Context context = (Context) this.context;
                AdConfigSnapshot adLoadRequest = (AdConfigSnapshot) this.renderOptions;
                // picture stays null when the result is null, no candidate app is left, or no
                // WebView can be created; null is still delivered at the end.
                BannerSpec picture = null;
                if (offerRequest != null) {
                    AppConfig appConfig = offerRequest.request;
                    AdStore adStore = offerRequest.placement;
                    // When bit 4 of presenceBits is clear, the offer is built from the native tag
                    // list; when set, the HTML branch below runs.
                    if ((appConfig.presenceBits & 4) != 4) {
                        List<Integer> candidates = new ArrayList<>();
                        for (int i = 0; i < appConfig.tags_.size(); i++) {
                            String packageName = (String) appConfig.tags_.get(i);
                            // A tag is a candidate only if it differs from the placement's current
                            // appKey and isInstalled reports it absent, so the app just shown and
                            // apps already on the device are skipped.
                            if (!packageName.equals(adStore.appKey) && !isInstalled(packageName)) {
                                candidates.add(Integer.valueOf(i));
                            }
                        }
                        // An empty candidate list skips the weighted draw and yields -1, which
                        // leaves scheduler null.
                        int index = (candidates.isEmpty() ? -1 : pickWeightedIndex(candidates, appConfig));
                        Scheduler scheduler = null;
                        if (index >= 0) {
                            // Storing the pick as appKey makes the next load exclude it through
                            // the filter above.
                            adStore.appKey = (String) appConfig.tags_.get(index);
                            scheduler = new Scheduler(appConfig, index);
                        }
                        if (!(scheduler == null)) {
                            // chooseDesign returns 0 to 3, and createStyle maps that same number
                            // to its ModeSpec.
                            int design = chooseDesign(adLoadRequest, scheduler);
                            ModeSpec style = createStyle(design);
                            // Only an enabled style receives the request's minHeight; otherwise 0
                            // is passed.
                            picture = new AdViewFactory(context, design, style.enabled ? adLoadRequest.minHeight : 0, style, adLoadRequest, scheduler);
                        }
                    } else {
                        WebView webView = WebViews.create(context);
                        if (webView != null) {
                            WebViews.configure(webView);
                            // The offer's label_ holds the markup, loaded as an HTML data string
                            // in UTF-8.
                            webView.loadData(appConfig.label_, "text/html", "UTF-8");
                            webView.addJavascriptInterface(new com.appbrain.a.c(UiThreadUtil.findActivity(context), false, new com.bumptech.glide.manager.u_2(context, adLoadRequest), adLoadRequest.adId), "appbrain");
                            MultiRoleWrapper requestParams = new MultiRoleWrapper(8, 0);
                            // Without an adId neither the id nor the tag parameter is added, so
                            // the parameter string stays empty.
                            if (adLoadRequest.adId != null) {
                                requestParams.appendParam("id", String.valueOf(adLoadRequest.adId.id));
                                String adTag = DialogUtils.tagString(adLoadRequest.customAnalytics);
                                if (adTag != null) {
                                    requestParams.appendParam("tag", adTag);
                                }
                            }
                            // The factory URL is name_, then the encoded parameters, then a fixed
                            // html=1 flag.
                            picture = new WebViewFactory(webView, appConfig.name_ + requestParams.toString() + "&html=1");
                        }
                    }
                }
                // Every load-path call ends here, so the callback gets exactly one result per
                // onResult, a factory or null.
                resultCallback.onResult(picture);
                return;
        }
    }

    /**
     * Load-path constructor: the callback goes in target, the themed context in context and the
     * request snapshot in renderOptions.
     */
    public AdLoadCallback(ResultCallback callback, ContextThemeWrapper wrapper, AdConfigSnapshot listener) {
        this.kind = 2;
        this.target = callback;
        this.context = wrapper;
        this.renderOptions = listener;
    }

    /**
     * Click-binder constructor: the style is stored but onResult's kind 1 branch reads only the
     * view and the request.
     */
    public AdLoadCallback(ModeSpec style, ImageView view, BannerRequest request) {
        this.kind = 1;
        this.renderOptions = style;
        this.target = view;
        this.context = request;
    }

    /**
     * True only when getPackageInfo returns info; NameNotFoundException and any other Throwable
     * both give false, so such a package stays a candidate in onResult.
     */
    private static boolean isInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = com.bumptech.glide.d.b().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        } catch (Throwable e) {
            // An error event of type 4 is built and reported only when MarketUtils.converters is
            // set; otherwise the failure is dropped silently.
            if (MarketUtils.converters != null) {
                EventLogger reporter = EventLogger.getInstance();
                ErrorReportBuilder builder = EventLogger.newEvent(4);
                String message = e.getMessage();
                // copyOnWrite must come before writing builder.instance, so the edit lands in the
                // builder's own message.
                builder.copyOnWrite();
                SettingsMessage report = (SettingsMessage) builder.instance;
                // A null message leaves the label unset, and the report is still sent.
                if (message != null) {
                    // Bit 0x10 marks the label field as present in the report.
                    report.bitField |= 0x10;
                    report.label = message;
                }
                reporter.report(builder);
            }
            packageInfo = null;
        }
        return packageInfo != null;
    }

    // Picks one of the candidate indices at random, weighted by the config's weights
    private static int pickWeightedIndex(List<Integer> candidates, AppConfig appConfig) {
        // Weights are read at the tag's own index, so weights_ must have an entry for every index
        // in candidates.
        float total = 0;
        for (Integer index : candidates) {
            total += ((FloatArrayList) appConfig.weights_).get(index.intValue());
        }
        // The weights are floats; with a total of 0 no candidate is picked and -1 comes back.
        float remaining = RandomSource.RANDOM.nextFloat() * total;
        // Example: weights 2 and 3 give total 5; draws below 2 pick the first, the rest the second.
        for (Integer index : candidates) {
            remaining -= ((FloatArrayList) appConfig.weights_).get(index.intValue());
            if (remaining < 0) {
                return index.intValue();
            }
        }
        return -1;
    }

    /**
     * Uses the request's minWidth as the design when it is 0 to 3 and allowed. Otherwise it draws
     * at random from 0 to 3, dropping ids found in PromoViews.iconIds when the scheduler has no
     * description. Example: minWidth 7 with a description draws from 0, 1, 2 and 3. binarySearch
     * needs iconIds sorted.
     */
    private static int chooseDesign(AdConfigSnapshot adLoadRequest, Scheduler scheduler) {
        int design;
        boolean hasDescription = !TextUtils.isEmpty(scheduler.description);
        if ((adLoadRequest.minWidth < 0 || adLoadRequest.minWidth >= 4) || (!hasDescription && Arrays.binarySearch(PromoViews.iconIds, adLoadRequest.minWidth) >= 0)) {
            List<Integer> designs = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (hasDescription || Arrays.binarySearch(PromoViews.iconIds, i) < 0) {
                    designs.add(Integer.valueOf(i));
                }
            }
            design = designs.get(RandomSource.RANDOM.nextInt(designs.size())).intValue();
        } else {
            design = adLoadRequest.minWidth;
        }
        return design;
    }

    /**
     * Maps design 0 to ModeSpec(1, 0), 1 to (0, 0), 2 to (3, null) and 3 to (2, 0); chooseDesign
     * only yields 0 to 3, so onResult never reaches the exception.
     */
    private static ModeSpec createStyle(int design) {
        if (design != 0) {
            if (design != 1) {
                if (design != 2) {
                    if (design != 3) {
                        throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: ".concat(String.valueOf(design)));
                    }
                    return new ModeSpec(2, 0);
                }
                return new ModeSpec(3, null);
            }
            return new ModeSpec(0, 0);
        }
        return new ModeSpec(1, 0);
    }
}
