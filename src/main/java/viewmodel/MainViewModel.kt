package viewmodel

import androidx.lifecycle.ViewModel
import repository.PrimaryRepository

/** Registered in the Koin module (defaultModule); nothing obtains it. */
class MainViewModel(repository: PrimaryRepository) : ViewModel()
