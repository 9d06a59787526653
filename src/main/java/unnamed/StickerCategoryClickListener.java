/*
 * Click handler for the sticker category screen whose behavior is picked by action: 0 goes to the
 * frame destination, and any other value opens the sticker destination.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.sticker.StickerCategoryFragment;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
public final class StickerCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final StickerCategoryFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                StickerCategoryFragment fragment = this.fragment;
                int resultNone = StickerCategoryFragment.RESULT_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // navigateIfNotCurrent receives the fragment's NavController and the frame
                // destination id.
                AppUtilsKt.navigateIfNotCurrent(CommonUtils.findNavController(fragment), R.id.frameFragment);
                return;
            }
            default: {
                StickerCategoryFragment fragment = this.fragment;
                int resultNone = StickerCategoryFragment.RESULT_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController controller = CommonUtils.findNavController(fragment);
                Pair[] args = new Pair[1];
                // Passed as category_id in the argument bundle, and no navigation options are
                // given.
                Long categoryId = Long.MIN_VALUE;
                args[0] = new Pair<>("category_id", categoryId);
                controller.navigate(R.id.stickerFragment, BundleKt.bundleOf(args), null);
                return;
            }
        }
    }

    public StickerCategoryClickListener(StickerCategoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
