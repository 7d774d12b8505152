/*
 * Drives the picture screen under Robolectric through its download, share and favourite menu
 * actions and checks what each leaves behind: a media-store row or a saved file with a scanner
 * broadcast, a chooser carrying a provider URI, error statuses, or a toggled database row and
 * icon. Each test starts with a fresh ad server, points Ads at it and syncs the repository, so the
 * database holds the pictures that open() looks up by id. Every action shows an interstitial
 * first, so a test closes it before it waits for the outcome. Waiting means idling the main looper
 * until a condition holds or 15 seconds pass.
 */
package com.fenranex.birthdaypicturequotes.ui.picture

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import app.coroutine.StoreStatus
import app.database.Picture
import app.imagesave.Status
import com.appbrain.AppBrainActivity
import com.fenranex.ads.sdk.Ads
import com.fenranex.birthdaypicturequotes.R
import com.fenranex.birthdaypicturequotes.base.GraphqlStandIn
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.fenranex.birthdaypicturequotes.base.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.PrimaryRepository
import standin.adserver.AdServer
import java.io.File

/** The picture screen's menu: download to the gallery, share through the FileProvider, favourite. */
@RunWith(AppTestRunner::class)
class PictureActionsTest {

    /**
     * Created in start() and closed in stop(), so each test gets its own server and URL for Ads.
     */
    private lateinit var ads: AdServer
    /**
     * Read from the shared instance on every access rather than kept, and the cast requires that
     * instance to be an AppDatabase.
     */
    private val database get() = AppDatabase.sharedInstance.value as AppDatabase

    @Before
    fun start() {
        // No house ad fills, so the interstitial that an action shows first is the last network's.
        ads = AdServer("""{"banner":[],"interstitial":[],"native":[]}""")
        // Ads must know this server before any screen is built, because the screen's interstitial
        // loads through it.
        Ads.init(RuntimeEnvironment.getApplication(), Ads.Builder().server(ads.url()).build())
        // Blocks until the sync is done, because open() and the favourite checks read the rows it
        // writes.
        runBlocking { PrimaryRepository().sync() }
    }

    @After
    fun stop() = ads.close()

    /**
     * Polls done every 10 ms and idles the main looper each time so that posted work and LiveData
     * updates run. After 15 seconds it returns without failing, which leaves the failure to the
     * assertion that follows.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle runs whatever the last successful poll's work posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the picture screen once its interstitial has run through the ad networks to the last one, which shows. */
    private fun open(vararg ids: String): PictureActivity {
        // Each id must already be in the database: a missing one gives null and the cast throws.
        // The list is an ArrayList because putParcelableArrayListExtra takes one.
        val pictures = ArrayList(ids.map { runBlocking { database.trackDao().findById(it) } as Picture })
        // The last id is the picture shown first; for example open("pic-5", "pic-6") starts on
        // pic-6.
        val intent = Intent(RuntimeEnvironment.getApplication(), PictureActivity::class.java)
            .putParcelableArrayListExtra("pictures", pictures)
            .putExtra("pictureId", ids.last())
        // setup() takes the activity through create, start, resume and visible, so the options
        // menu exists before clickMenuItem is called.
        val screen = Robolectric.buildActivity(PictureActivity::class.java, intent).setup().get()
        // Once the mediation ad is set, a menu action has an interstitial to show before it runs.
        await { screen.interstitialController().mediationAd != null }
        return screen
    }

