package listeners;

import android.view.View;

/** Receives the clicks of a binding's views, told apart by their source id. */
public interface OnPageActionListener {
    void _internalCallbackOnClick(int sourceId, View v);
}
