package com.gartatra.ringtones.module.adapter

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object MediaStoreInserter {
    /**
     * Adds the audio file to the MediaStore, titled by its name, and returns the new row's content
     * Uri (null when the insert fails). A MIME type without subtype ("audio/": the extension of a
     * non-ASCII path cannot be read as a URL) gets the file's extension, as in "audio/mp3".
     */
    fun insert(file: File, context: Context, values: ContentValues): Uri? {
        val resolver = context.contentResolver
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        values.put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        if (values.getAsString(MediaStore.MediaColumns.MIME_TYPE)?.endsWith("/") == true) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/${file.extension}")
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return resolver.insert(collection, values)
        // From Android 10 the MediaStore owns the paths: the entry gets a name and folder, then
        // the file's bytes.
        values.remove(MediaStore.MediaColumns.DATA)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        val alarm = values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_ALARM) == true
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, if (alarm) Environment.DIRECTORY_ALARMS else Environment.DIRECTORY_RINGTONES)
        val uri = resolver.insert(collection, values) ?: return null
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        return uri
    }
}
