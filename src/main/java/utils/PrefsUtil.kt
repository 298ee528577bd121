/*
 * Hands out the app's one preferences file under the utils package.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import prefs.sp as appPrefs

object PrefsUtil {
    fun sp(context: Context): SharedPreferences = appPrefs(context)
}
