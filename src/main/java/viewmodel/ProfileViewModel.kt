/*
 * Holds one MutableLiveData of LoadState, empty until a value is set.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.LoadState

/** The recommended tab's model: the state of its native ad. */
class ProfileViewModel : ViewModel() {
    val state = MutableLiveData<LoadState>()
}
