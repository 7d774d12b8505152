/*
 * Exercises AppDatabase.sharedInstance through its DAOs and PrimaryRepository. It covers
 * categories sorted by name and found by id, pictures found by category and by id, rows replaced
 * by a second insert with the same id, and favorites toggled on and off. Every test starts from
 * empty tables. Expected rows are built by the same helpers that inserted them, so equality
 * compares every field.
 */
package com.fenranex.birthdaypicturequotes.db

import app.database.Category
import app.database.CoverPicture
import app.database.Picture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.fenranex.birthdaypicturequotes.base.AppTestRunner
import repository.PrimaryRepository

/** The app's database (AppDatabase.sharedInstance) through its DAOs, as the repository, tabs and worker call them. */
@RunWith(AppTestRunner::class)
class AppDatabaseTest {
    /**
     * One fixed UTC instant for every row, so rows built twice compare equal.
     */
    private val date = DateTime(2021, 6, 1, 10, 0, DateTimeZone.UTC)
    /**
     * A getter, so each use reads sharedInstance afresh instead of keeping the value seen at
     * construction.
     */
    private val database get() = AppDatabase.sharedInstance.value as AppDatabase
    private val repository = PrimaryRepository()

    private fun category(id: String, name: String) =
        Category(id, name, CoverPicture("https://img/$id.png", 10, 20, "https://img/$id-t.png", 1, 2), date, date)

    /**
     * downloads defaults to 0; syncedRowsReplaceAndTablesClear passes it to tell two versions of
     * one picture apart.
     */
    private fun picture(id: String, categoryId: String, downloads: Int = 0) =
        Picture(id, categoryId, "https://img/$id.png", 1080, 1350, "https://img/$id-t.png", 108, 135, downloads, date, date.plusDays(1))

    @Before
    fun clear() {
        // Cleared on the IO dispatcher, since Room refuses this call on the main thread, which is
        // the test thread here.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
    }

    @Test
    fun categoriesListedByNameAndFoundById() = runBlocking {
        database.pictureDao().insertAll(listOf(category("c1", "Funny"), category("c2", "For Mom")))
        // Funny was inserted first, yet For Mom is listed first because o sorts before u, which
        // shows the list is ordered by name.
        assertEquals(listOf("For Mom", "Funny"), repository.categories.await()!!.map { it.name })
        assertEquals(category("c1", "Funny"), repository.category("c1").await())
        // An unknown id yields null rather than an error.
        assertNull(repository.category("none").await())
    }

    @Test
    fun picturesOfCategoryByIdAndAll() = runBlocking {
        database.trackDao().insertAll(listOf(picture("p1", "c1"), picture("p2", "c1"), picture("p3", "c2")))
        // Compared as a set, since the order of a category's pictures is not checked.
        assertEquals(setOf("p1", "p2"), repository.pictures("c1").await()!!.map { it.id }.toSet())
        assertEquals(picture("p3", "c2"), repository.picture("p3").await())
        assertEquals(picture("p2", "c1"), repository.findPicture("p2"))
        // The daily notification picks from all pictures.
        assertEquals(3, (database.trackDao().getAll() as List<*>).size)
    }

    @Test
    fun syncedRowsReplaceAndTablesClear() = runBlocking {
        database.pictureDao().insertAll(listOf(category("c1", "Old")))
        database.trackDao().insertAll(listOf(picture("p1", "c1", 1)))
        // Inserting id c1 again replaces the row: only New is listed afterwards, and p1's count
        // reads 5, not 1.
        database.pictureDao().insertAll(listOf(category("c1", "New")))
        database.trackDao().insertAll(listOf(picture("p1", "c1", 5)))
        assertEquals(listOf("New"), repository.categories.await()!!.map { it.name })
        assertEquals(5, repository.findPicture("p1")!!.downloadsCount)

        repository.toggleFavorite("p1")
        // clearAllTables empties the favorites as well, so the favorite toggled above is gone.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        assertTrue(repository.categories.await()!!.isEmpty())
        assertNull(repository.findPicture("p1"))
        assertFalse(repository.checkFavorite("p1"))
    }

    @Test
    fun favoritesAddCheckListAndRemove() = runBlocking {
        database.trackDao().insertAll(listOf(picture("p1", "c1"), picture("p2", "c1")))
        // toggleFavorite returns true when it adds the favorite and false when it removes it, as
        // the second toggle below shows.
        assertTrue(repository.toggleFavorite("p2"))
        assertTrue(repository.checkFavorite("p2"))
        assertEquals(true, repository.isFavorite("p2").await())
        assertEquals(false, repository.isFavorite("p1").await())
        val favorites = repository.favorites.await()!!
        // Each favorite entry pairs the picture row with its favorite row, whose pictureId names
        // that picture.
        assertEquals(listOf(picture("p2", "c1")), favorites.map { it.picture })
        assertEquals("p2", favorites[0].favorite.pictureId)

        assertFalse(repository.toggleFavorite("p2"))
        assertFalse(repository.checkFavorite("p2"))
        assertTrue(repository.favorites.await()!!.isEmpty())
    }
}
