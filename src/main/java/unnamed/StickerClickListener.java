/*
 * Click listener for a StickerFragment whose behaviour is fixed by type at construction. Types 0
 * and 1 navigate the fragment's nav controller, through AppUtilsKt.navigateIfNotCurrent, to the
 * sticker-category or the frame destination. Type 2 posts to the view model's secondary click
 * event, and any other value posts to the primary one.
 */
package unnamed;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.sticker.StickerFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class StickerClickListener implements View.OnClickListener {
    public final int type;
    public final StickerFragment fragment;

    public StickerClickListener(StickerFragment stickerFragment, int type) {
        this.type = type;
        this.fragment = stickerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                StickerFragment stickerFragment = this.fragment;
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                // findNavController looks up the controller from the fragment, so the fragment
                // must sit inside a navigation host.
                AppUtilsKt.navigateIfNotCurrent(NavHostFragment.findNavController(stickerFragment), R.id.stickerCategoryFragment);
                return;
            }
            case 1: {
                StickerFragment stickerFragment = this.fragment;
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                AppUtilsKt.navigateIfNotCurrent(NavHostFragment.findNavController(stickerFragment), R.id.frameFragment);
                return;
            }
            case 2: {
                StickerFragment stickerFragment = this.fragment;
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                // Each tap posts a fresh Event wrapping Unit; the value carries no data beyond the
                // fact that a click happened.
                stickerFragment.getStickerViewModel().getSecondaryClickEvent().setValue(new Event<>(Unit.INSTANCE));
                return;
            }
            // Not just type 3: every type outside 0 to 2 lands here, so type 7, for example,
            // triggers the primary event.
            default: {
                StickerFragment stickerFragment = this.fragment;
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                stickerFragment.getStickerViewModel().getPrimaryClickEvent().setValue(new Event<>(Unit.INSTANCE));
                return;
            }
        }
    }
}
