/*
 * Titles each tab with the second string of the pair at its position; both type branches do the
 * same.
 */
package com.gartatra.ringtones.module.video

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(
    val data: List<Pair<String, String>>,
    val type: Int
) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            // Positions past data's end throw.
            0 -> tab.text = data[position].second
            else -> tab.text = data[position].second
        }
    }

}
