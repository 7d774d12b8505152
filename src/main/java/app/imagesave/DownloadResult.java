package app.imagesave;

import app.state.StateFormatter;

public final class DownloadResult {
    public final int status;

    /**
     * status goes through checkParameter before it is stored.
     */
    public DownloadResult(int n) {
        StateFormatter.checkParameter(n, "status");
        this.status = n;
    }
}
