package app.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** ContactsViewModel's job, launched on its scope, that selects every saved contact or none (ContactsViewModel.selectAll). */
public final class SelectAllJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean select;
    public final ContactsViewModel viewModel;
    public final Function1 onDone;

    public SelectAllJob(boolean select, ContactsViewModel viewModel, Function1 onDone) {
        this.select = select;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.selectAll(select, onDone, continuation);
    }
}
