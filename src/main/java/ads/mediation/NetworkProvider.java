/*
 * Provider constants whose numbers 0 to 6 equal their ordinals; forNumber returns null for any
 * other number, and ProviderInfo's parser relies on that null.
 */
package ads.mediation;

public enum NetworkProvider {
  UNKNOWN,
  APPBRAIN,
  ADMOB,
  FACEBOOK,
  CHARTBOOST,
  INMOBI,
  MOPUB,
  ;

  public static NetworkProvider forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return APPBRAIN;
      case 2: return ADMOB;
      case 3: return FACEBOOK;
      case 4: return CHARTBOOST;
      case 5: return INMOBI;
      case 6: return MOPUB;
      default: return null;
    }
  }
}
