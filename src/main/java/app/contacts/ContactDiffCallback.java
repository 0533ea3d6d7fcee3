package app.contacts;

/**
 * Item diff callback; ContactAdapter passes variant 0.
 */
public final class ContactDiffCallback extends x1.s_2 {
    public final int variant;

    public ContactDiffCallback(int i) {
        this.variant = i;
    }
}
