package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemClickAction extends Lambda implements Function4 {
    public final Context context;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapterItems;
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> updates;
    public final EditCategoryFragment fragment;

    public CategoryItemClickAction(EditCategoryFragment fr, Context ctx, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adaptedItems, ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> updates) {
        super(4);
        fragment = fr;
        context = ctx;
        adapterItems = adaptedItems;
        this.updates = updates;
    }

    /**
     * The first argument is ignored. Every path returns true, including the locked-sticker path
     * when no ad loader is available.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        IAdapter itm = (IAdapter) o1;
        IItem item = (IItem) o2;
        int i = ((Number) o3).intValue();
        Intrinsics.e(itm, "$noName_1");
        Intrinsics.e(item, "item");
        if (item instanceof CustomStickerItem) {
            if (((CustomStickerItem) item).isUnlocked()) {
                // An unlocked custom sticker opens the custom sticker intent with request code 1.
                // A locked one goes through i0() with code 301.
                fragment.startActivityForResult(this.fragment.getImageLoader().createCustomStickerIntent(this.context), 1);
            } else {
                fragment.requireActivity().startActivityForResult(IntentFactory.DefaultImpls.createIntent$default(this.fragment.getImageLoader(), this.context, "diarycustomsticker", false, 4, null), 301);
            }
        } else if (item instanceof StickerItem) {
            StickerItem rowItem = (StickerItem) item;
            if (rowItem.isUnlocked()) {
                RecordEntity entity = rowItem.sticker;
                // The selection event carries the original entity. The history copy keeps id and
                // both image URLs but replaces the product info with ProductInfo.DEFAULT.
                fragment.getCategoryViewModel().stickerSelection.setValue(new Event<RecordEntity>(entity));
                EditCategoryViewModel categoryViewModel = fragment.getCategoryViewModel();
                categoryViewModel.addHistorySticker(new RecordEntity(entity.id, entity.previewImageUrl, entity.fullSizeImageUrl, ProductInfo.DEFAULT));
            } else if (rowItem.sticker.product.unlockableByAd) {
                AdLoader adLoader = (AdLoader) fragment.getBindingHolder().get();
                if (adLoader != null) {
                    AdLoader.show$default(adLoader, this.fragment.requireActivity(), false, 0, null, new StickerAdCallback(this.fragment, item, this.adapterItems, i, this.updates), 14, null);
                    return true;
                } else {
                    return true;
                }
            } else {
                // Any other locked sticker opens the "diarysticker" intent with request code 301,
                // the same code as a locked custom sticker.
                fragment.requireActivity().startActivityForResult(IntentFactory.DefaultImpls.createIntent$default(this.fragment.getImageLoader(), this.context, "diarysticker", false, 4, null), 301);
            }
        }
        return true;
    }
}
