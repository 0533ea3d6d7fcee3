/*
 * Coroutine body run for each load-state emission: invoke makes a fresh copy through create
 * holding that emission, then invokeSuspend reads its refresh state and sets the fragment's
 * progress bar. The fragment's binding must already be set, or the run throws.
 */
package app.contacts.sync;

import android.view.View;

import com.norvara.app.ui.contacts.add.AddContactsFragment;

import app.ui.binding.RecyclerBindingBase;

import kotlin.jvm.functions.Function2;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.Checks;

/**
 * Shows the progress bar only while the emitted load states hold a refresh in progress. create
 * builds one instance per value.
 */
public final class ContactsEmptyStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The emission this copy handles; create sets it, and the single-argument constructor leaves
     * it null.
     */
    public Object value;
    public final AddContactsFragment fragment;

    /** The form LoadContactsCoroutine builds, before any emission. */
    public ContactsEmptyStateCollector(AddContactsFragment fragment) {
        this(fragment, null);
    }

    public ContactsEmptyStateCollector(AddContactsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ContactsEmptyStateCollector collector = new ContactsEmptyStateCollector(fragment, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object loadStates, Object completion) {
        // Unit is passed as the resume value, so throwOnFailure below does not throw on this path.
        return ((ContactsEmptyStateCollector) create(loadStates, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        CombinedLoadStates loadStates = (CombinedLoadStates) this.value;
        RecyclerBindingBase binding = fragment.binding;
        // throwUninitialized raises an error naming the binding field, so a null binding stops the
        // run before the progress bar is touched.
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Progress bar is shown only while the list is loading
        binding.progressBar.setVisibility(loadStates.getRefresh() instanceof LoadState.Loading ? View.VISIBLE : View.GONE);

        return Unit.INSTANCE;
    }
}
