/*
 * Wires the contact's bottom sheet once it is shown. Each of the three option rows gets a
 * SoundOptionClickListener sharing this dialog, fragment and contact, with action 0 for the sound
 * row, 1 for vibrate and 2 for mute.
 */
package app.contacts;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.norvara.app.model.Contact;
import com.norvara.app.ui.contacts.ContactsFragment;

public final class SoundDialogShowListener implements DialogInterface.OnShowListener {
    public final Contact contact;
    public final BottomSheetDialog dialog;
    public final ContactsFragment fragment;
    public final TextView muteOption;
    public final TextView soundOption;
    public final TextView vibrateOption;

    public SoundDialogShowListener(TextView soundOption, TextView vibrateOption, TextView muteOption, BottomSheetDialog dialog, ContactsFragment contactsFragment, Contact contact) {
        this.soundOption = soundOption;
        this.vibrateOption = vibrateOption;
        this.muteOption = muteOption;
        this.dialog = dialog;
        this.fragment = contactsFragment;
        this.contact = contact;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Only the captured dialog, fragment and contact are checked; the three option views must
        // also be non-null, or setOnClickListener throws.
        runtime.Checks.checkParameterNotNull("$dialog", this.dialog);
        runtime.Checks.checkParameterNotNull("this$0", this.fragment);
        runtime.Checks.checkParameterNotNull("$contact", this.contact);
        // Runs on every show, so each show replaces the listeners set earlier on these views.
        this.soundOption.setOnClickListener(new SoundOptionClickListener(this.dialog, this.fragment, this.contact, 0));
        this.vibrateOption.setOnClickListener(new SoundOptionClickListener(this.dialog, this.fragment, this.contact, 1));
        this.muteOption.setOnClickListener(new SoundOptionClickListener(this.dialog, this.fragment, this.contact, 2));
    }
}
