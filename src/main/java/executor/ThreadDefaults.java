/*
 * Holds one shared MultiTypeFactory, implicitly public static final, built once when the interface
 * initializes.
 */
package executor;

import ads.mediation.MultiTypeFactory;

public interface ThreadDefaults {
  MultiTypeFactory defaultConfig = new MultiTypeFactory(19);
}
