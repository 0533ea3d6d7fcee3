package y8;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the short names the decompiled code calls, each handed on to the real call. */
public final class p_2 {
    private p_2() {
    }

    public static <T> Set<T> C0(Iterable<? extends T> elements) {
        return CollectionsKt.toSet(elements);
    }

    public static <T> List<T> z0(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }
}
