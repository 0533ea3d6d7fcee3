package splash;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The splash's next screen: the activity sets the destination, navigation passes it on once the logo animation has played. */
public final class SplashViewModel extends ViewModel {
    /** The logo fades start at 400 and 800 ms and last 1000 ms each. */
    static final long SPLASH_DURATION = 1800L;

    public final MutableLiveData<Integer> destination = new MutableLiveData<>();
    public final LiveData<Integer> navigation;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashViewModel() {
        MediatorLiveData<Integer> delayed = new MediatorLiveData<>();
        delayed.addSource(destination, value -> {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> delayed.setValue(value), SPLASH_DURATION);
        });
        navigation = delayed;
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacksAndMessages(null);
    }
}
