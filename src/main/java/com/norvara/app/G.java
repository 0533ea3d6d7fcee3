package com.norvara.app;

import android.app.Application;

import appcompat.AppCompatDelegate;
import appcompat.AppCompatDelegateImpl;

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
        if (AppCompatDelegate.x != 1) {
            // The check above makes repeat calls a no-op once the mode is already 1.
            AppCompatDelegate.x = 1;
            synchronized (AppCompatDelegate.D) {
                for (WeakReference<AppCompatDelegate> reference : AppCompatDelegate.C) {
                    // Collected delegates come back null and are skipped. Every live one must be
                    // an AppCompatDelegateImpl, or the cast throws ClassCastException.
                    AppCompatDelegate delegate = reference.get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).l(true, true);
                    }
                }
            }
        }
    }
}
