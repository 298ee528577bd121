/*
 * Wraps a plain action as a suspend block with a CoroutineScope receiver; the scope is never read.
 */
package com.gartatra.ringtones.module.adapter

import kotlinx.coroutines.CoroutineScope

class UnitActionSuspendLambda( private val action: () -> Unit) : suspend CoroutineScope.() ->
Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
    }
}
