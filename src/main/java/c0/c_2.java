package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The colour lookup the decompiled code calls under this short name, handed on to ContextCompat. */
public final class c_2 {
    private c_2() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
