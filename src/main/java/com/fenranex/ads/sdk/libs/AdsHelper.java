/*
 * Helpers reached through the INSTANCE singleton that open an ad's store page or web destination
 * with referrer data, build the default UTM map and hash strings with MD5. launchInstaller turns
 * the UTM map into a "&referrer=" suffix through getReferrerEncodedUrl. It first tries a market
 * details URI built from the ad's market id plus that suffix, and falls back to the ad's direct
 * URL plus the same suffix if starting that activity throws.
 */
package com.fenranex.ads.sdk.libs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.c;
import com.fenranex.ads.sdk.items.request.BasicAd;

import kotlin.text.StringsKt;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class AdsHelper {

  public static final AdsHelper INSTANCE = new AdsHelper();

  private AdsHelper() {
  }

  /**
   * Each key=value pair is URL-encoded as one string, and every pair after the first carries a
   * leading "&" that is encoded along with it. HashMap iteration order decides the order of the
   * pairs. A null map gives just "&referrer=". An encoding failure leaves that pair empty but
   * still counts it as a pair.
   */
  private String getReferrerEncodedUrl(HashMap<String, String> referrerData) {
    String encoded = "";

    if(referrerData != null) {
      int i = 0;

      for(Map.Entry<String, String> entry : referrerData.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        String query = "";

        try {
          if(i == 0) {
            query = URLEncoder.encode(key + "=" + value, "UTF-8");
          }
          else {
            query = URLEncoder.encode("&" + key + "=" + value, "UTF-8");
          }
        }
        catch(Throwable throwable) {
          throwable.printStackTrace();
        }

        encoded += query;
        i++;
      }
    }

    return "&referrer=" + encoded;
  }

  public HashMap<String, String> getDefaultUTM(BasicAd ad) {
    c.o(ad, "ad");

    HashMap<String, String> defaultAdsUTMdata = new HashMap<>();
    defaultAdsUTMdata.put("utm_source", ad.getUtmSource());

    String adId = ad.getAdId();
    c.l(adId);

    defaultAdsUTMdata.put("ad_id", adId);

    return defaultAdsUTMdata;
  }

  public void launchInstaller(Context context, BasicAd ad, HashMap<String, String> utmData) {
    c.o(context, "context");
    c.o(ad, "ad");

    String encodedReferrerData = INSTANCE.getReferrerEncodedUrl(utmData);

    // A null or empty market URL skips the store attempt and goes straight to the direct URL.
    if (ad.getMarketUrl() != null && CharSequence.class.cast(ad.getMarketUrl()).length() > 0) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + ad.getMarketUrl() + encodedReferrerData));
        context.startActivity(intent);
      }
      catch (Exception androidMarketException) {
        // Market not available, fall back to the direct url
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(ad.getDirectUrl() + encodedReferrerData));
          context.startActivity(intent);
        }
        catch (Exception browserException) {
          // ignored
        }
      }
    }
    else {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ad.getDirectUrl() + encodedReferrerData));
        context.startActivity(intent);
      } catch (Exception browserException) {
        // ignored
      }
    }
  }

  public String md5(String input) {
    MessageDigest md = null;

    try {
      md = MessageDigest.getInstance("MD5");
      byte[] array = md.digest(input.getBytes(StandardCharsets.UTF_8));

      // BigInteger drops leading zero digits, so padStart restores the fixed width of 32 hex
      // characters. For example, a digest whose first byte is 0x0a prints as 31 characters
      // starting with "a" and is padded back to "0a...".
      return StringsKt.padStart(new BigInteger(1, array).toString(16), 32, '0');
    }
    catch(Throwable throwable) {
      // Any failure, including the NullPointerException from a null input, propagates unchanged
      // without being wrapped.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

}
