package app.playcore

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt
import com.google.android.play.core.ktx.ReviewManagerKtxKt
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class PlayCoreRequestsTest {

    @Test
    fun reviewRequestGivesTheManagersReviewInfo() = runBlocking {
        val manager = FakeReviewManager(RuntimeEnvironment.getApplication())
        val info = suspendCoroutineUninterceptedOrReturn<ReviewInfo> { ReviewManagerKtxKt.requestReview(manager, it) }
        assertNotNull(info)
    }

    @Test
    fun appUpdateInfoRequestGivesTheManagersAvailability() = runBlocking {
        val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        manager.setUpdateAvailable(42)
        val info = suspendCoroutineUninterceptedOrReturn<AppUpdateInfo> { AppUpdateManagerKtxKt.requestAppUpdateInfo(manager, it) }
        assertEquals(2, info.updateAvailability())
        assertEquals(42, info.availableVersionCode())
    }

    @Test
    fun statusDispatcherReportsInstalledAsTerminal() {
        val calls = mutableListOf<String>()
        fun record(name: String): (Any?) -> Unit = { calls.add(name) }
        val dispatcher = SplitInstallStatusDispatcher(
            record("unknownOrFailed"), record("pending"), record("canceled"), record("downloading"),
            record("downloaded"), record("installing"), record("installed"), record("requiresConfirmation"),
            record("canceling"), record("terminal"), record("nonTerminal"),
        )
        dispatcher.onStateUpdate(SplitInstallSessionState.create(1, 2, 0, 5, 10, listOf("extras"), emptyList()))
        dispatcher.onStateUpdate(SplitInstallSessionState.create(1, 5, 0, 10, 10, listOf("extras"), emptyList()))
        assertEquals(listOf("downloading", "nonTerminal", "installed", "terminal"), calls)
    }
}
