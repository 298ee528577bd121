package app.di

import androidx.lifecycle.SavedStateHandle

/** Holds the SavedStateHandle of the view model that ViewModelFactory builds. */
class SaveRingtoneCoroutine(val savedStateHandle: SavedStateHandle)
