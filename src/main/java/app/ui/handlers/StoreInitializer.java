/*
 * Wraps a ViewModelStoreOwner as a no-argument function that returns the owner's ViewModelStore
 * when invoked. The kind field chooses between nested branches, but every branch, for any kind
 * value, makes the same getViewModelStore call on the same owner, so kind never changes the
 * result.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class StoreInitializer extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelStoreOwner owner;

    public StoreInitializer(ViewModelStoreOwner host, int kind) {
        // The zero passed up is the function's arity, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        // The store is fetched on each call rather than kept, so each invoke returns whatever
        // store the owner holds at that moment.
        switch(this.kind) {
            case 0:
            case 1:
            default:
                ViewModelStoreOwner host = this.owner;
                ViewModelStore viewModelStore;
                switch(this.kind) {
                    case 0:
                        viewModelStore = host.getViewModelStore();
                        break;
                    case 1:
                        viewModelStore = host.getViewModelStore();
                        break;
                    default:
                        viewModelStore = host.getViewModelStore();
                }

                return viewModelStore;
            case 2:
                ViewModelStoreOwner host2 = this.owner;
                ViewModelStore store;
                switch(this.kind) {
                    case 0:
                        store = host2.getViewModelStore();
                        break;
                    case 1:
                        store = host2.getViewModelStore();
                        break;
                    default:
                        store = host2.getViewModelStore();
                }

                return store;
        }
    }
}
