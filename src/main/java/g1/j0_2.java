package g1;

import androidx.activity.OnBackPressedCallback;

import com.norvara.app.ui.contacts.ContactsFragment;

/**
 * Back press of the saved-contacts screen, enabled only while its selection mode is on: back leaves
 * selection mode. The kind only tells the call sites apart.
 */
public final class j0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public j0_2(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        ((ContactsFragment) this.target).setSelectionMode(false);
    }
}
