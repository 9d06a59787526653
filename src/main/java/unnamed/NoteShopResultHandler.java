package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;

import kotlinx.coroutines.BuildersKt;

/**
 * The note sticker shop's launcher results: kind 0 the pro screen's, kind 1 the sign-in's. Either
 * one that came back RESULT_OK runs HandleStickerProResult (a signed-out user is first sent to sign in).
 */
public final class NoteShopResultHandler implements ActivityResultCallback<ActivityResult> {
    public final NoteStickerShopActivity activity;
    public final int kind;

    public NoteShopResultHandler(NoteStickerShopActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() == -1) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> HandleStickerProResultKt.handleStickerProResult(activity, continuation));
        }
    }
}
