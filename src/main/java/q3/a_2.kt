package q3

/** The AppComponent's app injector (di.ApplicationInjector). */
typealias a_2 = di.ApplicationInjector
