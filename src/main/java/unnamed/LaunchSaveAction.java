package unnamed;

import com.dornenex.toxx.app.work.save.SaveActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchSaveAction extends Lambda implements Function0
{
    public final SaveActivity activity;
    
    public LaunchSaveAction(SaveActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    /**
     * Opens the feedback screen (the rate prompt's "feedback"); returns Unit as Function0
     * requires.
     */
    public Object invoke() {
        this.activity.startActivity(this.activity.getDialogManager().createFeedbackIntent(this.activity));
        return Unit.INSTANCE;
    }
}
