/*
 * Routes each click to one of six actions, chosen by the kind code that the matching constructor
 * stores with two captured objects, owner and target. onClick casts those objects back to the
 * types that constructor took, so a kind only works with its own constructor's arguments. The
 * actions save a timer style, leave the work screen after hiding the keyboard, follow a sticker
 * shop banner, open a shop item, or use or navigate to a shop item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.style.TimerStyleFragment;
import com.dornenex.toxx.app.work.WorkActivity;
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;
import com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which of the click actions in onClick this listener runs.
    public final int kind;
    /**
     * The first captured object; its type depends on kind and is restored by a cast in onClick.
     */
    public final Object owner;
    /**
     * The second captured object, cast in onClick to the type the same constructor received.
     */
    public final Object target;


    @Override
    public final void onClick(View v) {
        // Kind 5 and any other value not listed fall through to the default branch.
        switch (this.kind) {
            case 0: {
                TimerStyleFragment this_ = (TimerStyleFragment) owner;
                Context $context = (Context) target;
                final int defaultIndex = TimerStyleFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                TimerStyleFragment.handleStyleClick(this_, $context);
                return;
            }
            case 1: {
                TimerStyleListBinding $binding = (TimerStyleListBinding) target;
                TimerStyleFragment this$0 = (TimerStyleFragment) owner;
                final int defaultIndex = TimerStyleFragment.defaultIndex;
                Intrinsics.checkNotNullParameter($binding, "$binding");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View zoomLayout = $binding.content.findViewById(R.id.zoomLayout);
                TimerStyleEntity style = this$0.getViewModel().style.getValue();
                // A bitmap is only taken when the current style exists with timerId equal to
                // Long.MIN_VALUE and the binding holds a zoomLayout view; otherwise the save job
                // gets null.
                boolean shouldCapture = (style != null && style.timerId == Long.MIN_VALUE);
                Bitmap bitmap = null;
                if (shouldCapture && zoomLayout != null) {
                    bitmap = androidx.core.view.ViewKt.drawToBitmap(zoomLayout, Bitmap.Config.ARGB_8888);
                }
                TimerStyleViewModel viewModel = this$0.getViewModel();
                // The save runs on the view model's coroutine scope, so it continues after this
                // click returns.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerStyleSaveJob(viewModel, bitmap, null));
                // The style is read again after launching the save rather than reusing the earlier
                // value.
                TimerStyleEntity currentStyle = this$0.getViewModel().style.getValue();
                Long timerId = currentStyle == null ? null : currentStyle.timerId;
                // Tracking is skipped only when timerId is Long.MIN_VALUE or Long.MIN_VALUE + 1; a
                // null timerId passes both checks and is sent as the text "null".
                if (((timerId == null || timerId.longValue() != -9223372036854775807L) && (timerId == null || timerId.longValue() != Long.MIN_VALUE))) {
                    AnalyticsEvents.Tracker.INSTANCE.track("save_countdownbg", String.valueOf(timerId));
                }
                return;
            }
            case 2: {
                WorkActivity this$0 = (WorkActivity) owner;
                SavingOnBackPressedCallback $savingOnBackPressedCallback = (SavingOnBackPressedCallback) target;
                int zeroIndex = WorkActivity.zeroIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($savingOnBackPressedCallback, "$savingOnBackPressedCallback");
                // The soft keyboard is hidden using the decor view's window token before the
                // capture starts.
                ContextCompat.getSystemService(this$0, InputMethodManager.class).hideSoftInputFromWindow(this$0.getWindow().getDecorView().getWindowToken(), 0);
                new WorkBackgroundCapture(this$0, $savingOnBackPressedCallback).launch();
                return;
            }
            case 3: {
                WorkStickerShopBanner banner = (WorkStickerShopBanner) owner;
                WorkStickerShopActivity this_ = (WorkStickerShopActivity) target;
                int defaultCategoryIndex = WorkStickerShopActivity.defaultCategoryIndex;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                int i3 = banner.redirectType;
                // redirectType 1 downloads an APK, 2 and 3 open the redirect content with
                // openUrl's flag set to true and false, and any other value does nothing.
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 3) {
                            DownloadUtils.openUrl(this_, banner.redirectContent, false);
                        }
                    } else {
                        DownloadUtils.openUrl(this_, banner.redirectContent, true);
                    }
                } else {
                    String apkUrl = banner.redirectContent;
                    Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
                    Context applicationContext = this_.getApplicationContext();
                    // The APK download only happens when the application context implements
                    // ApkUpdater; otherwise the click is ignored.
                    Context context = applicationContext instanceof ApkUpdater ? applicationContext : null;
                    ApkUpdater appUpdater = (ApkUpdater) context;
                    if (appUpdater != null) {
                        appUpdater.downloadApk(apkUrl);
                    }
                }
                return;
            }
            case 4: {
                com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter this$0 = (com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter) owner;
                com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter.ViewHolder viewHolder = (com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter.ViewHolder) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // The item is looked up by the holder's current adapter position at click time,
                // not by a position fixed at bind time; a null result sends no click.
                WorkStickerShopItem item = this$0.getItemAt(viewHolder.getBindingAdapterPosition());
                if (item != null) {
                    this$0.onItemClick.invoke(item);
                }
                return;
            }
            default: {
                StickerShopItemDetailView this_ = (StickerShopItemDetailView) owner;
                WorkStickerShopItem $item = (WorkStickerShopItem) target;
                int defaultState = StickerShopItemDetailView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                (this_.getCheckUsing().invoke($item).booleanValue() ? this_.getNavigate() : this_.getUse()).invoke($item);
                // The use button is rebound afterwards so it reflects the result of the action
                // just run.
                StickerShopItemDetailView.bindUseButton(this_, $item);
                return;
            }

        }
    }

    public ActionClickListener2(TimerStyleFragment this_, Context $context) {
        kind = 0;
        owner = this_;
        target = $context;
    }

    /**
     * Arguments come in the opposite order to kind 0; the binding becomes target and the fragment
     * becomes owner.
     */
    public ActionClickListener2(TimerStyleListBinding $binding, TimerStyleFragment this$0) {
        kind = 1;
        target = $binding;
        owner=this$0;
    }

    public ActionClickListener2(WorkActivity this$0, SavingOnBackPressedCallback $savingOnBackPressedCallback) {
        kind = 2;
        owner = this$0;
        target = $savingOnBackPressedCallback;
    }

    public ActionClickListener2(WorkStickerShopBanner banner, WorkStickerShopActivity this_) {
        kind = 3;
        owner = banner;
        target = this_;
    }

    public ActionClickListener2(WorkStickerShopItemAdapter this$0, WorkStickerShopItemAdapter.ViewHolder $viewHolder) {
        kind = 4;
        owner = this$0;
        target = $viewHolder;
    }

    public ActionClickListener2(StickerShopItemDetailView this_, WorkStickerShopItem $item) {
        kind = 5;
        owner = this_;
        target = $item;
    }


}
