/*
 * Creates the app's view models for activities and fragments by matching the requested class by
 * identity and calling its constructor. Both static factory methods resolve the Application, from
 * the activity itself or from the fragment's host activity, and keep it for the models that need
 * it and for opening the database. Splash, intro slider and setting models are matched before the
 * database is touched; every other request fetches the contact DAO first, so even an unknown class
 * opens the database before the IllegalArgumentException is thrown.
 */
package viewmodel;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norvara.app.database.AppDatabase;

import app.contacts.ContactsViewModel;
import app.ui.handlers.ContactDaoImpl;

import dao.ContactDao;

import onboarding.IntroSliderViewModel;

import setting.SettingViewModel;

import splash.SplashViewModel;

/** Builds each view model of the app; those that take the contact DAO get the database's. */
public final class AppViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    public static ViewModelProvider.Factory forActivity(ComponentActivity activity) {
        return new AppViewModelFactory(activity.getApplication());
    }

    public static ViewModelProvider.Factory forFragment(Fragment fragment) {
        // requireActivity throws if the fragment is not attached, so this must be called from an
        // attached fragment.
        return new AppViewModelFactory(fragment.requireActivity().getApplication());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == SplashViewModel.class) {
            return (T) new SplashViewModel();
        }
        if (modelClass == IntroSliderViewModel.class) {
            return (T) new IntroSliderViewModel(application);
        }
        if (modelClass == SettingViewModel.class) {
            return (T) new SettingViewModel();
        }
        // Looked up again on every create call that gets this far, and shared by the three
        // DAO-backed models below.
        ContactDao dao = AppDatabase.holder.getInstance(application).contactDao();
        if (modelClass == ContactDaoImpl.class) {
            return (T) new ContactDaoImpl(dao);
        }
        if (modelClass == ContactsViewModel.class) {
            return (T) new ContactsViewModel(dao);
        }
        // A second class with the simple name ContactsViewModel; it is written fully qualified to
        // tell it from the imported one.
        if (modelClass == app.contacts.sync.ContactsViewModel.class) {
            return (T) new app.contacts.sync.ContactsViewModel(dao);
        }
        throw new IllegalArgumentException("Unknown view model class: " + modelClass.getName());
    }
}
