/*
 * Binds the onboarding screen. The public constructor maps the root's views into a five-slot
 * array, hands the typed views to OnboardingBindingBase, registers itself on the root, sets bit
 * 0x2 and requests a rebind. That first pass attaches the two click callbacks and links the dots
 * indicator to the pager. Clicks go through _internalCallbackOnClick to the IntroSliderViewModel
 * that is current at click time, if there is one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.norvara.app.R;

import listeners.OnPageActionListener;

import onboarding.IntroSliderViewModel;

public final class OnboardingBinding extends OnboardingBindingBase implements OnPageActionListener {

    /**
     * Only the pager is entered here, at slot 4; slots 0 to 3 hold the root layout, the dots, the
     * FAB and the button, cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set; the constructor replaces this with 0x2 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public OnboardingBinding(View root) {
        // The views are mapped once into five slots, and the private constructor consumes the
        // array.
        this(root, mapBindings(root, 5, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private OnboardingBinding(View root, Object[] bindings) {
        super(root, (ExtendedFloatingActionButton) bindings[2], (MaterialButton) bindings[3], (SpringDotsIndicator) bindings[1], (ViewPager2) bindings[4]);
        this.extendedFab.setTag(null);
        this.primaryButton.setTag(null);
        this.dotsIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks are built once, so every rebind attaches the same listener instances; the
        // ids 1 and 2 pick the action.
        this.mCallback1 = v -> _internalCallbackOnClick(1, v);
        this.mCallback2 = v -> _internalCallbackOnClick(2, v);
        synchronized (this) {
            // Setting bit 0x2 makes the first executeBindings attach the listeners and the
            // indicator.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Within this class only the constructor sets bit 0x2, so this setup runs on the first
        // pass, and a later pass without that bit does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.extendedFab.setOnClickListener(this.mCallback1);
            this.primaryButton.setOnClickListener(this.mCallback2);
            // With a null pager the attach step is skipped, and the dots indicator stays unlinked.
            if (this.viewPager != null) {
                this.dotsIndicator.attachTo(this.viewPager);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** Source 1 is the extended FAB (next), source 2 the button (skip). */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // The model is read once into a local, so the null check and the call both use the same
        // instance.
        IntroSliderViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Any id other than 1 is treated as skip; for example, 2 comes from the button.
        if (sourceId == 1) {
            viewModel.onNextClick();
        } else {
            viewModel.onSkipClick();
        }
    }
}
