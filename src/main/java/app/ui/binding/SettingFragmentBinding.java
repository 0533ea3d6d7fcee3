/*
 * Binds setting_fragment: four option views are found by id into slots 1 to 4, cast into their
 * fields, and the root is tagged as this binding's. The layout has no expressions, so nothing is
 * ever pending to rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bindingcore.LayoutBinding;

import com.norvara.app.R;

/** Binding of setting_fragment: the three sound-mode options and the volume bar. */
public class SettingFragmentBinding extends LayoutBinding {
    /**
     * Id to slot index; mapBindings gets room for 5 slots, with slot 0 not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.soundOption, 1);
        sViewsWithIds.put(R.id.vibrateOption, 2);
        sViewsWithIds.put(R.id.muteOption, 3);
        sViewsWithIds.put(R.id.volumeSeekBar, 4);
    }

    public final TextView soundOption;
    public final TextView vibrateOption;
    public final TextView muteOption;
    public final SeekBar volumeSeekBar;

    public SettingFragmentBinding(View root) {
        this(root, mapBindings(root, 5, sViewsWithIds));
    }

    private SettingFragmentBinding(View root, Object[] bindings) {
        super(root);
        this.soundOption = (TextView) bindings[1];
        this.vibrateOption = (TextView) bindings[2];
        this.muteOption = (TextView) bindings[3];
        this.volumeSeekBar = (SeekBar) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, which DataBindingUtil.getBinding reads back.
        setRootTag(root);
    }

    public static SettingFragmentBinding bind(View view) {
        // Goes through the data-binding runtime's mapper for setting_fragment, then casts its
        // result to this class.
        return (SettingFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setting_fragment);
    }

    /** The layout binds no expressions. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, matching the empty executeBindings.
        return false;
    }
}
