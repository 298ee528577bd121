/*
 * Loads the 1-based 24-item page holding model.position and publishes its entry; position 50 reads
 * page 3, index 2.
 */
package com.gartatra.ringtones.module.video

class LoadVideoDetailPageCoroutine(private val model: VideoDetailItemViewModel) {
    suspend operator fun invoke() {
        //一页24个
        val page = model.position / 24 + 1
        val resultData = model.apiService.getVideoPage(model.format, page, 24)
        model.currentItem.value = resultData.data[model.position % 24]
    }
}
