package app.contacts;

import com.norvara.app.model.SoundMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** ContactsViewModel's job, launched on its scope, that stores a contact's sound mode (null clears it). */
public final class UpdateSoundModeJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContactsViewModel viewModel;
    public final long id;
    public final SoundMode mode;

    public UpdateSoundModeJob(ContactsViewModel viewModel, long id, SoundMode mode) {
        this.viewModel = viewModel;
        this.id = id;
        this.mode = mode;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.getDao().updateSoundMode(id, mode);
        return Unit.INSTANCE;
    }
}
