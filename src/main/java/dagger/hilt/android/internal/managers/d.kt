package dagger.hilt.android.internal.managers

/** Marker: the AppComponent is the parent that activity components would be built from. */
interface d
