/*
 * Callback that receives the template a user picked and opens a new diary from it. When invoked
 * with a frame entity, it builds a work intent through the fragment's IntentFactory, adds the
 * template's id, category id and URL as extras, and starts it from the fragment's activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.dornenex.toxx.app.bonus.BonusFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BonusTemplateLauncher extends Lambda implements Function1 {

    public final BonusFragment fragment;
    public final Context context;

    public BonusTemplateLauncher(BonusFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object arg) {
        // The cast throws ClassCastException for any argument that is not a
        // BonusShopDiaryFrameEntity, and a null argument then fails the parameter check.
        BonusShopDiaryFrameEntity template = (BonusShopDiaryFrameEntity) arg;
        Intrinsics.checkNotNullParameter(template, "entity");
        // requireActivity throws if the fragment is no longer attached, so this callback must run
        // only while the fragment is attached.
        ComponentActivity activity = this.fragment.requireActivity();
        IntentFactory intentFactory = this.fragment.getIntentFactory();
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new diary (no id, no category, no widget). The result for request 200 is delivered to
        // the activity, not the fragment.
        activity.startActivityForResult(intentFactory.createWorkIntent(context, null, 0L, 0, 0).putExtra("templateId", template.frameId).putExtra("templateClassifyId", template.frameCategoryId).putExtra("templateUrl", template.frameUrl), 200);
        // Returns Unit because the Function1 contract needs a return value even though nothing is
        // produced.
        return Unit.INSTANCE;
    }

}
