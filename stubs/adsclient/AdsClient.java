// Stand-in for the ads SDK: the client that initialises the SDK; it completes at once.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.yn;

/** Keeps the listener, adapter creator and request configuration, and reports initialisation complete. */
public final class AdsClient {
    private InitCompleteListener initListener;
    private yn adapterCreator;
    private RequestConfigurationParcel requestConfiguration;

    public void registerInitListener(InitCompleteListener listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(yn creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }

    void initialize() {
        if (initListener != null) {
            initListener.onInitializationComplete();
        }
    }
}
