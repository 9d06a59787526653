/*
 * Click handler for the timer style list that dispatches on the clicked item's type. A
 * TimerStyleDeviceItem opens either the image picker (request 300, from the fragment) or the pro
 * screen (request 301, from the activity). A TimerStyleItem is ignored when locked; otherwise it
 * either requests a rewarded ad or opens the pro screen. Every path returns TRUE, consuming the
 * click.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TimerItemClickAction extends Lambda<Boolean> implements Function4<View, IAdapter<IItem<? extends RecyclerView.ViewHolder>>, IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
    public final TimerStyleFragment fragment;
    public final Context context;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> recyclerItems;

    public TimerItemClickAction(TimerStyleFragment fragment, Context context, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> recyclerItems) {
        // Arity 4 matches the view, adapter, item and position arguments.
        super(4);
        this.fragment = fragment;
        this.context = context;
        this.recyclerItems = recyclerItems;
    }

    @Override
    public Boolean invoke(View view, IAdapter<IItem<? extends RecyclerView.ViewHolder>> delegate, IItem<? extends RecyclerView.ViewHolder> item, Integer position) {
        // The adapter argument is unused here but must still be non-null.
        Intrinsics.checkNotNullParameter(delegate, "$noName_1");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof TimerStyleDeviceItem) {
            // Locked launches the picker through the fragment, so the result returns to the
            // fragment. Unlocked launches the pro screen through the activity with the tag
            // "countdownbgcustompic", so that result goes to the activity.
            if (((TimerStyleDeviceItem) item).isLocked()) {
                TimerStyleFragment host = this.fragment;
                IntentFactory intents = host.getActivityIntents();
                Context hostContext = this.context;
                Intrinsics.checkNotNullExpressionValue(hostContext, "context");
                host.startActivityForResult(intents.createImagePickIntent(hostContext), 300);
            } else {
                ComponentActivity activity = this.fragment.requireActivity();
                IntentFactory intents = this.fragment.getActivityIntents();
                Context hostContext = this.context;
                Intrinsics.checkNotNullExpressionValue(hostContext, "context");
                activity.startActivityForResult(
                        intents.createProIntent(hostContext, "countdownbgcustompic", false),
                        301
                );
            }
        } else if (item instanceof TimerStyleItem) {
            TimerStyleItem styleItem = (TimerStyleItem) item;
            // A locked style item does nothing but still consumes the click.
            if (styleItem.isLocked()) return Boolean.TRUE;
            if (styleItem.frame.product.unlockByAds) {
                // The provider may yield null, in which case no ad is requested and the click is
                // still consumed.
                AdLoader adsManager = (AdLoader) this.fragment.getAdsManagerProvider().get();
                if (adsManager != null) {
                    // TimerItemAdAction receives the fragment, the item, the adapter and the
                    // clicked position, and isShowAdConfirm decides whether a confirmation is
                    // shown first.
                    AdLoader.requestRewardedAd$default(adsManager, this.fragment.requireActivity(), FeatureFlags.isShowAdConfirm, 0, null, new TimerItemAdAction(this.fragment, styleItem, this.recyclerItems, position), 12, null);
                }
            } else {
                // Neither locked nor unlockable by ads, so the pro screen opens with the tag
                // "countdownbg" and the same request code 301 as the device-item path.
                ComponentActivity activity = this.fragment.requireActivity();
                IntentFactory intents = this.fragment.getActivityIntents();
                Context hostContext = this.context;
                Intrinsics.checkNotNullExpressionValue(hostContext, "context");
                activity.startActivityForResult(
                        intents.createProIntent(hostContext, "countdownbg", false),
                        301
                );
            }
        }
        // Items of any other type fall through to here and are consumed without action.
        return Boolean.TRUE;
    }
}
