package modules

/** Marker: the AppComponent is the parent that activity components would be built from. */
interface ActivityComponentParent
