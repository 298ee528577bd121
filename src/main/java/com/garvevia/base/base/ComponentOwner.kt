package com.garvevia.base.base

/** The application that starts the outside SDKs when the splash screen asks. */
interface ComponentOwner {
    fun initSdks()
}
