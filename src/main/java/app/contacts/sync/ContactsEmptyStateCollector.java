package app.contacts.sync;

import android.view.View;

import com.norvara.app.ui.contacts.add.AddContactsFragment;

import databinding.AddContactsBinding;

import g9.p_2;

import p1.u0_2;
import p1.w_2;

import x8.j_2;

import y8.k_2;

/**
 * Shows the progress bar only while the emitted empty state holds a u0_2. o builds one instance
 * per value.
 */
public final class ContactsEmptyStateCollector extends c9.g_2 implements p_2 {

    public Object value;
    public final AddContactsFragment fragment;

    public ContactsEmptyStateCollector(AddContactsFragment fragment, a9.e_2 c6) {
        super(2, c6);
        this.fragment = fragment;
    }

    @Override
    public final a9.e_2 o(Object value, a9.e_2 c6) {
        // A fresh instance per emission, so one emission's stored value is never shared with
        // another.
        ContactsEmptyStateCollector collector = new ContactsEmptyStateCollector(fragment, c6);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object g(Object emptyState, Object c6) {
        return ((ContactsEmptyStateCollector) o((w_2) emptyState, (a9.e_2) c6)).r(j_2.a);
    }

    @Override
    public final Object r(Object value) {
        w4.h_2.n(value);
        w_2 emptyState = (w_2) this.value;
        AddContactsBinding binding = fragment.binding;
        // Without a binding this always ends in a throw, so the view must exist while this
        // collects.
        if (binding == null) {
            k_2.Z("binding");
            throw null;
        }
        // Progress bar is shown only while the list is loading
        binding.progressBar.setVisibility(emptyState.a instanceof u0_2 ? View.VISIBLE : View.GONE);

        return j_2.a;
    }
}
