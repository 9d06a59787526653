/*
 * Builds intents for the app's screens and shows two dialogs. Most screens are addressed by class
 * name through named(), and the caller's arguments become extras. showDownloadOnlyDialog creates
 * its dialog through the fragment factory; when that throws, it schedules the transfer itself
 * through the repository. That fallback is the only place the lazily injected repository is used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dornenex.toxx.app.settings.password.PasswordActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import dagger.Lazy;
import javax.inject.Inject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IntentNavigator implements IntentFactory {

    /**
     * Because Dagger's Lazy is used, the repository is obtained only on the first get() in the
     * dialog fallback, and later calls get the same instance.
     */
    public final Lazy<DataSyncScheduleRepository> schedulerDownloadUpload;

    @Inject
    public IntentNavigator(Lazy<DataSyncScheduleRepository> schedulerDownloadUpload) {
        Intrinsics.checkNotNullParameter(schedulerDownloadUpload, "schedulerDownloadUpload");
        this.schedulerDownloadUpload = schedulerDownloadUpload;
    }

    @Override
    public Intent createSaveIntent(Context context, long diaryId) {
        // The diary id is stored as a long under diary_id.
        return named(context, "com.dornenex.toxx.app.work.save.SaveActivity").putExtra("diary_id", diaryId);
    }

    @Override
    public Intent createAuthIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return named(context, "com.dornenex.toxx.app.third.auth.AuthActivity");
    }

    @Override
    public Intent createEditImagePickerIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return named(context, "com.dornenex.toxx.app.pick.EditImagePicker");
    }

    @Override
    public Intent createFeedbackIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return named(context, "com.dornenex.toxx.app.settings.feedback.FeedbackActivity");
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
        Intent intent = named(context, "com.dornenex.toxx.app.note.NoteActivity");

        // A null id leaves the extra out altogether. For example, noteId null and categoryId 5
        // yield only category_id, app_widget_id and app_widget_type, plus initial_frame_id when
        // that is set.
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
        // This screen is addressed by its class object. NavigationAction must fit one of Intent's
        // putExtra overloads, and it goes under main_activity_direction, not the "direction" key
        // that createMainIntent uses.
        return new Intent(context, PasswordActivity.class)
                .putExtra("main_activity_direction", navigationAction);
    }

    @Override
    public Intent createProIntent(Context context, String from, boolean addMoreTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // from is a required non-null string, and add_more_time is stored as a boolean extra.
        return named(context, "com.dornenex.toxx.app.settings.ProActivity")
                .putExtra("from", from)
                .putExtra("add_more_time", addMoreTime);
    }

    @Override
    public Intent createPickMultipleImagesIntent(Context context) {
        return named(context, "com.dornenex.toxx.app.pick.PickMultipleImagesActivity");
    }

    @Override
    public Intent createMoneyIntent(Context context, String productName, String productId, String from) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(from, "from");
        // All three strings must be non-null and go under product_name, product_id and from.
        return named(context, "com.dornenex.toxx.app.third.pay.MoneyActivity")
                .putExtra("product_name", productName)
                .putExtra("product_id", productId)
                .putExtra("from", from);
    }

    @Override
    public Intent createImagePickIntent(Context context) {
        return named(context, "com.dornenex.toxx.app.pick.ImagePickActivity");
    }

    @Override
    public void showDownloadOnlyDialog(FragmentManager fragmentManager, boolean downloadOnly) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        try {
            // The fragment factory throws if the class cannot be loaded or built, and
            // namedDialog's cast throws if the class is not a DialogFragment. Either way control
            // reaches the catch.
            DialogFragment dialog = namedDialog(fragmentManager, "unnamed.PullDiaryDialogFragment");
            // The boolean is boxed into the arguments Bundle under download_only, so the dialog
            // can read it back after being recreated.
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("download_only", (Boolean) downloadOnly)));
            // show can also throw, for example after the manager has saved its state, and that too
            // leads to the fallback below.
            dialog.show(fragmentManager, null);
        } catch (Exception e) {
            // The dialog could not be shown; schedule the transfer directly instead.
            this.schedulerDownloadUpload.get().scheduleDownloadBeforeUpload(downloadOnly);
        }
    }

    @Override
    public void showImageDialog(FragmentManager fragmentManager, String imagePath, String title, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(title, "title");
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.setArguments(
                BundleKt.bundleOf(
                        new Pair<>("image_path", imagePath),
                        new Pair<>("title", title))
        );
        // The callback lives only on this fragment instance, not in the arguments Bundle.
        dialog.dismissCallback = callback;
        dialog.show(fragmentManager, null);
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
        Intent intent = named(context, "com.dornenex.toxx.app.work.WorkActivity");

        // As in createNoteIntent, a null diary id omits the diary_id extra instead of storing a
        // placeholder.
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
        // The action goes under "direction", unlike the key createPasswordIntent uses.
        return named(context, "com.dornenex.toxx.ui.MainActivity")
                .putExtra("direction", navigationAction);
    }

    /**
     * Screens that are not in the build yet are named by class; the intent is the same as with
     * their class object.
     */
    private static Intent named(Context context, String className) {
        // setClassName takes the package from the context, so className must name a component in
        // the package of this app.
        return new Intent().setClassName(context, className);
    }

    private static DialogFragment namedDialog(FragmentManager fragmentManager, String className) {
        // The class is loaded with this class's loader, and any type other than a DialogFragment
        // fails at the cast.
        return (DialogFragment) fragmentManager.getFragmentFactory()
                .instantiate(IntentNavigator.class.getClassLoader(), className);
    }
}
