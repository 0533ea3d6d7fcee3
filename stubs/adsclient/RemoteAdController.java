// Stand-in for the ads SDK: the controller of a loaded ad, holding its content callback.
package adsclient;

/** Keeps the content callback of a loaded ad. */
public final class RemoteAdController {
    public ContentCallbackAdapter contentCallback;

    public void setContentCallback(ContentCallbackAdapter callback) {
        this.contentCallback = callback;
    }
}
