/*
 * Collects named string fields and, if any of them was null, builds an AdException that lists
 * every field with its value. Callers chain addField calls and then call build.
 */
package com.fenranex.ads.sdk.libs;

import com.bumptech.glide.c;
import com.fenranex.ads.sdk.base.AdException;

import java.util.HashMap;
import java.util.Map;

public final class FieldsValidator {

  /**
   * Once set, this stays true, so a later non-null value for the same key does not clear it.
   */
  private boolean nullFound = false;

  private final String CLASS_NAME;

  private final HashMap<String, String> values = new HashMap<>();

  public FieldsValidator(String className) {
    c.o(className, "CLASS_NAME");

    this.CLASS_NAME = className;
  }

  public FieldsValidator addField(String key, String value) {
    c.o(key, "key");

    if(value == null) {
      nullFound = true;
    }

    values.put(key, toString(value));

    return this;
  }

  public AdException build() {
    if(nullFound) {
      String message = "Fields: [ ";

      for(Map.Entry<String, String> entry : values.entrySet()) {
        message += "{ " + entry.getKey() + " => " + entry.getValue() + " } ";
      }

      message += "]";

      // The message reads like "NameFieldsValidatorFields: [ { id => null } ]" and uses error code
      // 0. When no field was null, build returns null.
      return new AdException(0, CLASS_NAME + "FieldsValidator" + message);
    }

    return null;
  }

  private String toString(String value) {
    return value != null ? value : "null";
  }

  private String toString(int value) {
    return String.valueOf(value);
  }

  private String toString(boolean value) {
    return value ? "true" : "false";
  }
}
