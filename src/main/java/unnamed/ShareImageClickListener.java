/*
 * A click listener that shares one file through ActivityImageSharer. The second argument to
 * shareImage is chosen from the kind given at construction. Every branch checks that the sharer
 * and the file are non-null and then makes exactly one shareImage call with its own code.
 */
package unnamed;

import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
public final class ShareImageClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0 to 8 map to fixed codes, and any other value uses 9.
     */
    public final int kind;
    public final ActivityImageSharer shareImageManager;
    public final File targetFile;

    public ShareImageClickListener(ActivityImageSharer shareImageManager, File targetFile, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the same two fields and
        // returns.
        switch (kind) {
            default:
                this.shareImageManager = shareImageManager;
                this.targetFile = targetFile;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // The kind maps to the shareImage code as follows: 0 to 0, 1 to 2, 2 to 3, 3 to 5, 4 to 4,
        // 5 to 6, 6 to 7, 7 to 8, 8 to 55, and any other kind to 9.
        switch (this.kind) {
            case 0:
                ActivityImageSharer manager = this.shareImageManager;
                File targetFile = this.targetFile;
                int i = ShareDialogFragment.DEFAULT_INDEX;
                // Throws before sharing if either captured value is null. The names passed to the
                // checks label the captured variables in the error message.
                Intrinsics.checkNotNullParameter(manager, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile, "$targetFile");
                // Kind 0 passes 0, and kind 4 likewise passes its own number.
                manager.shareImage(targetFile, 0);
                return;
            case 1:
                ActivityImageSharer manager2 = this.shareImageManager;
                File targetFile2 = this.targetFile;
                int i2 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager2, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile2, "$targetFile");
                // Kind 1 skips code 1 and passes 2, so from here on each code is one above its
                // kind, apart from kinds 3 and 4.
                manager2.shareImage(targetFile2, 2);
                return;
            case 2:
                ActivityImageSharer manager3 = this.shareImageManager;
                File targetFile3 = this.targetFile;
                int i3 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager3, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile3, "$targetFile");
                manager3.shareImage(targetFile3, 3);
                return;
            case 3:
                ActivityImageSharer manager4 = this.shareImageManager;
                File targetFile4 = this.targetFile;
                int i4 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager4, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile4, "$targetFile");
                // Kind 3 passes 5 while kind 4 passes 4, so these two break the ascending order
                // the neighbouring kinds follow.
                manager4.shareImage(targetFile4, 5);
                return;
            case 4:
                ActivityImageSharer manager5 = this.shareImageManager;
                File targetFile5 = this.targetFile;
                int i5 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager5, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile5, "$targetFile");
                manager5.shareImage(targetFile5, 4);
                return;
            case 5:
                ActivityImageSharer manager6 = this.shareImageManager;
                File targetFile6 = this.targetFile;
                int i6 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager6, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile6, "$targetFile");
                manager6.shareImage(targetFile6, 6);
                return;
            case 6:
                ActivityImageSharer manager7 = this.shareImageManager;
                File targetFile7 = this.targetFile;
                int i7 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager7, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile7, "$targetFile");
                manager7.shareImage(targetFile7, 7);
                return;
            case 7:
                ActivityImageSharer manager8 = this.shareImageManager;
                File targetFile8 = this.targetFile;
                int i8 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager8, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile8, "$targetFile");
                manager8.shareImage(targetFile8, 8);
                return;
            case 8:
                ActivityImageSharer manager9 = this.shareImageManager;
                File targetFile9 = this.targetFile;
                int i9 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager9, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile9, "$targetFile");
                // Kind 8 passes 55 instead of continuing the sequence at 9.
                manager9.shareImage(targetFile9, 55);
                return;
            // Any kind outside 0 to 8, including negative values, lands here and passes 9.
            default:
                ActivityImageSharer manager10 = this.shareImageManager;
                File targetFile10 = this.targetFile;
                int i10 = ShareDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manager10, "$shareImageManager");
                Intrinsics.checkNotNullParameter(targetFile10, "$targetFile");
                manager10.shareImage(targetFile10, 9);
                return;
        }
    }
}
