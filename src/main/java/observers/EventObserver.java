package observers;

import androidx.lifecycle.Observer;

import com.norvara.app.events.Event;

import kotlin.jvm.functions.Function1;

/** Observes a LiveData of one-shot events and hands each unhandled content to the function once. */
public final class EventObserver implements Observer<Event<?>> {
    private final Function1 function;

    public EventObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Event<?> event) {
        Object content = event.getContentIfNotHandled();
        if (content != null) {
            function.invoke(content);
        }
    }
}
