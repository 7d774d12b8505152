package app.ads;

public final class ModeSpec extends OptionsBase {
  public int mode;

  public ModeSpec(int mode) {
    super(false);
    this.mode = mode;
  }

  // any mode other than 1 or 2 falls back to 0
  public ModeSpec(int mode, int unused) {
    // For example, 5 becomes 0, and 2 stays 2.
    this(mode != 1 ? (mode != 2 ? 0 : 2) : 1);
  }

  public ModeSpec(int mode, Object unused) {
    super(true);
    this.mode = mode;
  }
}
