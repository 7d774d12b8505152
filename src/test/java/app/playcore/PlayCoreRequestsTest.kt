/*
 * Exercises the app's coroutine wrappers around Play Core. Review and update-info requests suspend
 * until their task completes, and callbackFlow producers report update, split-install and
 * asset-pack state. States come from Play Core's testing fakes or a hand-made asset pack manager.
 * Each flow test collects on Dispatchers.Unconfined inside runBlocking, so emissions land in a
 * list as soon as the main looper runs the listeners. The update flow must end by itself after the
 * download, and the asset-pack flow must drop its listener when cancelled.
 */
package app.playcore

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.AssetPackStates
import com.google.android.play.core.tasks.Tasks
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt
import com.google.android.play.core.ktx.ReviewManagerKtxKt
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.fenranex.birthdaypicturequotes.base.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Bundle
import android.os.Looper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(AppTestRunner::class)
class PlayCoreRequestsTest {

    @Test
    fun reviewRequestGivesTheManagersReviewInfo() = runBlocking {
        val manager = FakeReviewManager(RuntimeEnvironment.getApplication())
        // suspendCoroutineUninterceptedOrReturn hands the continuation to the wrapper, which
        // either returns the result at once or returns COROUTINE_SUSPENDED and resumes later, so
        // either path yields the info.
        val info = suspendCoroutineUninterceptedOrReturn<ReviewInfo> { ReviewManagerKtxKt.requestReview(manager, it) }
        assertNotNull(info)
    }

    @Test
    fun appUpdateInfoRequestGivesTheManagersAvailability() = runBlocking {
        val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // 42 is the version code on offer; availability 2 below is Play Core's UPDATE_AVAILABLE.
        manager.setUpdateAvailable(42)
        val info = suspendCoroutineUninterceptedOrReturn<AppUpdateInfo> { AppUpdateManagerKtxKt.requestAppUpdateInfo(manager, it) }
        assertEquals(2, info.updateAvailability())
        assertEquals(42, info.availableVersionCode())
    }

    @Test
    fun updateFlowGoesFromAvailableToDownloadedAndUnregisters() = runBlocking {
        val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        manager.setUpdateAvailable(42)
        val results = mutableListOf<Any?>()
        // Unconfined starts collecting on this thread at once, so the flow registers its listener
        // before the looper is idled.
        val job = launch(Dispatchers.Unconfined) {
            callbackFlow<Any?> { AppUpdateHolder(manager)(this) }.collect { results.add(it) }
        }
        // Idling delivers the first info, which must be the only result so far and an Available.
        shadowOf(Looper.getMainLooper()).idle()
        val available = results.single() as AppUpdateResult.Available
        // Starting the update flow with the fake lets the following calls move its install state.
        manager.startUpdateFlowForResult(available.updateInfo, 0, org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get(), 1)
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()

        // Between the first Available and the last Downloaded come InProgress states with PENDING
        // (1) then DOWNLOADING (2).
        assertEquals(listOf(1, 2), results.drop(1).dropLast(1).map { (it as AppUpdateResult.InProgress).installState.installStatus() })
        assertTrue(results.last() is AppUpdateResult.Downloaded)
        // The flow closed on its own after Downloaded, so the collecting job completed without a
        // cancel.
        assertTrue(job.isCompleted)
    }

    @Test
    fun splitInstallFlowReportsTheModuleInstalled() = runBlocking {
        val dir = java.nio.file.Files.createTempDirectory("splits").toFile()
        // The fake installs modules from this directory; extras.apk is a zip holding a single
        // classes.dex entry.
        java.util.zip.ZipOutputStream(java.io.File(dir, "extras.apk").outputStream()).use {
            it.putNextEntry(java.util.zip.ZipEntry("classes.dex"))
        }
        val app = RuntimeEnvironment.getApplication()
        // The fake manager reads the bundle's language table from this metadata; any xml resource parses to an empty one.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply { putInt("com.android.vending.splits", com.fenranex.birthdaypicturequotes.R.xml.provider_paths) }
        // Stands in for SplitCompat's emulated install, which verifies the split's signature on a device.
        com.google.android.play.core.splitinstall.l.a.b { _, done -> done.a() }
        val manager = FakeSplitInstallManager(app, dir)
        val states = mutableListOf<SplitInstallSessionState>()
        val job = launch(Dispatchers.Unconfined) {
            callbackFlow<Any?> { SplitInstallFlow(manager)(this) }.collect { states.add(it as SplitInstallSessionState) }
        }
        manager.startInstall(SplitInstallRequest.newBuilder().addModule("extras").build())
        // Up to 100 rounds, each advancing looper time by a second and sleeping 20 ms for
        // background install work, stopping once status 5 (INSTALLED) arrives.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            if (states.lastOrNull()?.status() == 5) break
            Thread.sleep(20)
        }
        // Cancelling ends the collector after the poll, whether or not INSTALLED arrived.
        job.cancel()

