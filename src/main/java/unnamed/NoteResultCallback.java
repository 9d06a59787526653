/*
 * Routes a finished activity result back into a NoteActivity, choosing the handling by the
 * requestCode fixed at construction. Code 0 runs pro-result handling on success; otherwise, if a
 * stored pro flag is set, it clears the flag, enables cloud backup and shows a download-only
 * dialog. Code 1 always hands the result to auth handling, and code 2 collects returned image Uris
 * and adds them. Any other code propagates a payment flag and reloads a sticker category. Async
 * work runs in the activity's lifecycle scope, except the sticker reload, which uses the view
 * model's scope.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.dornenex.toxx.app.note.NoteActivity;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class NoteResultCallback implements ActivityResultCallback<ActivityResult> {

  /**
   * Selects the branch in onActivityResult and is fixed per instance.
   */
  public final int requestCode;
  public final NoteActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    ActivityResult it;
    ArrayList images;
    boolean noImages = true;
    // Request codes 0, 1 and 2 each have their own branch; every other value falls through to
    // default.
    switch (requestCode) {
      case 0: {
        NoteActivity noteActivity = activity;
        it = result;
        Intrinsics.checkNotNullParameter(noteActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // -1 is Activity.RESULT_OK.
        if (it.getResultCode() == -1) {
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(noteActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> HandleProResultKt.handleProResult(noteActivity, continuation));
        } else if (PreferenceUtils.getPreferences(noteActivity).getBoolean("pref_old_pro_auth_from_pro", false)) {
          // On a non-OK result with the flag set, the flag is cleared first, so this branch runs
          // once for each time the flag is set.
          SharedPreferences.Editor edit = PreferenceUtils.getPreferences(noteActivity).edit();
          Intrinsics.checkNotNullExpressionValue(edit, "editor");
          edit.putBoolean("pref_old_pro_auth_from_pro", false);
          edit.apply();
          // Next, cloud backup is enabled, the download-only dialog is shown and the activity's
          // own result is marked OK.
          CommonUtils.setCloudBackupEnabled(noteActivity, true);
          IntentFactory settings = noteActivity.getSettings();
          FragmentManager supportFragmentManager = noteActivity.getSupportFragmentManager();
          Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
          settings.showDownloadOnlyDialog(supportFragmentManager, true);
          noteActivity.setResult(-1);
        }
        break;
      }
      case 1: {
        NoteActivity noteActivity = activity;
        it = result;
        Intrinsics.checkNotNullParameter(noteActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Runs whatever the result code is; the auth handler receives the full result.
        ActivityResult authResult = it;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(noteActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> HandleProAuthResultKt.handleProAuthResult(noteActivity, authResult, continuation));
        break;
      }
      case 2: {
        NoteActivity noteActivity = activity;
        it = result;
        Intrinsics.checkNotNullParameter(noteActivity, "this$0");
        if (it.getResultCode() == -1) {
          Intent data = it.getData();
          if (data == null) {
            images = null;
          } else {
            // Only Uri entries are kept and other Parcelables are dropped; for example, [uri,
            // bundle, uri] yields two Uris.
            Parcelable[] parcelableArrayExtra = data.getParcelableArrayExtra("images");
            if (parcelableArrayExtra == null) {
              images = null;
            } else {
              images = new ArrayList();
              for (Parcelable element : parcelableArrayExtra) {
                if ((element instanceof Uri)) {
                  images.add(element);
                }
              }
            }
          }

          // A null or empty list launches nothing.
          if (images != null && !images.isEmpty()) {
            noImages = false;
          }

          if (!noImages) {
            ArrayList<Uri> uris = images;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(noteActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AddImagesSuspendLambdaKt.addImages(noteActivity, uris, continuation));
          }
        }
        break;
      }
      default: {
        NoteActivity noteActivity = activity;
        it = result;
        Intrinsics.checkNotNullParameter(noteActivity, "this$0");
        // Runs whatever the result code is.
        Intent data = it.getData();

        // A true has_payment extra marks the activity's result OK.
        if (data != null && data.getBooleanExtra("has_payment", false)) {
          noteActivity.setResult(-1);
        }

        Intent categoryData = it.getData();
        if (categoryData != null) {
          // getLongExtra returns 0 when the extra is absent, so hasExtra decides whether an id was
          // really sent. An explicit id of 0 is still loaded.
          Long categoryId = categoryData.getLongExtra("sticker_category_id", 0L);

          Intent extraData = it.getData();
          if (extraData == null || !extraData.hasExtra("sticker_category_id")) {
            categoryId = null;
          }

          if (categoryId != null) {
            long id = categoryId;
            NoteViewModel viewModel = noteActivity.getViewModel();
            Objects.requireNonNull(viewModel);
            // The category load runs in the view model's scope rather than the activity's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new NoteStickerCategoryLoader(viewModel, id).apply(continuation));
          }
        }
        break;
      }
    }
  }

  public NoteResultCallback(NoteActivity activity, int requestCode) {
    this.requestCode = requestCode;
    this.activity = activity;
  }
}
