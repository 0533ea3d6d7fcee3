package observers;

import androidx.lifecycle.Observer;
import androidx.navigation.NavDestination;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

/**
 * Shows the saved-contact count in the main screen's subtitle while the saved-contacts screen is
 * open and not in selection mode.
 */
public final class CountObserver implements Observer<Integer> {
    private final MainActivity2 activity;

    public CountObserver(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer count) {
        NavDestination destination = activity.navController.getCurrentDestination();
        // Selection mode marks the nav icon "delete" and shows the selected count instead.
        if (destination != null && destination.getId() == R.id.contactsFragment
                && !"delete".equals(activity.binding.imgNav.getTag())) {
            activity.setSubtitle(activity.getString(R.string.contacts_count_placeholder,
                    String.valueOf(count)));
        }
    }
}
