/*
 * Produces a shareable PNG snapshot of a mood preview: invoke draws the binding's contentLayout
 * into an ARGB_8888 bitmap, writes it to one fixed file in the app cache directory and returns
 * that File.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import com.dornenex.toxx.app.list.databinding.FragmentShareMoodBinding;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
// Renders the mood preview into a PNG in the cache directory; yields null on any failure.
public final class SaveImageTask extends Lambda implements Function0 {
    public final FragmentShareMoodBinding binding;
    public final Context context;

    public SaveImageTask(FragmentShareMoodBinding binding, Context context) {
        super(0);
        this.binding = binding;
        this.context = context;
    }

    @Override
    public Object invoke() {
        Throwable th;
        try {
            ConstraintLayout constraintLayout = binding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutPreview");
            Bitmap bitmap = ViewKt.drawToBitmap(constraintLayout, Bitmap.Config.ARGB_8888);
            // The file name is constant, so each call replaces the image written by the previous
            // one.
            File file = new File(this.context.getCacheDir(), "mood_share_image.png");
            BitmapUtils.recreateFile(file);
            FileOutputStream outputStream = new FileOutputStream(file);
            // If compress throws, the stream is closed with that error attached and the error is
            // rethrown, and the outer catch turns it into a null result.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (Throwable compressError) {
                th = compressError;
                AppUtilsKt.closeFinally(outputStream, th);
                throw th;
            }
            AppUtilsKt.closeFinally(outputStream, null);
            return file;
        } catch (Throwable error) {
            return null;
        }
    }
}
