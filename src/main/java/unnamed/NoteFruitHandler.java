/*
 * Handles the result of a note sticker update for the note activity. On success it unpacks the
 * sticker entity and its encrypted zipped image from the result's pair and launches
 * NoteStickerCoroutine in the activity's lifecycle scope. On failure it shows a short toast with
 * the exception's error message. Other result types do nothing, and every call returns Unit.
 */
package unnamed;

import android.widget.Toast;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;

public final class NoteFruitHandler extends Lambda implements Function1 {

    public final NoteActivity activity;

    public NoteFruitHandler(NoteActivity activity1) {
        super(1);
        activity = activity1;
    }

    @Override
    public Object invoke(Object obj) {
        DataResult updateStickerResult = (DataResult) obj;
        Intrinsics.checkNotNullParameter(updateStickerResult, "fruit");
        if (updateStickerResult instanceof DataResult.Success) {
            // The pair must hold the entity first and the image second; other types fail the casts
            // below.
            Pair data = (Pair) ((DataResult.Success) updateStickerResult).getData();
            NoteStickerEntity entity = (NoteStickerEntity) data.getFirst();
            ImageSource.EncryptedZippedImage image = (ImageSource.EncryptedZippedImage) data.getSecond();
            // Launching in the lifecycle scope ties the coroutine to the activity's lifecycle.
            AppUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new NoteStickerCoroutine(this.activity, image, entity, null), 3, null);

        } else if (updateStickerResult instanceof DataResult.Failure) {
            // The last argument 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity, BitmapUtils.centerAlignText(BitmapUtils.getErrorMessage(activity, ((DataResult.Failure) updateStickerResult).getException())), 0);
            toast.show();
        }
        return Unit.INSTANCE;
    }
}
