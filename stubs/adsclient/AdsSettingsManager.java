// Stand-in for the ads SDK: the process-wide initialisation state; initialisation completes at once.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adconfig.AdRequestSettings;

/** Holds the ads client and whether initialisation has started or finished. */
public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Object client;
    public Object requestConfiguration = new AdRequestSettings();

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    public void startInitialization(Context context) {
        ((AdsClient) client).initialize();
    }
}
