package viewcompat;

import android.view.ViewGroup;

/** RTL-aware end margin calls as the library copies call them, handed on to the platform's. */
public final class MarginSupport {
    private MarginSupport() {
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        return params.getMarginEnd();
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        params.setMarginEnd(marginEnd);
    }
}
