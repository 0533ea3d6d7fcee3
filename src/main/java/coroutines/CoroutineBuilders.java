package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under the name the add-contacts screen calls, handed on to b9.d_2.W. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return b9.d_2.W(scope, context, start, block, defaults);
    }
}
