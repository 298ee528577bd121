package com.gartatra.ringtones.module

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes whatever owns the click. Kind 2 finishes the activity of a Fragment target. Every other
 * kind, including kind 1 from the dialog constructor, dismisses a BottomSheetDialog target.
 */
class NavClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    constructor(dialog: BottomSheetDialog) : this(1, dialog)

    override fun onClick(v: View?) {
        // Kind 2 (SearchActivity's cancel) closes the page: finishes the fragment's activity.
        if (kind == 2) return (target as Fragment).requireActivity().finish()
        (target as BottomSheetDialog).dismiss()
    }
}
