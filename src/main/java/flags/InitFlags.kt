package flags

/** Whether the once-per-process module init has run (Hilt_App.initSdks). */
object InitFlags {
    @Volatile
    var initialized = false
}
