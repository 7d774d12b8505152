/*
 * Holds one of four shapes in shared fields, chosen by kind. Kind 0 is a referrer string with
 * click and install timestamps. Kind 1 is two click values from an InstallReferrer plus its
 * install time. Kind 2 is a byte array with offset and length. Kind 3 is an empty 16-slot Object
 * array.
 */
package app.ads;

import java.io.Serializable;

/** Multi-purpose holder; kind 0 carries Play Store install referrer details. */
public final class ReferrerDetails {
  public int kind;
  public Serializable extra;
  public int referrerClickTimestamp;
  public int installBeginTimestamp;

  public ReferrerDetails(InstallReferrer installReferrer) {
    this.kind = 1;
    this.extra = new int[]{installReferrer.clickStart, installReferrer.clickEnd};
    // For kind 1 the first timestamp field is always 0, and only the second holds a time.
    this.referrerClickTimestamp = 0;
    this.installBeginTimestamp = installReferrer.installTime;
  }

  public ReferrerDetails(InstallReferrer installReferrer, int unused) {
    this(installReferrer);
  }

  public ReferrerDetails(String installReferrer, long referrerClickTimestamp, long installBeginTimestamp) {
    this.kind = 0;
    this.extra = installReferrer;
    this.referrerClickTimestamp = (int) referrerClickTimestamp;
    this.installBeginTimestamp = (int) installBeginTimestamp;
  }

  public ReferrerDetails() {
    this.kind = 3;
    this.extra = new Object[16];
  }

  public ReferrerDetails(byte[] extra, int offset, int length) {
    this.kind = 2;
    this.extra = extra;
    // For kind 2 the timestamp fields hold an offset and a length, not times; their names fit kind
    // 0 only.
    this.referrerClickTimestamp = offset;
    this.installBeginTimestamp = length;
  }

  @Override
  public String toString() {
    switch (this.kind) {
        case 0:
            // The builder, the install time and the closing brace are passed on together to finish
            // the text. Every other kind falls back to Object.toString.
            return androidx.activity.result.b_2.p(
                    new StringBuilder("InstallReferrerDetails{installReferrer='")
                            .append((String) this.extra)
                            .append("', referrerClickTimestamp=")
                            .append(this.referrerClickTimestamp)
                            .append(", installBeginTimestamp="),
                    this.installBeginTimestamp,
                    '}');
        default:
            return super.toString();
    }
  }
}
