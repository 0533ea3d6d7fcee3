// Stand-in for the ads SDK: its flag store, holding each flag's default value.
package adsclient;

import com.google.android.gms.internal.ads.zg;

/** The SDK's flags. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Store store = new Store();

    /** Reads flags; with no remote configuration each flag has its default. */
    public static final class Store {
        public Boolean get(zg flag) {
            return flag.defaultValue;
        }
    }
}
