/*
 * Provides the bonus shop screen as a custom layout: a category strip of three tabs above a
 * content list, plus a set of callbacks the host assigns for redeeming, using or downloading
 * items. The constructor inflates view_bonus_shop into this view, finds both RecyclerViews, fills
 * the tab strip and sends tab clicks to a TabClickListener that holds this view. The callback
 * fields start null and stay null until their setters are called. The getters return whatever is
 * stored, so callers must handle null before invoking one.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.dornenex.toxx.app.bonus.databinding.ViewBonusShopBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BonusDiaryView extends ConstraintLayout {

    /**
     * Holds this root view and the two lists found in the constructor, so other code reaches them
     * without looking them up again.
     */
    public final ViewBonusShopBinding binding;

    public Function1<? super BonusShopDiaryFrameEntity, Unit> onRedeemDiaryFrame;

    public Function1<? super BonusItem, Unit> onRedeemNoteBackground;

    public Function1<? super BonusShopWallpaperEntity, Unit> onRedeemWallpaper;

    /**
     * Receives a tab position. The tabs built in the constructor use the positions 0, 1 and 2.
     */
    public Function1<? super Integer, Unit> onSelectTab;

    public Function1<? super BonusShopDiaryFrameEntity, Unit> onUseDiaryFrame;

    public Function1<? super BonusItem, Unit> onUseNoteBackground;

    public Function1<? super BonusShopWallpaperEntity, Unit> onDownloadWallpaper;

    /**
     * Drives the category strip. It has exactly one item adapter, and that adapter holds the three
     * tab models.
     */
    public final FastAdapter<BonusShopTab> tabAdapter;

    /**
     * The three content adapters are not assigned in this class, so they are null until outside
     * code sets them.
     */
    public BonusShopAdapter secondTabAdapter;

    public BonusShopAdapter3 firstTabAdapter;

    public BonusShopAdapter2 thirdTabAdapter;

    public BonusDiaryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_bonus_shop, this);
        // Each lookup sets missingId first, so the exception names the first view that is missing.
        // For example, if list is found but listCategory is not, the message names listCategory.
        int missingId = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.list);
        if (recyclerView != null) {
            missingId = R.id.listCategory;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(this, R.id.listCategory);
            if (recyclerView2 != null) {
                this.binding = new ViewBonusShopBinding(this, recyclerView, recyclerView2);
                ItemAdapter diffList = new ItemAdapter();
                FastAdapter fastAdapterRef = new FastAdapter();
                // The item list is the adapter's only delegate, at index 0.
                fastAdapterRef.addAdapter(0, diffList);
                this.tabAdapter = fastAdapterRef;
                // The click listener is attached before the items are set, so every tab is
                // clickable as soon as it appears.
                fastAdapterRef.setOnClickListener(new TabClickListener(this));
                recyclerView2.setAdapter(fastAdapterRef);
                // The tab order is fixed: position 0 is diary frames, 1 is note backgrounds and 2
                // is wallpapers. This must match whatever onSelectTab does with the position.
                diffList.set(CollectionsKt.listOf(new BonusShopTab[]{new BonusShopTab(0, R.string.bonus_shop_diary_frame),
                        new BonusShopTab(1, R.string.bonus_shop_note_background), new BonusShopTab(2, R.string.bonus_shop_wallpaper)}));
                // Returning here skips the throw below, which runs only when a required child view
                // is absent.
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the stored wallpaper download callback, or null if setOnDownloadWallpaper has not
     * been called. The other getters below follow the same pattern for their own field.
     */
    public final Function1<BonusShopWallpaperEntity, Unit> getOnDownloadWallpaper() {
        Function1 function1 = this.onDownloadWallpaper;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<BonusShopDiaryFrameEntity, Unit> getOnRedeemDiaryFrame() {
        Function1 function1 = this.onRedeemDiaryFrame;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<BonusItem, Unit> getOnRedeemNoteBackground() {
        Function1 function1 = this.onRedeemNoteBackground;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<BonusShopWallpaperEntity, Unit> getOnRedeemWallpaper() {
        Function1 function1 = this.onRedeemWallpaper;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<Integer, Unit> getOnSelectTab() {
        Function1 function1 = this.onSelectTab;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<BonusShopDiaryFrameEntity, Unit> getOnUseDiaryFrame() {
        Function1 function1 = this.onUseDiaryFrame;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<BonusItem, Unit> getOnUseNoteBackground() {
        Function1 function1 = this.onUseNoteBackground;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    /**
     * Rejects a null callback through Kotlin's parameter check. Because of that, a field can go
     * back to null only by direct assignment to the public field. The same applies to every setter
     * below.
     */
    public final void setOnDownloadWallpaper(Function1<? super BonusShopWallpaperEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onDownloadWallpaper = function1;
    }

    public final void setOnRedeemDiaryFrame(Function1<? super BonusShopDiaryFrameEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onRedeemDiaryFrame = function1;
    }

    public final void setOnRedeemNoteBackground(Function1<? super BonusItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onRedeemNoteBackground = function1;
    }

    public final void setOnRedeemWallpaper(Function1<? super BonusShopWallpaperEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onRedeemWallpaper = function1;
    }

    public final void setOnSelectTab(Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onSelectTab = function1;
    }

    public final void setOnUseDiaryFrame(Function1<? super BonusShopDiaryFrameEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onUseDiaryFrame = function1;
    }

    public final void setOnUseNoteBackground(Function1<? super BonusItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onUseNoteBackground = function1;
    }
}
