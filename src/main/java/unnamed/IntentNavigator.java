package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dornenex.toxx.app.note.NoteActivity;
import com.dornenex.toxx.app.pick.EditImagePicker;
import com.dornenex.toxx.app.pick.ImagePickActivity;
import com.dornenex.toxx.app.pick.PickMultipleImagesActivity;
import com.dornenex.toxx.app.settings.ProActivity;
import com.dornenex.toxx.app.settings.feedback.FeedbackActivity;
import com.dornenex.toxx.app.settings.password.PasswordActivity;
import com.dornenex.toxx.app.third.auth.AuthActivity;
import com.dornenex.toxx.app.third.pay.MoneyActivity;
import com.dornenex.toxx.app.work.WorkActivity;
import com.dornenex.toxx.app.work.save.SaveActivity;
import com.dornenex.toxx.ui.MainActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import dagger.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the intents for the app's screens and shows two dialogs. Extras go in under fixed string
 * keys, so each target activity has to read back the same key names.
 */
public final class IntentNavigator implements IntentFactory {

    /**
     * get() is called only when the pull dialog cannot be shown.
     */
    public final Lazy<DownloadUploadScheduler> schedulerDownloadUpload;

    public IntentNavigator(Lazy<DownloadUploadScheduler> schedulerDownloadUpload) {
        Intrinsics.checkNotNullParameter(schedulerDownloadUpload, "schedulerDownloadUpload");
        this.schedulerDownloadUpload = schedulerDownloadUpload;
    }

    @Override
    public Intent createSaveIntent(Context context, long diaryId) {
        return new Intent(context, SaveActivity.class).putExtra("diary_id", diaryId);
    }

    @Override
    public Intent createAuthIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, AuthActivity.class);
    }

    @Override
    public Intent createEditImagePickerIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, EditImagePicker.class);
    }

    @Override
    public Intent createFeedbackIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    public Intent createNoteIntent(
            Context context,
            Long noteId,
            long categoryId,
            Long initialFrameId,
            int appWidgetId,
            int appWidgetType
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, NoteActivity.class);

        // Null ids are left out entirely, so the receiver finds the key absent rather than a
        // default. The category, widget id and widget type are always written.
        if (noteId != null) {
            intent.putExtra("note_id", (long) noteId);
        }
        intent.putExtra("category_id", categoryId);
        if (initialFrameId != null) {
            intent.putExtra("initial_frame_id", (long) initialFrameId);
        }
        intent.putExtra("app_widget_id", appWidgetId);
        intent.putExtra("app_widget_type", appWidgetType);

        return intent;
    }

    @Override
    public Intent createPasswordIntent(Context context, NavigationAction navigationAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This uses the key "main_activity_direction", while createMainIntent uses "direction". A
        // receiver must read the key that matches its launcher.
        return new Intent(context, PasswordActivity.class)
                .putExtra("main_activity_direction", navigationAction);
    }

    @Override
    public Intent createProIntent(Context context, String from, boolean addMoreTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        return new Intent(context, ProActivity.class)
                .putExtra("from", from)
                .putExtra("add_more_time", addMoreTime);
    }

    @Override
    public Intent createPickMultipleImagesIntent(Context context) {
        return new Intent(context, PickMultipleImagesActivity.class);
    }

    @Override
    public Intent createMoneyIntent(Context context, String productName, String productId, String from) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(from, "from");
        return new Intent(context, MoneyActivity.class)
                .putExtra("product_name", productName)
                .putExtra("product_id", productId)
                .putExtra("from", from);
    }

    @Override
    public Intent createImagePickIntent(Context context) {
        return new Intent(context, ImagePickActivity.class);
    }

    @Override
    public void showDownloadOnlyDialog(FragmentManager fragmentManager, boolean downloadOnly) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // If creating or showing the dialog throws, the same flag is passed to schedule(), so the
        // caller never sees the exception.
        try {
            PullDiaryDialogFragment dialog = new PullDiaryDialogFragment();
            // The flag is boxed so it can be stored in the fragment's argument pairs under
            // "download_only".
            dialog.p0(BundleKt.bundleOf(new Pair<>("download_only", (Boolean) downloadOnly)));
            dialog.E0(fragmentManager, null);
        } catch (Exception e) {
            // The dialog could not be shown; schedule the transfer directly instead.
            this.schedulerDownloadUpload.get().schedule(downloadOnly);
        }
    }

    @Override
    public void showImageDialog(FragmentManager fragmentManager, String imagePath, String title, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(title, "title");
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.p0(
                BundleKt.bundleOf(
                        new Pair<>("image_path", imagePath),
                        new Pair<>("title", title))
        );
        // The callback is set on a field instead of going into the arguments, so it is not
        // restored with them when the fragment is recreated.
        dialog.onDismiss = callback;
        dialog.E0(fragmentManager, null);
    }

    @Override
    public Intent createWorkIntent(
            Context context,
            Long diaryId,
            long categoryId,
            int appWidgetId,
            int appWidgetType
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, WorkActivity.class);

        // A null diaryId leaves "diary_id" absent. The remaining extras are always present.
        if (diaryId != null) {
            intent.putExtra("diary_id", (long) diaryId);
        }
        intent.putExtra("category_id", categoryId);
        intent.putExtra("app_widget_id", appWidgetId)
                .putExtra("app_widget_type", appWidgetType);
        return intent;
    }

    @Override
    public Intent createMainIntent(Context context, NavigationAction navigationAction) {
        // The navigation action travels under the key "direction".
        return new Intent(context, MainActivity.class)
                .putExtra("direction", navigationAction);
    }
}
