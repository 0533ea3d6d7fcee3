package adapters;

import android.widget.TextView;

/** The binding adapter of the contact rows' number text: shows the number; null clears it. */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    public static void setNumber(TextView view, String number) {
        view.setText(number);
    }
}
