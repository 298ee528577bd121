package com.gartatra.ringtones.util

/**
 * A permission the user refused; [message] is the toast that tells them what no longer works.
 */
class RefusedPermissionError(message: String) : Exception(message)
