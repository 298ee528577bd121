package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's one preferences file ("parental_control", "service_config", ... all live here). */
fun sp(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
