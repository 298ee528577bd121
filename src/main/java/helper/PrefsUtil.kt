/*
 * Hands out the app's one preferences file through the prefs helper.
 */
package helper

import android.content.Context
import android.content.SharedPreferences
import prefs.sp as appPrefs

object PrefsUtil {
    fun prefs(context: Context): SharedPreferences = appPrefs(context)
}
