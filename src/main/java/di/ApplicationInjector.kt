package di

/** The component that injects the App (Hilt_App casts its component to it); App has no injected fields. */
interface ApplicationInjector
