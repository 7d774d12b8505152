/*
 * Value supplier; here CachedValue loads once and ThrottledSource refreshes periodically.
 */
package app.core;

public interface Source {
  Object get();
}
