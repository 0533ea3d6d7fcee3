package com.norvara.app;

import android.content.Context;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.util.Log;

import b9.d_2;

import com.norvara.app.database.AppDatabase;

import dao.ContactDao;

import java.util.regex.Pattern;

import q9.i0_2;

import screening.ScreenCallTask;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import y8.k_2;

public final class ScreeningService extends CallScreeningService {
    public final CoroutineScope scope = k_2.c(i0_2.b);

    @Override
    public final void onScreenCall(Call.Details details) {
        String incomingNumber;
        k_2.l("details", details);
        // 0 is Call.Details.DIRECTION_INCOMING, so outgoing and unknown-direction calls are not
        // screened here.
        if (details.getCallDirection() == 0) {
            Uri uri = details.getHandle();
            // A withheld number has no handle, so there is no contact to look up.
            if (uri == null) {
                return;
            }
            String schemeSpecificPart = uri.getSchemeSpecificPart();
            k_2.k("details.handle.schemeSpecificPart", schemeSpecificPart);
            String nonDigitPattern = "\\D";
            String replacement = "";
            // Keeps digits only: "+1 (555) 010-1234" becomes "15550101234". Stored numbers must be
            // in the same digits-only form to match.
            incomingNumber = Pattern.compile(nonDigitPattern).matcher(schemeSpecificPart).replaceAll(replacement);
            k_2.k("nativePattern.matcher(in\u2026).replaceAll(replacement)", incomingNumber);
            String logPrefix = "incomingNumber 1 : ";
            Log.d("ab95120", logPrefix.concat(incomingNumber));
            Context applicationContext = getApplicationContext();
            k_2.k("applicationContext", applicationContext);
            ContactDao contactDao = AppDatabase.holder.getInstance(applicationContext).contactDao();
            // The lookup is not done in this method. The task gets the DAO, the number and this
            // service, and is passed to d_2.W with scope.
            ScreenCallTask task = new ScreenCallTask(contactDao, incomingNumber, this, null);
            d_2.W(this.scope, null, 0, task, 3);
        }
    }

    @Override
    public final void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
