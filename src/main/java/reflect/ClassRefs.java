package reflect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Gives the Kotlin class of a Java class, as ViewModelLazy takes it. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
