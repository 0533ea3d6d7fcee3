package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData to the function; the kind only tells the call sites apart. */
public final class IndexedObserver implements Observer<Object> {
    private final int kind;
    private final Function1 function;

    public IndexedObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
