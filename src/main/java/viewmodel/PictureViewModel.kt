/*
 * Favourite state is loaded or flipped through the repository on the IO dispatcher and posted to
 * isFavorite. The share and download results are the services' own LiveData, passed through
 * unchanged.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.FactoryService
import app.coroutine.UriStatus
import app.database.Picture
import app.imagesave.BitmapSaver
import app.imagesave.DownloadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PrimaryRepository

/** The picture screen's model: its pictures, the favourite state, and the share and download results. */
class PictureViewModel(
    val repository: PrimaryRepository,
    val factoryService: FactoryService,
    val bitmapSaver: BitmapSaver
) : ViewModel() {
    val pictures = MutableLiveData<List<Picture>>()
    val isFavorite = MutableLiveData<Boolean>()
    /**
     * The getter returns the service's LiveData itself, so observers follow factoryService.status
     * directly.
     */
    val shareStatus: LiveData<UriStatus> get() = factoryService.status
    val downloadStatus: LiveData<DownloadResult> get() = bitmapSaver.status

    fun refreshFavorite(pictureId: String) {
        // postValue is used because the coroutine runs off the main thread. Launching in
        // viewModelScope cancels the work when the model is cleared.
        viewModelScope.launch(Dispatchers.IO) { isFavorite.postValue(repository.checkFavorite(pictureId)) }
    }

    fun toggleFavorite(pictureId: String) {
        // Posts the state that toggleFavorite returns, which is the state after its write.
        viewModelScope.launch(Dispatchers.IO) { isFavorite.postValue(repository.toggleFavorite(pictureId)) }
    }
}
