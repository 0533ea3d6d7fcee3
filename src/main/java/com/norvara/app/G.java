package com.norvara.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;

/**
 * Application.onCreate runs before any activity or service of the app is created, so the mode is
 * in place before the first screen opens.
 */
public final class G extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set the shared delegate mode to 1 and re-apply it to every live delegate.
        if (AppCompatDelegate.getDefaultNightMode() != 1) {
            // The check above makes repeat calls a no-op once the mode is already 1.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
