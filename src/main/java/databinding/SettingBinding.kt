package databinding

/** The settings screen's name for its layout's binding. */
typealias SettingBinding = app.ui.binding.SettingFragmentBinding
