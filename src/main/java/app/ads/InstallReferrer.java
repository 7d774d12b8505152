package app.ads;

/**
 * Click range and install time of an install referrer, in seconds, as ReferrerDetails kind 1
 * keeps them.
 */
public final class InstallReferrer {
    public int clickStart;
    public int clickEnd;
    public int installTime;
}
