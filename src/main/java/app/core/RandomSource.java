/*
 * One shared java.util.Random, seeded by default and so differing between runs.
 */
package app.core;

import java.util.Random;

public abstract class RandomSource {
  public static final Random RANDOM = new Random();
}
