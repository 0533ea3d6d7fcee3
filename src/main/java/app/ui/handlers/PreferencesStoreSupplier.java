/*
 * Works as a no-argument function whose result is chosen by kind. For kinds 0 to 2, invoke
 * delegates to getCreationExtras, which prefers whatever a supplied producer returns and falls
 * back to the owner's default view-model extras. For other kinds it builds the File under the
 * app's files directory where a preferences data store named by the delegate keeps its data.
 * Nothing is cached, so each call recomputes its result.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.lifecycle.viewmodel.CreationExtras;

import datastore.PreferencesDelegate;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import runtime.Checks;

/**
 * Kinds 0 to 2 supply creation extras, any other kind the preferences file of a data store.
 */
public final class PreferencesStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object context;
    public final Object owner;

    /**
     * For kinds 0 to 2, context is read as a Producer of extras and may be null, and owner must be
     * a HasDefaultViewModelProviderFactory. Otherwise context must be a Context and owner a PreferencesDelegate.
     */
    public PreferencesStoreSupplier(Context context, int kind, Object owner) {
        // The zero passed up is the function's arity, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }

    public final CreationExtras getCreationExtras() {
        HasDefaultViewModelProviderFactory host;
        // All three branches run the same lookup, and kind 2 reaches it through the default
        // branch. If getCreationExtras is called directly with a kind above 2, context holds a
        // Context, and the cast to Function0 fails with ClassCastException.
        switch(this.kind) {
            case 0:
                CreationExtras extras;
                Function0 extrasProducer = (Function0) context;
                // A null producer, or a producer that returns null, falls through to the owner's
                // defaults. Any non-null result from the producer is returned as is.
                if (extrasProducer != null) {
                    extras = (CreationExtras) extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }

                // The owner is cast only on this fallback path, so an owner of the wrong type goes
                // unnoticed as long as the producer yields extras.
                host = (HasDefaultViewModelProviderFactory) owner;
                extras = host.getDefaultViewModelCreationExtras();
                return extras;
            case 1:
                CreationExtras extras1;
                Function0 extrasProducer1 = (Function0) context;
                if (extrasProducer1 != null) {
                    extras1 = (CreationExtras) extrasProducer1.invoke();
                    if (extras1 != null) {
                        return extras1;
                    }
                }

                host = (HasDefaultViewModelProviderFactory) owner;
                extras1 = host.getDefaultViewModelCreationExtras();
                return extras1;
            default:
                CreationExtras extras2;
                Function0 extrasProducer2 = (Function0) context;
                if (extrasProducer2 != null) {
                    extras2 = (CreationExtras) extrasProducer2.invoke();
                    if (extras2 != null) {
                        return extras2;
                    }
                }

                host = (HasDefaultViewModelProviderFactory) owner;
                extras2 = host.getDefaultViewModelCreationExtras();
                return extras2;
        }
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
                result = this.getCreationExtras();
                return result;
            default:
                // Example: a delegate named settings gives settings.preferences_pb, and the file
                // is datastore/settings.preferences_pb inside the application's files directory.
                Context appContext = (Context) context;
                Checks.checkExpressionNotNull("applicationContext", appContext);
                String name = ((PreferencesDelegate) owner).name;
                Checks.checkParameterNotNull("name", name);
                String fileName = Checks.concat(name, ".preferences_pb");
                Checks.checkParameterNotNull("fileName", fileName);
                // The files directory always comes from the application context, so the path is
                // the same whichever context was passed in.
                result = new File(appContext.getApplicationContext().getFilesDir(), Checks.concat("datastore/", fileName));
                return result;
        }
    }
}
