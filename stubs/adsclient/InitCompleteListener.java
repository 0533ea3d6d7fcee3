// Stand-in for the ads SDK: marks the settings manager initialised when the client reports it.
package adsclient;

/** Called by the client once initialisation is complete. */
public final class InitCompleteListener {
    private final AdsSettingsManager manager;

    public InitCompleteListener(AdsSettingsManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
