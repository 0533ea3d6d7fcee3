// Stand-in for the ads SDK: an ad request carries nothing.
package com.google.android.gms.ads;

/** The request handed to an ad load. */
public class AdRequest {
    /** Builds an empty request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
