package widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.textinput.ErrorSavedState;

/**
 * Creator of ErrorSavedState, the saved state of kind 12.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator<ErrorSavedState> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ErrorSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ErrorSavedState(in, loader);
    }

    @Override
    public ErrorSavedState createFromParcel(Parcel in) {
        return new ErrorSavedState(in, null);
    }

    @Override
    public ErrorSavedState[] newArray(int size) {
        return new ErrorSavedState[size];
    }
}