        // Updates may repeat a status, so distinct() keeps the order of first appearance: PENDING
        // (1) then DOWNLOADING (2).
        assertEquals(listOf(1, 2), states.map { it.status() }.distinct().take(2))
        assertEquals(5, states.last().status())
        assertEquals(setOf("extras"), manager.installedModules)
    }

    @Test
    fun assetPackFlowSkipsInitialStatesOfPacksWithLiveUpdatesAndUnregisters() = runBlocking {
        // 1.9.0 ships no fake asset pack manager: this one answers the states it is given.
        var listener: AssetPackStateUpdateListener? = null
        // Only the name and status vary between states; the other arguments stay fixed.
        fun state(name: String, status: Int) = AssetPackState.b(name, status, 0, 5, 10, 0.0, 0)
        val initial = mapOf("a" to state("a", 1), "b" to state("b", 4))
        // Any AssetPackManager method not overridden here throws from the proxy, so a wrapper call
        // outside these three fails the test.
        val manager = object : AssetPackManager by (java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(AssetPackManager::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as AssetPackManager) {
            override fun registerListener(l: AssetPackStateUpdateListener) { listener = l }
            override fun unregisterListener(l: AssetPackStateUpdateListener) { if (listener === l) listener = null }
            // Answers any list of names with the same initial map for a and b.
            override fun getPackStates(names: List<String>) = Tasks.a(AssetPackStates.a(20, initial))
        }
        val states = mutableListOf<AssetPackState>()
        val job = launch(Dispatchers.Unconfined) {
            callbackFlow<Any?> { AssetPackRequest(manager, listOf("a", "b"))(this) }.collect { states.add(it as AssetPackState) }
        }
        // A live update for a arrives before the initial states are delivered, so the flow must
        // emit it and skip a's older initial state while still emitting b's.
        listener!!.onStateUpdate(state("a", 2))
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()

        // a appears once with its live status 2, then b with its initial 4.
        assertEquals(listOf("a" to 2, "b" to 4), states.map { it.name() to it.status() })
        // Cancelling made the flow unregister the very listener it registered.
        assertEquals(null, listener)
    }

    @Test
    fun statusDispatcherRoutesEachStatus() {
        val calls = mutableListOf<String>()
        fun record(name: String): (Any?) -> Unit = { calls.add(name) }
        // One callback per status, followed by the terminal and non-terminal callbacks, which run
        // after the status-specific one.
        val dispatcher = SplitInstallStatusDispatcher(
            record("unknownOrFailed"), record("pending"), record("canceled"), record("downloading"),
            record("downloaded"), record("installing"), record("installed"), record("requiresConfirmation"),
            record("canceling"), record("terminal"), record("nonTerminal"),
        )
        // DOWNLOADING (2) then INSTALLED (5): each update fires its status callback and then
        // terminal or nonTerminal.
        dispatcher.onStateUpdate(SplitInstallSessionState.create(1, 2, 0, 5, 10, listOf("extras"), emptyList()))
        dispatcher.onStateUpdate(SplitInstallSessionState.create(1, 5, 0, 10, 10, listOf("extras"), emptyList()))
        // As the Play service hands states over; create() refuses REQUIRES_USER_CONFIRMATION without its intent.
        for (status in 7..9) {
            // 7 is CANCELED and counts as terminal; 8, REQUIRES_USER_CONFIRMATION, and 9,
            // CANCELING, count as non-terminal.
            dispatcher.onStateUpdate(SplitInstallSessionState.d(Bundle().apply { putInt("session_id", 1); putInt("status", status) }))
        }
        assertEquals(listOf("downloading", "nonTerminal", "installed", "terminal", "canceled", "terminal",
            "requiresConfirmation", "nonTerminal", "canceling", "nonTerminal"), calls)
    }
}
