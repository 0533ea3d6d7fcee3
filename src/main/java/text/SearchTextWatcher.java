package text;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

/** Watches a search field; kind selects the screen it serves (2: the main search bar). */
public final class SearchTextWatcher implements TextWatcher {
    private final int kind;
    private final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 2: {
                // With text, the status icon turns into a clear button (tag "close", which
                // MainClickListener 4 acts on); without, it goes back to the search icon.
                MainActivity2 activity = (MainActivity2) owner;
                if (s.length() > 0) {
                    activity.binding.imgMicSearch.setImageResource(R.drawable.ic_close);
                    activity.binding.imgMicSearch.setTag("close");
                } else {
                    activity.binding.imgMicSearch.setImageResource(R.drawable.ic_search);
                    activity.binding.imgMicSearch.setTag(null);
                }
                return;
            }
            case 3: {
                // The device-contact pages are reloaded, filtered by name with the new text, once
                // typing has paused for 300 ms; each keystroke replaces the reload still pending.
                com.norvara.app.ui.contacts.add.AddContactsFragment fragment =
                        (com.norvara.app.ui.contacts.add.AddContactsFragment) owner;
                String text = s.toString();
                fragment.handler.removeCallbacks(fragment.pendingRunnable);
                fragment.pendingRunnable = () -> {
                    fragment.getViewModel().filter = text;
                    fragment.adapter.refresh();
                };
                fragment.handler.postDelayed(fragment.pendingRunnable, 300);
                return;
            }
        }
    }
}
