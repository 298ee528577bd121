package modules

/** Parent handle the AppComponent is built with; the activity-retained components keep no state of their own here. */
class ActivityRetainedParent
