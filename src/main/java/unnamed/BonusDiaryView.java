package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.utils.DefaultItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BonusDiaryView extends ConstraintLayout {

    public final StickerItemBinding binding;

    public Function1<? super BonusShopDiaryFrameEntity, Unit> onRedeemDiaryFrame;

    public Function1<? super BonusItem, Unit> onRedeemNoteBackground;

    public Function1<? super WallpaperEntity, Unit> onRedeemWallpaper;

    public Function1<? super Integer, Unit> onSelectTab;

    public Function1<? super BonusShopDiaryFrameEntity, Unit> onUseDiaryFrame;

    public Function1<? super BonusItem, Unit> onUseNoteBackground;

    public Function1<? super WallpaperEntity, Unit> onDownloadWallpaper;

    public final FastAdapter<BonusShopTab> adapter;

    public NoteBackgroundAdapter noteBackgroundAdapter;

    public DiaryFrameAdapter frameAdapter;

    public WallpaperAdapter wallpaperAdapter;

    public BonusDiaryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Inflates the layout into this view. Both lists must exist, or the constructor throws
        // with the missing ID's resource name.
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_bonus_shop, this);
        // missingId always names the lookup that failed, for the error below.
        int missingId = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.list);
        if (recyclerView != null) {
            missingId = R.id.listCategory;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(this, R.id.listCategory);
            if (recyclerView2 != null) {
                this.binding = new StickerItemBinding(this, recyclerView, recyclerView2);
                ItemAdapter diffList = new ItemAdapter();
                FastAdapter fastAdapterRef = new FastAdapter();
                // The item list is the adapter's only delegate, at index 0, and both are linked
                // back to the adapter.
                fastAdapterRef.adapters.add(0, diffList);
                IItemList itemList = diffList.itemList;
                if (itemList instanceof DefaultItemList) {
                    ((DefaultItemList) itemList).fastAdapter = fastAdapterRef;
                }
                diffList.fastAdapter = fastAdapterRef;
                // Give each registered adapter its position.
                int order = 0;
                for (Object obj : fastAdapterRef.adapters) {
                    int nextOrder = order + 1;
                    // Order becomes negative only on int overflow, which ends in an exception
                    // instead of a bad order.
                    if (order >= 0) {
                        ((IAdapter) obj).setOrder(order);
                        order = nextOrder;
                    } else {
                        AppUtilsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Sizes are cached only after every delegate has its order.
                fastAdapterRef.cacheSizes();
                this.adapter = fastAdapterRef;
                fastAdapterRef.onClickListener = new TabClickListener(this);
                recyclerView2.setAdapter(fastAdapterRef);
                // Three fixed tabs with identifiers 0, 1 and 2, shown in that order.
                diffList.setItems(AppUtilsKt.listOfElements(new BonusShopTab[]{new BonusShopTab(0, R.string.bonus_shop_diary_frame),
                        new BonusShopTab(1, R.string.bonus_shop_note_background), new BonusShopTab(2, R.string.bonus_shop_wallpaper)}));
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null until the matching setter has been called. The setters reject null.
     */
    public final Function1<WallpaperEntity, Unit> getOnDownloadWallpaper() {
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

    public final Function1<WallpaperEntity, Unit> getOnRedeemWallpaper() {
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

    public final void setOnDownloadWallpaper(Function1<? super WallpaperEntity, Unit> function1) {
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

    public final void setOnRedeemWallpaper(Function1<? super WallpaperEntity, Unit> function1) {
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
