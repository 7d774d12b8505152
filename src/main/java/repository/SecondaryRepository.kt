package repository

import androidx.lifecycle.MutableLiveData

/** State shared by the screens: whether the categories have arrived. */
class SecondaryRepository {
    val dataLoaded = MutableLiveData<Boolean>()
}
