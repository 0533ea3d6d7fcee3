// Stand-in for the ads SDK: wraps a full-screen content callback for the ad's controller.
package adsclient;

import ads.FullScreenContentListener;

/** Holds the callback a shown ad reports to. */
public final class ContentCallbackAdapter {
    public final FullScreenContentListener listener;

    public ContentCallbackAdapter(FullScreenContentListener listener) {
        this.listener = listener;
    }
}
