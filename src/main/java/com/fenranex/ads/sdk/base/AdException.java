/*
 * Exception that carries an integer code with its message; the code defaults to 0.
 */
package com.fenranex.ads.sdk.base;

import com.bumptech.glide.c;

public final class AdException extends Exception {

  private int code = 0;

  public AdException(int code, String message) {
    super(message);
    c.o(message, "message");
    this.code = code;
  }

  public final int getCode() {
    return this.code;
  }

  public AdException(Exception e) {
    // Only the message is taken from e, and e is not set as the cause, so its stack trace is not
    // chained and getCode returns 0.
    super(e.getMessage());
    c.o(e, "e");
  }
}
