/*
 * Routes a click to an action chosen by kind. Kinds 1 and 2 pass a bean or a url to a
 * VideoDetailItemFragment. Every other kind flips the stored parental-control flag and repaints
 * the dialog toggle through updateToggle.
 */
package com.gartatra.ringtones.module

import android.view.View
import com.gartatra.ringtones.data.bean.SjbzBean
import com.gartatra.ringtones.databinding.DialogParentalControlShowBinding
import com.gartatra.ringtones.module.video.VideoDetailItemFragment
import prefs.sp

class ActionClickListener(val kind: Int, val target: Any, val arg: Any?) : View.OnClickListener {
    constructor(activity: MainActivity, binding: DialogParentalControlShowBinding) : this(0, activity, binding)

    override fun onClick(v: View?) {
        // Kinds 1 and 2: the video detail's set-call-show (the item) and set-wallpaper (its url) buttons.
        if (kind == 1) return (target as VideoDetailItemFragment).setCallIn(arg as SjbzBean)
        if (kind == 2) return (target as VideoDetailItemFragment).setWallpaper(arg as String)
        // Any kind other than 1 or 2 ends up here, so target and arg must be a MainActivity and a
        // dialog binding, or these casts throw.
        val activity = target as MainActivity
        val binding = arg as DialogParentalControlShowBinding
        // 切换青少年模式开关
        val sharedPreferences = sp(activity)
        val editor = sharedPreferences.edit()
        editor.putBoolean(
            "parental_control", !sp(activity).getBoolean("parental_control", false)
        )
        editor.apply()
        updateToggle(binding, activity)
    }
}
