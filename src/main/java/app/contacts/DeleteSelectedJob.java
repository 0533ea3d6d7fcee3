package app.contacts;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * ContactsViewModel's job, launched on its scope, that deletes the contacts selected when it was
 * made (ContactsViewModel.deleteContacts).
 */
public final class DeleteSelectedJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContactsViewModel viewModel;
    public final Function1 onDone;
    public final ArrayList<Long> ids;

    public DeleteSelectedJob(ContactsViewModel viewModel, Function1 onDone) {
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.ids = new ArrayList<>(viewModel.selectedIds);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.deleteContacts(ids, onDone, continuation);
    }
}
