/*
 * Builds the profile page. On every resume it reads the system's current default ringtone and
 * alarm sound, shows their titles, and wires their rows and change buttons to
 * RingtoneClickListener instances told apart by an integer. onViewCreated binds the page, restores
 * the parental-control switch from preferences and hides that row when the service config reports
 * an update available. menuItems is built lazily, only on first access.
 */
package com.gartatra.ringtones.module.mine

import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.gartatra.ringtones.R
import com.gartatra.ringtones.databinding.FragmentMineBinding
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.util.PageUtils
import dagger.hilt.android.AndroidEntryPoint
import helper.PrefsUtil
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {
    /**
     * MineMenuSupplier runs on the first read rather than at construction, and the cast requires
     * it to return an array of views.
     */
    val menuItems = lazy {
        MineMenuSupplier(0, this)() as Array<out View>
    }

    val selection = MutableLiveData<Ringtone?>()

    @Inject lateinit var serviceConfig: ServiceConfigManager

    override fun onResume() {
        super.onResume()

        // Reading in onResume rather than once means a default changed elsewhere shows up when the
        // page comes back.
        val ringtone = RingtoneManager.getRingtone(requireContext(), RingtoneManager.getActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_RINGTONE))
        val alarm = RingtoneManager.getRingtone(requireContext(), RingtoneManager.getActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_ALARM))

        // Each row stores its Ringtone in tag before the shared mode-0 listener is attached, while
        // each change button gets its own mode.
        val clickListener = RingtoneClickListener(this, 0)
        binding.ringtone.apply {
            tag = ringtone
            findViewById<TextView>(R.id.title).text = ringtone.getTitle(requireContext())
            setOnClickListener(clickListener)
        }.findViewById<View>(R.id.change).setOnClickListener(RingtoneClickListener(this, 1))

        binding.alarm.apply {
            tag = alarm
            findViewById<TextView>(R.id.title).text = alarm.getTitle(requireContext())
            setOnClickListener(clickListener)
        }.findViewById<View>(R.id.change).setOnClickListener(RingtoneClickListener(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PageUtils.setTransparentStatusBar(requireActivity())

        binding.page = this

        val switchBtn = binding.teenager.rightView as Switch
        // Defaults to off when the preference has never been written.
        switchBtn.isChecked = PrefsUtil.prefs(requireContext()).getBoolean(SP_PARENTAL_CONTROL, false)
        switchBtn.setOnCheckedChangeListener(CheckedChangeListener(0, this))

        binding.myDownload.setOnClickListener(RingtoneClickListener(this, 3))

        // The row is hidden when updateAvailable is true and shown otherwise.
        binding.teenager.visibility = if (serviceConfig.updateAvailable) View.GONE else View.VISIBLE
    }
}

private const val SP_PARENTAL_CONTROL = "parental_control"
