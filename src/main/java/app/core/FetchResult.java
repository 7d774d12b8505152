package app.core;

/** When a download is complete, this contains the result. */
public final class FetchResult {

  /**
   * Null when the fetch failed or returned 404.
   */
  public final byte[] bytes;

  public FetchResult(byte[] bytes) {
    this.bytes = bytes;
  }
}
