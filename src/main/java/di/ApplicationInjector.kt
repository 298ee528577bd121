package di

/** The component that injects the App; App has no injected fields. */
interface ApplicationInjector
