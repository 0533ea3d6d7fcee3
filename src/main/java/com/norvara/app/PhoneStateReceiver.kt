/*
 * Restores a saved ringer mode when a phone-state broadcast reports that the call has ended (state
 * IDLE). The int under "currentStatus" in the "config" preferences acts as a one-shot flag: -1,
 * the default when the key is absent, means there is nothing to restore.
 */
package com.norvara.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager

class PhoneStateReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        try {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
            val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)
            val currentStatus = prefs.getInt("currentStatus", -1)
            // Once the phone is idle again, restore the ringer mode saved under "currentStatus"
            if (state == TelephonyManager.EXTRA_STATE_IDLE && currentStatus != -1) {
                // The key is removed before the ringer is changed, so a later IDLE broadcast reads
                // -1 and leaves the ringer alone; if the change below throws, the saved mode is
                // gone and is not retried.
                context.getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit().remove("currentStatus").apply()
                val audioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.ringerMode = currentStatus
            }
        } catch (e: Exception) {
            // Any failure in reading the state, the preferences or the audio service is printed
            // and swallowed, so onReceive always returns normally.
            e.printStackTrace()
        }
    }
}
