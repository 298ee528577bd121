package com.gartatra.ringtones.module.mine

import java.io.File

// kind 0 puts the newest download first; any other kind orders by name
internal class FileOrderComparator constructor(
  private val kind: Int
): Comparator<File> {
  override fun compare(a: File, b: File): Int = when (kind) {
    0 -> b.lastModified().compareTo(a.lastModified())
    else -> a.name.compareTo(b.name)
  }
}
