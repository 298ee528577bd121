package com.gartatra.ringtones.module.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Last step: the permission is held, so the sample stops playing and the call show is applied
 * (CallShowPathSaver stores it).
 */
class ApplyCallShowFlow(val activity: VideoSampleCallInActivity) : suspend (Unit) -> Flow<Unit> {
    override suspend fun invoke(p1: Unit): Flow<Unit> = flow {
        activity.binding.playerView.player?.pause()
        emit(Unit)
    }
}
