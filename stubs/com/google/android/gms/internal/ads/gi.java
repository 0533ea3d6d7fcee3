// Stand-in for the ads SDK: the switches for initialising on a background thread.
package com.google.android.gms.internal.ads;

/** A boolean switch; a and b allow the two background executors, both off. */
public final class gi {
    public static final gi a = new gi(false);
    public static final gi b = new gi(false);

    private final boolean value;

    private gi(boolean value) {
        this.value = value;
    }

    public Boolean i() {
        return value;
    }
}
