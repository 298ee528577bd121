/*
 * Wraps a Kotlin function as a LiveData Observer and hands each emitted value to that function.
 */
package com.gartatra.ringtones.module.mine

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver constructor(
  private val function: Function1<Any?, Unit>
): Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    // Two wrappers around the same function are equal and hash alike, so a lookup by equality
    // finds either one.
    return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
