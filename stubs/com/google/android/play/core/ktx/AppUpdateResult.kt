// Stand-in for Play Core KTX's AppUpdateResult (com.google.android.play:core-ktx, not served on
// Maven Central): what the update flow emits, with the values its listeners hand over.
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState

/**
 * Plain holders: Play Core KTX's Available and Downloaded also start or complete the update.
 */
sealed class AppUpdateResult {
    /** No update is available. */
    object NotAvailable : AppUpdateResult()

    /** An update is available; the manager can start its flow with updateInfo. */
    class Available(val appUpdateManager: AppUpdateManager, val updateInfo: AppUpdateInfo) : AppUpdateResult()

    /** An update is being downloaded or installed. */
    class InProgress(val installState: InstallState) : AppUpdateResult()

    /** The update is downloaded; the manager can complete it. */
    class Downloaded(val appUpdateManager: AppUpdateManager) : AppUpdateResult()
}
