// Stand-in for the ads SDK: the mediation adapter creator handed to the client.
package com.google.android.gms.internal.ads;

/** Creates mediation adapters; the stand-in has none. */
public final class yn {
}
