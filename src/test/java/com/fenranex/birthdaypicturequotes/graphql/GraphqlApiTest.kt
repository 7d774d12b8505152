/*
 * Exercises the app's GraphQL layer end to end: Converters and ApiClient send real queries and
 * mutations to the server from GraphqlStandIn, and the tests read back the installations and
 * feedback it recorded. DevicePrefs and AppDatabase are the shared singletons that the app start
 * fills. Tests that depend on the start's background work poll with waitFor, which idles the main
 * looper so posted callbacks can run. Cutoff tests pass epoch to get every record and a later
 * DateTime to get only newer ones. The process-wide locale and zone are restored after the test
 * that changes them.
 */
package com.fenranex.birthdaypicturequotes.graphql

import android.os.Looper
import api.graphql.CreateFeedbackData
import api.graphql.CreateFeedbackMutation
import api.graphql.SessionMutation
import app.categories.CategoriesFragment
import app.categories.CategoryAdapter
import app.database.Category
import app.graphql.AppFieldsFragment
import app.graphql.DefaultLanguage
import app.graphql.DefaultLanguageFragments
import app.graphql.Language
import app.graphql.LanguageFieldsFragment
import app.graphql.LanguageFragments
import app.prefs.DevicePrefs
import app.prefs.RecordSyncJob
import com.apollographql.apollo.coroutines.toDeferred
import com.fenranex.birthdaypicturequotes.base.GraphqlStandIn
import com.fenranex.birthdaypicturequotes.base.firebase.MessagingService
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import com.fenranex.birthdaypicturequotes.db.await
import com.fenranex.birthdaypicturequotes.graphql.exceptions.GraphqlException
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.App
import network.ApiClient
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.fenranex.birthdaypicturequotes.base.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.PrimaryRepository
import transform.Converters
import java.util.Locale
import java.util.TimeZone

/** The five GraphQL operations through the app's own client (ApiClient) against the loopback stand-in server. */
@RunWith(AppTestRunner::class)
class GraphqlApiTest {
    /**
     * The Unix epoch in UTC, passed as newerThan to ask for every record, since all of them were
     * updated after it.
     */
    private val epoch = DateTime(0L, DateTimeZone.UTC)

