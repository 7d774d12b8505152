/*
 * Starting the sync in init means it runs once per model instance, on the IO dispatcher.
 * viewModelScope cancels it when the model is cleared, and any exception is caught, so none
 * reaches whoever created the model.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PrimaryRepository

/** The categories tab's model: made when the tab opens, it syncs the data from the API. */
class CategoriesRepositoryHolder(val repository: PrimaryRepository) : ViewModel() {
    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.sync()
            } catch (e: Exception) {
                // Offline: the tab shows what the database holds.
            }
        }
    }
}