    /** The user closes the interstitial that a menu action shows first, if the last network had one to show. */
    private fun closeTheInterstitial(screen: PictureActivity) {
        // Runs the click's pending work so that an ad activity, if the action starts one, is
        // recorded before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Peeked, not taken, so that an activity which is not the ad, such as a share chooser,
        // stays queued for the test.
        val shown = shadowOf(screen).peekNextStartedActivity()
        if (shown?.component?.className == AppBrainActivity::class.java.name) {
            // Building from the taken intent consumes it. The ad is then finished and torn down,
            // as when the user closes it.
            val ad = Robolectric.buildActivity(AppBrainActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
            ad.get().finish()
            ad.pause().stop().destroy()
        }
        // Any dialog that is still showing is dismissed too, so nothing covers the action's
        // result.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A picture whose image the server doesn't have. */
    private fun unfetchable(): String {
        val now = DateTime.now()
        // The KDoc above says the server has no image at this path, so fetching it fails.
        val url = GraphqlStandIn.server().baseUrl() + "/images/gone.png"
        // The same URL goes into both URL fields of the row, so the picture has no image that can
        // be fetched.
        runBlocking { database.trackDao().insertAll(listOf(Picture("gone", "cat-1", url, 10, 10, url, 3, 3, 0, now, now))) }
        return "gone"
    }

    @Test
    fun downloadSavesThePictureToTheGallery() {
        val screen = open("pic-1", "pic-2")
        shadowOf(screen).clickMenuItem(R.id.action_download)
        closeTheInterstitial(screen)
        await { screen.pictureViewModel().downloadStatus.value?.status == Status.SUCCESS }
        assertEquals(screen.getString(R.string.successfully_downloaded), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding.content.progressBar.visibility)
        // The last insert is the row the download created, and its ContentValues hold the relative
        // path and the width.
        val row = shadowOf(screen.contentResolver).insertStatements.last()
        assertEquals("Pictures/Birthday Picture Quotes/", row.contentValues.getAsString("relative_path"))
        assertEquals(108, row.contentValues.getAsInteger("width"))
        // The row is published afterwards by an update.
        val published = shadowOf(screen.contentResolver).updateStatements.last()
        // Putting the inserted row's path into the update's URI drops the path from the
        // comparison, so the scheme, authority and query must match.
        assertEquals(row.uri, published.uri.buildUpon().path(row.uri.path).build())
        // With is_pending at 0 the item is no longer pending in MediaStore, so the gallery can
        // list it.
        assertEquals(0, published.contentValues.getAsInteger("is_pending"))
    }

    @Test
    fun downloadBeforeApi29SavesAFileForTheGallery() {
        val screen = open("pic-3")
        // The screen was already built at the runner's SDK; only the download runs as if on API
        // 28.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            shadowOf(screen).clickMenuItem(R.id.action_download)
            closeTheInterstitial(screen)
            await { screen.pictureViewModel().downloadStatus.value?.status == Status.SUCCESS }
        } finally {
            // The finally block puts 35 back even if the wait throws, so later tests don't run at
            // 28.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // single() requires the folder to hold exactly one file, the one this download saved.
        val saved = File(Environment.getExternalStorageDirectory(), "Birthday Picture Quotes").listFiles()!!.single()
        assertEquals(108, BitmapFactory.decodeFile(saved.path).width)
        // Before API 29 the gallery learns of the file only through this scan broadcast.
        val scan = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.action)
        assertEquals(Uri.fromFile(saved), scan.data)
    }

    @Test
    fun shareSendsTheFileThroughTheProvider() {
        val screen = open("pic-4")
        shadowOf(screen).clickMenuItem(R.id.action_share)
        closeTheInterstitial(screen)
        // No status is awaited here: the chooser starts only after the image is ready, so the wait
        // is for the started activity.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.fenranex.birthdaypicturequotes.provider", uri.authority)
        // Opening the URI through the content resolver shows that the provider serves an image
        // that can be decoded.
        val image = screen.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        assertNotNull(image)
        assertEquals(View.GONE, screen.binding.content.progressBar.visibility)
    }

    @Test
    fun downloadAndShareFailWhenTheImageCannotBeFetched() {
        // The picture shown is the one whose image can't be fetched, so both actions run against
        // the failing URL.
        val screen = open(unfetchable())
        shadowOf(screen).clickMenuItem(R.id.action_download)
        closeTheInterstitial(screen)
        await { screen.pictureViewModel().downloadStatus.value?.status == Status.ERROR }
        shadowOf(screen).clickMenuItem(R.id.action_share)
        closeTheInterstitial(screen)
        await { screen.pictureViewModel().shareStatus.value?.status == StoreStatus.ERROR }
        assertEquals(StoreStatus.ERROR, screen.pictureViewModel().shareStatus.value?.status)
        // closeTheInterstitial already took any ad activity, so null here means the failed share
        // started no chooser.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun favouriteTogglesTheRowAndTheIconWhichFollowsThePage() {
        // pic-6, the last id, is the page shown first.
        val screen = open("pic-5", "pic-6")
        // The first favourite answer must arrive before clicking, so the toggles start from not
        // favourite.
        await { screen.pictureViewModel().isFavorite.value == false }
        // The first click marks pic-6 as a favourite and the second unmarks it, and each time the
        // database row and the menu icon are checked.
        for (expected in listOf(true, false)) {
            shadowOf(screen).clickMenuItem(R.id.action_favorite)
            await { screen.isFavorite == expected }
            assertEquals(expected, runBlocking { database.categoryDao().checkFavorite("pic-6") })
            assertEquals(if (expected) R.drawable.ic_favorite else R.drawable.ic_favorite_border, favouriteIcon(screen))
            if (expected) {
                // While pic-6 is a favourite, moving to pic-5 must clear the flag and moving back
                // must set it again, so the flag follows the page shown.
                screen.binding.content.viewPager.currentItem = 0
                await { !screen.isFavorite }
                assertEquals("pic-5", screen.currentPictureId)
                screen.binding.content.viewPager.currentItem = 1
                await { screen.isFavorite }
            }
        }
    }

    /**
     * Builds a fresh menu through the screen's own onCreateOptionsMenu, so the result is the
     * drawable the favourite item gets when the menu is built now.
     */
    private fun favouriteIcon(screen: PictureActivity): Int {
        val menu = RoboMenu(screen).also { screen.onCreateOptionsMenu(it) }
        return shadowOf(menu.findItem(R.id.action_favorite).icon).createdFromResId
    }
}
