package network

/** Entry point of the AppComponent: callers fetch it with EntryPoints.get and cast it to AppComponent. */
interface NetworkModuleHolder
