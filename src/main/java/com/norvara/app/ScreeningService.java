/*
 * Screens incoming calls by reducing the caller's number to digits and handing it, with the
 * contact DAO and this service, to a ScreenCallTask launched on a coroutine scope backed by the IO
 * dispatcher. onScreenCall only starts that work and returns, and onDestroy cancels the scope so
 * any task still running stops.
 */
package com.norvara.app;

import android.content.Context;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;

import com.norvara.app.database.AppDatabase;

import dao.ContactDao;

import java.util.regex.Pattern;

import kotlinx.coroutines.Dispatchers;

import screening.ScreenCallTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import runtime.Checks;

public final class ScreeningService extends CallScreeningService {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @Override
    public final void onScreenCall(Call.Details details) {
        String incomingNumber;
        Checks.checkParameterNotNull("details", details);
        // Calls in any other direction fall through with nothing launched.
        if (details.getCallDirection() == Call.Details.DIRECTION_INCOMING) {
            Uri uri = details.getHandle();
            // A withheld number has no handle, so there is no contact to look up.
            if (uri == null) {
                return;
            }
            String schemeSpecificPart = uri.getSchemeSpecificPart();
            Checks.checkExpressionNotNull("details.handle.schemeSpecificPart", schemeSpecificPart);
            String nonDigitPattern = "\\D";
            String replacement = "";
            // Every non-digit is removed, so "+1 (555) 123-4567" becomes "15551234567"; a part
            // with no digits yields an empty string, which is still passed on.
            incomingNumber = Pattern.compile(nonDigitPattern).matcher(schemeSpecificPart).replaceAll(replacement);
            Checks.checkExpressionNotNull("nativePattern.matcher(in\u2026).replaceAll(replacement)", incomingNumber);
            String logPrefix = "incomingNumber 1 : ";
            Log.d("ab95120", logPrefix.concat(incomingNumber));
            Context applicationContext = getApplicationContext();
            Checks.checkExpressionNotNull("applicationContext", applicationContext);
            ContactDao contactDao = AppDatabase.holder.getInstance(applicationContext).contactDao();
            // The lookup is not done in this method. The task gets the DAO, the number and this
            // service, and is launched on scope.
            ScreenCallTask task = new ScreenCallTask(contactDao, incomingNumber, this);
            // launch with CoroutineStart.DEFAULT returns at once, so the task may still be running
            // after onScreenCall has returned.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
    }

    @Override
    public final void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
