package app.ads;

import java.util.ArrayList;

/**
 * Result of the offerwall's package check (LoadPackagesTask): whether the imp data was readable,
 * how many of the offered packages are installed, and the packages that are not installed with
 * their urls. The class object is also the monitor the bridge waits on for it.
 */
public final class PackageCheckResult {
    public boolean active = true;
    public int count;
    public final ArrayList pending = new ArrayList();
    public final ArrayList shown = new ArrayList();
}
