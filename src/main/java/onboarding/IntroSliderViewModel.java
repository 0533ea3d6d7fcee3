package onboarding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvara.app.events.Event;
import com.norvara.app.prefs.PrefsHelper;

/** Drives the intro slider: next moves a page on, the last page or skip stores the intro as seen. */
public final class IntroSliderViewModel extends AndroidViewModel {
    /** The page to move to, once per click. */
    public final MutableLiveData<Event<Integer>> pageEvent = new MutableLiveData<>();
    /** True once "introSlider" is stored in "config". */
    public final MutableLiveData<Boolean> introSliderStore = new MutableLiveData<>();
    private int currentPage;

    public IntroSliderViewModel(Application application) {
        super(application);
    }

    public void onPageSelected(int position) {
        currentPage = position;
    }

    public void onNextClick() {
        if (currentPage < IntroSliderPagerAdapter.PAGE_COUNT - 1) {
            pageEvent.setValue(new Event<>(currentPage + 1));
        } else {
            finishIntro();
        }
    }

    public void onSkipClick() {
        finishIntro();
    }

    private void finishIntro() {
        PrefsHelper.save(getApplication(), "introSlider", true);
        introSliderStore.setValue(true);
    }
}
