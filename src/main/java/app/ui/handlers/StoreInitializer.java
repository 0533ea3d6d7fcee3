package app.ui.handlers;

import androidx.lifecycle.k1_2;

import functions.Producer;

import host.ViewModelHost;

import lambdas.LambdaBase;

public final class StoreInitializer extends LambdaBase implements Producer {
    public final int kind;
    public final ViewModelHost owner;

    /**
     * The host itself is kept, not its store, so each invoke asks the host again.
     */
    public StoreInitializer(ViewModelHost host, int kind) {
        super(0);
        this.kind = kind;
        this.owner = host;
    }

    /**
     * Every kind, including 2 and unknown values, returns owner.getViewModelStore(). Nothing is
     * cached between calls.
     */
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
            case 1:
            default:
                ViewModelHost host = this.owner;
                k1_2 viewModelStore;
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
                ViewModelHost host2 = this.owner;
                k1_2 store;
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
