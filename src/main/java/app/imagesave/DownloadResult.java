package app.imagesave;

import format.StateFormatter;

public final class DownloadResult {
    public final int status;

    /**
     * status goes through checkNotNull before it is stored.
     */
    public DownloadResult(int n) {
        StateFormatter.checkNotNull(n, "status");
        this.status = n;
    }
}
