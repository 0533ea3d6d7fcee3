/*
 * The wrappers take the name or expression first and the value second, the reverse of the
 * Intrinsics calls they hand on to. So Java callers can check null-safety contracts without naming
 * kotlin.jvm.internal.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's runtime checks for the Java code that reads the app's Kotlin classes, each handed on to Intrinsics. */
public final class Checks {
    /**
     * A private constructor, so the class is never instantiated.
     */
    private Checks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String concat(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
