package model

/** The main screen's name for the sound mode. */
typealias SoundMode = com.norvara.app.model.SoundMode
