// Stand-in for the ads SDK: a flag key with its default value.
package com.google.android.gms.internal.ads;

/** A boolean flag of the ads SDK. */
public final class zg {
    public final String name;
    public final boolean defaultValue;

    public zg(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
