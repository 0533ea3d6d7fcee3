package b9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch as the decompiled code calls it, each call handed on to the real one. */
public final class d_2 {
    private d_2() {
    }

    /** A new Job with no parent. */
    public static Job a() {
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /**
     * scope.launch(context, start, block) with Kotlin's default mask: bit 1 takes the empty context,
     * bit 2 the default start; start is the CoroutineStart ordinal.
     */
    public static Job W(CoroutineScope scope, CoroutineContext context, int start,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope,
                (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start],
                block);
    }
}
