package logging

/** Marker: the AppComponent builds the app's lower components (none are generated here). */
interface ComponentBuilder
