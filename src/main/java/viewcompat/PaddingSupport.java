package viewcompat;

import android.view.View;

/** RTL-aware padding calls as the library copies call them, handed on to the platform's. */
public final class PaddingSupport {
    private PaddingSupport() {
    }

    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
