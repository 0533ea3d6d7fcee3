/*
 * Saved view state that carries an error text and an enabled flag alongside the parent state
 * through a Parcel. writeToParcel and the Parcel constructor must read and write in the same
 * order: super state, then error, then flag.
 */
package app.ui.textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

import widgets.ParcelCreator;

public final class ErrorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new ParcelCreator();
    public CharSequence error;
    public boolean errorEnabled;

    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final String toString() {
        // The string reports the error but not errorEnabled.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this))
                + " error=" + ((Object) this.error) + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        // The error may be null, and it is read back through TextUtils.CHAR_SEQUENCE_CREATOR in
        // the same position.
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.errorEnabled ? 1 : 0);
    }

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any int other than 1 is read back as false.
        this.errorEnabled = parcel.readInt() == 1;
    }
}
