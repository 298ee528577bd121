package com.gartatra.ringtones.module.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The action to run after an ad (kind 1, from MultiModeAction): it waits until owner is resumed
 * again (the ad screen has closed) and is dropped if owner is destroyed first.
 */
class LifecycleOwnerAction(
    val owner: LifecycleOwner,
    val block: () -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        owner.lifecycleScope.launchWhenResumed { block() }
    }
}
