/*
 * Starts FragmentAttachActivity with a fully qualified class name under the "fragmentClass" extra,
 * launched from the MineFragment held in fragment.
 */
package com.gartatra.ringtones.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartatra.ringtones.module.mine.MineFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.ContextUtils

class FeedbackClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(v: View) {
        // Opens the feedback page hosted in FragmentAttachActivity
        val context = ContextUtils.contextOf(fragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        // A String is Serializable, so putSerializable takes the class name as is.
        bundle.putSerializable("fragmentClass", "com.garvevia.base.page.FeedbackActivity")
        intent.putExtras(bundle)
        // A null options bundle starts the activity with default options.
        fragment.startActivity(intent, null)
    }
}