    /**
     * Polls done for up to 10 s, idling the main looper between checks so work posted to the main
     * thread can run; the final assertTrue turns a timeout into a failure instead of a silent
     * pass.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun appByAndroidId() = runBlocking {
        val app = Converters().fetchApp()
        assertEquals("app-1", app.id)
        assertEquals("en", app.defaultLanguage.code)
        // Pairs compare code and name together, and the list comparison also fixes the order the
        // server returns them in.
        assertEquals(listOf("en" to "English", "es" to "Español"), app.languages.map { it.code to it.name })
    }

    @Test
    fun categoriesOfTheLanguageNewerThan() = runBlocking {
        val converters = Converters()
        val app = converters.fetchApp()
        val all = converters.fetchCategories(app, epoch)
        assertEquals(listOf("cat-1", "cat-2", "cat-3"), all.map { it.id })
        assertEquals("For Mom", all[0].name)
        assertEquals(1080, all[0].coverPicture.originalWidth)
        // Compared as millis because Joda's DateTime.equals also compares the zone, so the same
        // instant parsed into another zone would not be equal.
        assertEquals(DateTime(2021, 7, 15, 8, 30, DateTimeZone.UTC).millis, all[1].updatedAt.millis)
        // newerThan is sent with its key: only the category updated after it comes back.
        val newer = converters.fetchCategories(app, DateTime(2021, 7, 1, 0, 0, DateTimeZone.UTC))
        assertEquals(listOf("cat-2"), newer.map { it.id })
    }

    @Test
    fun categoriesInTheDefaultLanguageWhenTheDeviceLanguageIsNotOffered() = runBlocking {
        // The App is built by hand with Spanish as both its default and its only language, so the
        // device's language is not offered and the default one is used.
        val spanish = LanguageFieldsFragment("Language", "es", "Español")
        val app = App(AppFieldsFragment("App", "app-1", DefaultLanguage("Language", DefaultLanguageFragments(spanish)),
                arrayListOf(Language("Language", LanguageFragments(spanish)))))
        // Only two names come back here, against three categories in the English call above.
        assertEquals(listOf("Para Mamá", "Para un Amigo"), Converters().fetchCategories(app, epoch).map { it.name })
    }

    @Test
    fun picturesOfCategoryNewerThan() = runBlocking {
        val converters = Converters()
        // Same cutoff rule as the categories: epoch returns all three pictures of cat-1, and the
        // later DateTime returns only pic-3.
        val all = converters.fetchPictures("cat-1", epoch)
        assertEquals(listOf("pic-1", "pic-2", "pic-3"), all.map { it.id })
        assertEquals("cat-1", all[0].categoryId)
        assertEquals(12, all[0].downloadsCount)
        val newer = converters.fetchPictures("cat-1", DateTime(2021, 6, 10, 0, 0, DateTimeZone.UTC))
        assertEquals(listOf("pic-3"), newer.map { it.id })
    }

    @Test
    fun installationSavedAtStartAndOnNewToken() {
        // The app's start sent the installation; its answer lands in the device preferences.
        val prefs = DevicePrefs.scope.value as DevicePrefs
        // The start sends the installation in the background, so the test waits for the synced
        // flag before reading what was stored.
        waitFor { prefs.sharedPreferences.getBoolean("synced", false) }
        // The stored id is the key of the server's installations map, while installationId is the
        // value the device sent.
        val id = prefs.get("id")!!
        val saved = GraphqlStandIn.server().installations()[id]!!
        assertEquals(prefs.installationId, saved.get("installationId").asString)
        assertEquals(RuntimeEnvironment.getApplication().packageName, saved.get("appIdentifier").asString)
        // createdAt is compared as the server's string, so the prefs keep the answer's timestamp
        // text unchanged.
        assertEquals(saved.get("createdAt").asString, prefs.get("createdAt"))

        // Building the service through Robolectric gives it a context; the new token must update
        // the same record, so the lookup by id below stays valid.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-2")
        // deviceToken may still be JSON null, and Gson's asString throws on JsonNull, so
        // isJsonNull is checked first.
        waitFor { GraphqlStandIn.server().installations()[id]!!.get("deviceToken").let { !it.isJsonNull && it.asString == "token-2" } }
        waitFor { prefs.sharedPreferences.getBoolean("synced", false) }
        assertEquals(id, prefs.get("id"))
        // Matching updatedAt shows the answer to the token update was written back to the prefs.
        assertEquals(GraphqlStandIn.server().installations()[id]!!.get("updatedAt").asString, prefs.get("updatedAt"))
        // Once synced, a later run sends nothing.
        val updatedAt = prefs.get("updatedAt")
        // The short pause keeps a fresh save from carrying the same updatedAt by chance, so an
        // unchanged value shows nothing was sent.
        Thread.sleep(5)
        runBlocking { RecordSyncJob.run(prefs) }
        assertEquals(updatedAt, GraphqlStandIn.server().installations()[id]!!.get("updatedAt").asString)
    }

    @Test
    fun installationLocaleAndTimeZoneRules() = runBlocking {
        val prefs = DevicePrefs.scope.value as DevicePrefs
        waitFor { prefs.sharedPreferences.getBoolean("synced", false) }
        // Default locale and zone are process-wide, so they are saved here and restored in finally
        // for the other tests.
        val locale = Locale.getDefault()
        val zone = TimeZone.getDefault()
        try {
            // A legacy language code is sent in its current form; a region zone id is sent.
            prefs.edit().remove("localeIdentifier").commit()
            // iw is the legacy code for Hebrew, so the identifier must arrive as he-IL.
            Locale.setDefault(Locale("iw", "IL"))
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
            val id = Converters().registerDevice(prefs).id
            assertEquals("he-IL", GraphqlStandIn.server().installations()[id]!!.get("localeIdentifier").asString)
            // An offset zone id keeps the one stored before.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
            Converters().registerDevice(prefs)
            assertEquals("Europe/Paris", GraphqlStandIn.server().installations()[id]!!.get("timeZone").asString)
        } finally {
            Locale.setDefault(locale)
            TimeZone.setDefault(zone)
            // Cleared again so the Hebrew identifier set here does not stay in the prefs for later
            // tests.
            prefs.edit().remove("localeIdentifier").commit()
        }
    }

    @Test
    fun feedbackCreated() = runBlocking {
        val prefs = DevicePrefs.scope.value as DevicePrefs
        // Sent straight through ApiClient rather than Converters, so this covers the generated
        // mutation and its response type.
        val mutation = CreateFeedbackMutation(prefs.installationId, prefs.localeIdentifier, "Lovely pictures")
        val response = ApiClient.instance().mutate(mutation).toDeferred().await()
        assertTrue((response.data as CreateFeedbackData).createFeedback)
        // last() takes the newest entry the server received.
        val received = GraphqlStandIn.server().feedback().last()
        assertEquals("Lovely pictures", received.get("body").asString)
        assertEquals(prefs.installationId, received.get("installationId").asString)
    }

    @Test
    fun sessionForTheAppsClientOnly() = runBlocking {
        // Only the version string is passed; fetchSessionToken supplies the app's client
        // credentials itself.
        assertEquals("session-1", Converters().fetchSessionToken("1.0"))
        // Credentials the server doesn't know come back as its error.
        val response = ApiClient.instance().mutate(SessionMutation("birthday-app", "wrong", "1.0")).toDeferred().await()
        val error = assertThrows(GraphqlException::class.java) { kotlin.jvm.internal.l_2.I(response) }
        // The exception carries the server's error text unchanged.
        assertEquals("Unknown client", error.message)
    }

    @Test
    fun categoriesTabSyncsIntoTheDatabase() {
        val database = AppDatabase.sharedInstance.value as AppDatabase
        // Run on Dispatchers.IO because Room refuses database access on the main thread, which is
        // the test thread under Robolectric.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        // setup() takes the activity through to resumed, which creates the Categories tab and
        // starts its sync.
        val home = Robolectric.buildActivity(HomeTabsActivity::class.java).setup().get()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<CategoriesFragment>().single()
        val repository = PrimaryRepository()
        // runBlocking turns the suspend lookup into a condition waitFor can poll; pic-6 being
        // stored is taken as the sign that the sync has written pictures.
        waitFor { runBlocking { repository.findPicture("pic-6") } != null }
        // The Categories tab lists what the sync stored, by name.
        waitFor { (tab.adapter.value as CategoryAdapter).items.size == 3 }
        assertEquals(listOf("For Mom", "For a Friend", "Funny"), (tab.adapter.value as CategoryAdapter).items.map { (it as Category).name })
        // pictures gives a LiveData read through await; the ids are sorted because the stored
        // order is not what is being checked.
        assertEquals(listOf("pic-4", "pic-5"), repository.pictures("cat-2").await()!!.map { it.id }.sorted())
    }
}
