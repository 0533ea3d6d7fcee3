package com.norvara.app.model

/** A contact's or the whole app's sound mode; Room stores it by name. */
enum class SoundMode { SOUND, VIBRATE, MUTE }
