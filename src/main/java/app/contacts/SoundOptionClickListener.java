/*
 * Applies one option from the sound bottom sheet. It closes the dialog, then asks
 * ContactsViewModel to store a mode for the contact's id. Action 0 maps to SOUND, 1 to VIBRATE and
 * anything else to MUTE. Choosing the mode the contact already has stores null.
 */
package app.contacts;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.norvara.app.model.Contact;
import com.norvara.app.model.SoundMode;
import com.norvara.app.ui.contacts.ContactsFragment;

public final class SoundOptionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 means mute.
     */
    public final int action;
    public final Contact contact;
    public final BottomSheetDialog dialog;
    public final ContactsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        Contact contact = this.contact;
        ContactsFragment contactsFragment = this.fragment;
        runtime.Checks.checkParameterNotNull("$dialog", dialog);
        runtime.Checks.checkParameterNotNull("this$0", contactsFragment);
        runtime.Checks.checkParameterNotNull("$contact", contact);
        // The sheet is dismissed before the update, so it closes even if updateSoundMode throws.
        dialog.dismiss();
        ContactsViewModel viewModel = contactsFragment.getViewModel();
        long id = contact.getId();
        // Taken from the contact captured when the sheet opened, not from the value stored now.
        SoundMode soundMode = contact.getSoundMode();
        // choosing the mode the contact already has clears it
        switch (this.action) {
            case 0:
                SoundMode soundMode2 = SoundMode.SOUND;
                if (soundMode == soundMode2) {
                    // A contact on SOUND that picks SOUND again sends null, and ContactAdapter
                    // then hides its icon; picking MUTE instead sends MUTE.
                    soundMode2 = null;
                }
                viewModel.updateSoundMode(id, soundMode2);
                return;
            case 1:
                SoundMode soundMode3 = SoundMode.VIBRATE;
                if (soundMode == soundMode3) {
                    soundMode3 = null;
                }
                viewModel.updateSoundMode(id, soundMode3);
                return;
            // Every action other than 0 or 1 lands here, so an unexpected value still sets mute.
            default:
                SoundMode soundMode4 = SoundMode.MUTE;
                if (soundMode == soundMode4) {
                    soundMode4 = null;
                }
                viewModel.updateSoundMode(id, soundMode4);
                return;
        }
    }

    public SoundOptionClickListener(BottomSheetDialog dialog, ContactsFragment contactsFragment, Contact contact, int action) {
        this.action = action;
        this.dialog = dialog;
        this.fragment = contactsFragment;
        this.contact = contact;
    }
}
