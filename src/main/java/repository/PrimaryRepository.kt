/*
 * Wraps the Room database for the view models. Read methods return LiveData or suspend lookups
 * straight from DAOs, and toggleFavorite flips one favourites row. sync pulls categories, then
 * each category's pictures, from Converters into the tables. No state is kept here; every call
 * reaches the shared database afresh.
 */
package repository

import androidx.lifecycle.LiveData
import app.database.Category
import app.database.Favorite
import app.database.Picture
import app.database.PictureAndFavorite
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import org.joda.time.DateTime
import transform.Converters

/**
 * The app's data: categories and pictures synced from the API into the database, favourites
 * kept only in the database.
 */
class PrimaryRepository {

    /**
     * Read on every access, so the repository never keeps its own reference to the database.
     */
    private val database: AppDatabase
        get() = AppDatabase.sharedInstance.value as AppDatabase

    /**
     * The DAO names do not match their tables: pictureDao serves categories, trackDao serves
     * pictures and categoryDao serves favourites.
     */
    val categories: LiveData<List<Category>>
        get() = database.pictureDao().getAll() as LiveData<List<Category>>

    val favorites: LiveData<List<PictureAndFavorite>>
        get() = database.favoriteDao().getAll() as LiveData<List<PictureAndFavorite>>

    fun category(id: String): LiveData<Category?> = database.pictureDao().getById(id) as LiveData<Category?>

    fun pictures(categoryId: String): LiveData<List<Picture>> =
        database.trackDao().getByCategory(categoryId) as LiveData<List<Picture>>

    fun picture(id: String): LiveData<Picture?> = database.trackDao().getById(id) as LiveData<Picture?>

    fun isFavorite(pictureId: String): LiveData<Boolean> =
        database.categoryDao().isFavorite(pictureId) as LiveData<Boolean>

    suspend fun findPicture(id: String): Picture? = database.trackDao().findById(id) as Picture?

    suspend fun checkFavorite(pictureId: String): Boolean = database.categoryDao().checkFavorite(pictureId) as Boolean

    /** Adds the picture to the favourites, or removes it if it is one; returns the new state. */
    suspend fun toggleFavorite(pictureId: String): Boolean {
        val dao = database.categoryDao()
        val favorite = dao.checkFavorite(pictureId) as Boolean
        if (favorite) {
            dao.delete(pictureId)
        } else {
            dao.insert(Favorite(pictureId, DateTime.now()))
        }
        // Returns the opposite of the state read before the write; for example, a picture that was
        // a favourite is deleted and false comes back.
        return !favorite
    }

    /** Fetches the app's categories and each category's pictures and stores them. */
    suspend fun sync() {
        val converters = Converters()
        // The zero instant of the epoch is passed as since to every fetch below.
        val since = DateTime(0L)
        val categories = converters.fetchCategories(converters.fetchApp(), since)
        // Categories are stored before any of their pictures are fetched. An exception from a
        // later fetch propagates and leaves the rows already inserted in place.
        database.pictureDao().insertAll(categories)
        for (category in categories) {
            val pictures = converters.fetchPictures(category.id, since)
            database.trackDao().insertAll(pictures)
        }
    }
}
