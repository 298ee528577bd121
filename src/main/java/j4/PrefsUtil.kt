/*
 * Offers the app's preferences file as a Context extension and through an object.
 */
package j4

import android.content.Context
import android.content.SharedPreferences
import prefs.sp as appPrefs

fun Context.sp(): SharedPreferences = appPrefs(this)

object PrefsUtil {
    fun sharedPrefs(context: Context): SharedPreferences = appPrefs(context)
}
