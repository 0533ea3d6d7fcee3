/*
 * Rebuilds ErrorSavedState objects from a parcel when saved state is restored; the overload
 * without a loader passes null as the loader, and newArray supplies the typed array the platform
 * asks for.
 */
package widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.textinput.ErrorSavedState;

/**
 * Creator of ErrorSavedState.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator<ErrorSavedState> {
    public ParcelCreator() {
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
