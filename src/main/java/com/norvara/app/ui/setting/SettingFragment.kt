/*
 * Builds the settings screen, where three options (sound, vibrate, mute) act as a single-choice
 * group and a seek bar sets the ring volume. onCreateView inflates the layout, binds it and
 * touches the view model; onViewCreated then wires the click listeners, sets the starting volume,
 * and observes the view model. A selected index of 0, 1 or 2 arriving through enableDialog is
 * turned into a highlighted option by updateSelectedTab. That method reads the fragment's binding,
 * so it only works once onCreateView has run.
 */
package com.norvara.app.ui.setting

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels

import androidx.core.content.ContextCompat

import com.norvara.app.R
import app.factory.ComponentFactory

import app.ui.binding.SettingFragmentBinding

import androidx.fragment.app.Fragment

import setting.SettingClickListener
import setting.SettingViewModel
import setting.VolumeChangeListener

import util.StatusUtils

class SettingFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by onViewCreated and updateSelectedTab; reading it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingFragmentBinding
    /**
     * Created lazily on first access, using the factory that ComponentFactory returns, and scoped
     * to this fragment.
     */
    val viewModel : SettingViewModel by viewModels { ComponentFactory(16, this).invoke() as androidx.lifecycle.ViewModelProvider.Factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each option gets its own listener with index 0, 1 or 2, the same numbers the
        // enableDialog observer maps back to options.
        binding.soundOption.setOnClickListener(SettingClickListener(this, 0))
        binding.vibrateOption.setOnClickListener(SettingClickListener(this, 1))
        binding.muteOption.setOnClickListener(SettingClickListener(this, 2))

        var audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The max is set before any progress so that the progress assignments below are clamped to
        // the ring stream's range.
        binding.volumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
        // -1 means no volume has been saved; any stored value of 0 or more is used instead of the
        // current ring volume.
        var value = requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).getInt("volume", -1)

        if (value >-1) binding.volumeSeekBar.progress = value
        else binding.volumeSeekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_RING)

        // A starting value of zero is raised to 1, so a saved 0 or a silent ringer both show as 1
        // on the bar.
        if (binding.volumeSeekBar.progress == 0) {
            binding.volumeSeekBar.progress = 1
        }

        // Attached only after the starting progress is set, so those assignments never reach this
        // listener.
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeChangeListener(this))

        // Values other than 0, 1 and 2 leave the highlighting as it was.
        viewModel.enableDialog.observe(viewLifecycleOwner) {
            when(it) {
                0 -> updateSelectedTab(this, binding.soundOption)
                1 -> updateSelectedTab(this, binding.vibrateOption)
                2 -> updateSelectedTab(this, binding.muteOption)
            }
        }

        // postValue hands the value to the main thread later, so observers don't see it during
        // this call.
        viewModel.enableStatus.postValue(StatusUtils.readStatus(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.setting_fragment, container, false)
        binding = SettingFragmentBinding.bind(view)
        // forces the lazy view model to be created
        viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    companion object {
        // Resets all options to the unchecked look, then highlights the given one.
        @JvmStatic
        fun updateSelectedTab(fragment: SettingFragment, option: TextView) {
            // The relative slots are start, top, end and bottom, so each icon sits on top and the
            // indicator at the bottom; loading by resource id gives fresh drawables without the
            // earlier orange filter.
            fragment.binding.soundOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_sound,
                0,
                R.drawable.unchecked
            )
            fragment.binding.vibrateOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_vibrate,
                0,
                R.drawable.unchecked
            )
            fragment.binding.muteOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_mute,
                0,
                R.drawable.unchecked
            )

            fragment.binding.soundOption.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_bf))
            fragment.binding.vibrateOption.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_bf))
            fragment.binding.muteOption.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_bf))

            // Keeps the option's current top icon, changes its bottom indicator to checked, and
            // clears the start and end slots.
            option.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                option.compoundDrawables[1],
                null,
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.checked)
            )
            option.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.orange))
            // mutate gives this icon its own state, so the orange multiply filter doesn't tint
            // other views that share the same drawable.
            option.compoundDrawables[1].mutate().colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(option.context, R.color.orange),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }
}
