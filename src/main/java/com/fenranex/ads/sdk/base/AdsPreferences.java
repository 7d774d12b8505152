/*
 * Fluent holder of optional targeting values, age and gender. Each setter returns this so that
 * calls can be chained, and each getter returns null until its setter has run.
 */
package com.fenranex.ads.sdk.base;

import com.bumptech.glide.c;

public final class AdsPreferences {

  public enum Gender {
    MALE,
    FEMALE
  }

  private Gender mGender;
  /**
   * Boxed so that null means the age was never set, which differs from an age set to 0.
   */
  private Integer age;

  public final Integer getAge() {
    return this.age;
  }

  public final Gender getGender() {
    return this.mGender;
  }

  public final AdsPreferences setAge(int age) {
    this.age = Integer.valueOf(age);
    return this;
  }

  public final AdsPreferences setGender(Gender gender) {
    c.o(gender, "gender");
    this.mGender = gender;
    return this;
  }
}
