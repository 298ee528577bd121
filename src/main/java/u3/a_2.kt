package u3

/** Marker: the AppComponent is the singleton (application-wide) component. */
interface a_2
