package com.gartatra.ringtones.module

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class NavClickListener(val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only closes the dialog; the parental_control flag stays unchanged.
        dialog.dismiss()
    }
}
