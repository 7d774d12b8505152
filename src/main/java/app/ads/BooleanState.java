/*
 * Mutable boolean box, so several holders can share and change one flag through a reference.
 */
package app.ads;

public final class BooleanState {
  public boolean value;
}
