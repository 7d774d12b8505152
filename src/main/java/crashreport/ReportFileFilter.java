/*
 * Filename filter that hands each directory and name to one of two CrashlyticsReportPersistence
 * checks: mode 0 uses b, and any other mode uses d.
 */
package crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int mode;

    public ReportFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return this.mode != 0
            ? CrashlyticsReportPersistence.d(dir, filename)
            : CrashlyticsReportPersistence.b(dir, filename);
    }
}
