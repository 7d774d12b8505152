// Stand-in for the crash reporting library's report persistence (not served at a usable version):
// only the two event-file name tests that ReportFileFilter calls.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    static final String EVENT_FILE_NAME_PREFIX = "event";
    static final String PRIORITY_EVENT_SUFFIX = "_";

    private CrashlyticsReportPersistence() {
    }

    /** A normal-priority event file: "event..." not ending in the priority suffix. */
    public static boolean b(File dir, String name) {
        return name.startsWith(EVENT_FILE_NAME_PREFIX) && !name.endsWith(PRIORITY_EVENT_SUFFIX);
    }

    /** A high-priority event file: "event..." ending in the priority suffix. */
    public static boolean d(File dir, String name) {
        return name.startsWith(EVENT_FILE_NAME_PREFIX) && name.endsWith(PRIORITY_EVENT_SUFFIX);
    }
}
