/*
 * Lists the download folder's mp3 files on the IO dispatcher, sorts them and publishes the list to
 * the view model.
 */
package com.gartatra.ringtones.module.mine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RingtoneLoader constructor(
  private val model: DownloadViewModel
) {
  internal suspend fun load() {
    val result = withContext(Dispatchers.IO) {
      val downloadPath = model.downloadPath
      val files = downloadPath.listFiles(Mp3FileFilter())
      if (files != null) {
        files.sortWith(FileOrderComparator(0))
      }
      files?.asList()
    }
    // This runs after withContext returns, back on the caller's dispatcher; a null listing
    // publishes null.
    model.list.value = result
  }
}
