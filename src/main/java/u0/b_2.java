package u0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The data-binding inflate call the list adapters make under this name, handed on to DataBindingUtil. */
public final class b_2 {
    private b_2() {
    }

    public static ViewDataBinding b(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
