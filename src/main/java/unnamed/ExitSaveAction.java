package unnamed;

import com.dornenex.toxx.app.work.save.SaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The rate prompt's "rate" on the save screen: the prompt is not asked again, and the store opens. */
public final class ExitSaveAction extends Lambda implements Function0 {
    public final SaveActivity activity;

    public ExitSaveAction(SaveActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PreferenceUtils.putBoolean(activity, "rated", true);
        SafeStartActivityKt.safeStartActivity(activity, RateAndRedirect.storeIntent(activity));
        return Unit.INSTANCE;
    }
}
