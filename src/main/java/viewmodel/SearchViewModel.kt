package viewmodel

import androidx.lifecycle.ViewModel

/** Registered in the Koin module; no screen holds state in it. */
class SearchViewModel : ViewModel()
