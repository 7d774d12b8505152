/*
 * A thin pass-through. Each method forwards the same id to PrimaryRepository, and favorites is a
 * getter, so every read asks the repository again; the model holds no LiveData of its own.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.database.Category
import app.database.Picture
import app.database.PictureAndFavorite
import repository.PrimaryRepository

/** Reads single rows and lists for the category, picture and favourites screens. */
class DetailViewModel(val repository: PrimaryRepository) : ViewModel() {
    fun category(id: String): LiveData<Category?> = repository.category(id)
    fun pictures(categoryId: String): LiveData<List<Picture>> = repository.pictures(categoryId)
    fun picture(id: String): LiveData<Picture?> = repository.picture(id)
    val favorites: LiveData<List<PictureAndFavorite>> get() = repository.favorites
}
