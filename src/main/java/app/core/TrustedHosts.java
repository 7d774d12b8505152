/*
 * Fixed, read-only list of two host domains; any attempt to modify it throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List of host domains.
 */
public abstract class TrustedHosts {

  public static final List<String> HOSTS = Collections.unmodifiableList(
      Arrays.asList(
          "ggpht.com",
          "googleusercontent.com"));
}
