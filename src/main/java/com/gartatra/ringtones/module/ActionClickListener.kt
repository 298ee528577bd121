package com.gartatra.ringtones.module

import android.view.View
import com.gartatra.ringtones.databinding.DialogParentalControlShowBinding
import prefs.sp

class ActionClickListener(val activity: MainActivity, val binding: DialogParentalControlShowBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 切换青少年模式开关
        val sharedPreferences = sp(activity)
        val editor = sharedPreferences.edit()
        // Writes the inverse of the stored flag; apply updates memory at once, so updateToggle
        // reads the new value.
        editor.putBoolean(
            "parental_control", !sp(activity).getBoolean("parental_control", false)
        )
        editor.apply()
        updateToggle(binding, activity)
    }
}
