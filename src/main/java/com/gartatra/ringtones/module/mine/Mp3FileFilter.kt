/*
 * Accepts names ending in "mp3", case-sensitively, so "a.MP3" is rejected.
 */
package com.gartatra.ringtones.module.mine

import java.io.File
import java.io.FilenameFilter

internal class Mp3FileFilter: FilenameFilter {
  override fun accept(dir: File?, name: String): Boolean {
    return name.endsWith("mp3")
  }
}
