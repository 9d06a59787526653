/*
 * Activity result callback whose type picks the branch. Type 0 handles the result of one launched
 * activity, and any other value passes the result to a login coroutine. Both branches start
 * coroutines with launchWhenStarted on the activity's lifecycle scope, so the work waits until the
 * activity is at least started. When the result code is not -1, the type 0 branch instead reads
 * and clears a preference flag and then updates a setting, shows a dialog, and sets the view model
 * and the activity's own result.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
public final class ShopResultHandler implements ActivityResultCallback {
    public final int type;
    public final WorkStickerShopActivity activity;

    @Override
    public final void onActivityResult(Object output) {
        switch (this.type) {
            case 0: {
                ActivityResult result = (ActivityResult) output;
                // The Intrinsics checks throw if the activity or the result is null.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // A result code of -1 goes to handleProResult. Any other code does work only when
                // the pref_old_pro_auth_from_pro flag is set.
                if (result.getResultCode() == -1) {
                    LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(
                            (scope, continuation) -> StickerShopProResultCoroutineKt.handleProResult(this.activity, continuation));
                } else {
                    if (!PreferenceUtils.getPreferences(this.activity).getBoolean("pref_old_pro_auth_from_pro",
                            false)) {
                        break;
                    }
                    // The flag is cleared first, so a later result on this path skips these steps
                    // unless the flag is set again.
                    SharedPreferences.Editor editor = PreferenceUtils.getPreferences(this.activity).edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean("pref_old_pro_auth_from_pro", false);
                    editor.apply();
                    SnackbarUtils.setCloudBackupEnabled(this.activity, true);
                    IntentFactory navigationHelper = this.activity.getNavigationHelper();
                    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    navigationHelper.showDownloadOnlyDialog(fragmentManager, true);
                    this.activity.getViewModel().hasPayment = true;
                    // Sets has_payment both on the view model and as an extra on this activity's
                    // result, with result code -1, so whatever started this activity receives it.
                    this.activity.setResult(-1, new Intent().putExtra("has_payment", true));
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) output;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // The result is captured and passed to handleLoginResult once the activity is
                // started.
                LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(
                        (scope, continuation) -> StickerShopResultCoroutineKt.handleLoginResult(this.activity, result, continuation));
                break;
            }
        }
    }

    public ShopResultHandler(WorkStickerShopActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
