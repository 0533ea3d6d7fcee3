// Stand-in for the ads SDK: runs the initialisation on an executor.
package adsclient;

import android.content.Context;

/** Starts the settings manager's initialisation; the kind only tells the call sites apart. */
public final class InitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;
    private final int kind;

    public InitTask(AdsSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
