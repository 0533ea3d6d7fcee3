package w4;

import android.content.Context;

import kotlin.ResultKt;

import settings.SettingsHelper;

/** Calls the decompiled code makes under these short names: j, the global sound mode's name (SettingsHelper); n, Kotlin's throwOnFailure. */
public final class h_2 {
    private h_2() {
    }

    public static String j(Context context) {
        return SettingsHelper.getSoundMode(context);
    }

    public static void n(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
