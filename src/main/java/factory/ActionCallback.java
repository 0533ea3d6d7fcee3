package factory;

import android.app.Activity;
import android.content.Intent;

import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.introslider.IntroSliderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callbacks that act on their target for a LiveData value; the kind says which. */
public final class ActionCallback implements Function1<Object, Unit> {
    private final int kind;
    private final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 11: {
                // The splash opens the intro slider (destination 1) or the main screen (2) and closes.
                Activity activity = (Activity) target;
                Class<?> screen = ((Integer) value) == 1 ? IntroSliderActivity.class : MainActivity2.class;
                activity.startActivity(new Intent(activity, screen));
                activity.finish();
                break;
            }
            case 12: {
                // The add-contacts loading dialog shows for true and goes away for false.
                android.app.Dialog dialog = (android.app.Dialog) target;
                if ((Boolean) value) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
