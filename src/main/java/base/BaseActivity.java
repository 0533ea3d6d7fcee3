package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import host.ViewModelHost;

/** The app's base activity: AppCompat's, hosting its view models, with its back dispatcher. */
public abstract class BaseActivity extends AppCompatActivity implements ViewModelHost {
    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
