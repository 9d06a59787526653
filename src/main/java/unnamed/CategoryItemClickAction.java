/*
 * Handles taps on sticker items in the category editor's list. A custom-sticker item opens an
 * image picker or, when locked, the pro purchase screen. A regular sticker item is selected and
 * recorded in history, unlocked through a rewarded ad, or sent to the purchase screen. The
 * fragment supplies the view model, app store intents and ad loader, and the adapters and tapped
 * position go to the ad callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemClickAction extends Lambda<Boolean> implements Function4<View, IAdapter<IItem<? extends RecyclerView.ViewHolder>>, IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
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

    @Override
    public Boolean invoke(View o, IAdapter<IItem<? extends RecyclerView.ViewHolder>> itm, IItem<? extends RecyclerView.ViewHolder> item, Integer o3) {
        // The position is used only by the rewarded-ad callback.
        int i = o3.intValue();
        Intrinsics.checkNotNullParameter(itm, "$noName_1");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof CustomStickerItem) {
            if (((CustomStickerItem) item).isUnlocked()) {
                // Started from the fragment with request code 1, so the picked image returns to
                // the fragment's onActivityResult; the purchase screens are started from the
                // activity with 301 instead.
                fragment.startActivityForResult(this.fragment.getAppStore().createImagePickIntent(this.context), 1);
            } else {
                fragment.requireActivity().startActivityForResult(this.fragment.getAppStore().createProIntent(this.context, "diarycustomsticker", false), 301);
            }
        } else if (item instanceof StickerItem) {
            StickerItem rowItem = (StickerItem) item;
            if (rowItem.isUnlocked()) {
                RecordEntity entity = rowItem.sticker;
                // Publishes the selection wrapped in an Event, then stores a new RecordEntity as a
                // history entry. It keeps the same id and image URLs but uses the default source
                // and product info.
                fragment.getCategoryViewModel().stickerSelection.setValue(new Event<RecordEntity>(entity));
                EditCategoryViewModel categoryViewModel = fragment.getCategoryViewModel();
                categoryViewModel.addHistorySticker(new RecordEntity(entity.id, entity.previewImageUrl, entity.fullSizeImageUrl, StickerSource.DEFAULT, ProductInfo.DEFAULT));
            } else if (rowItem.product.unlockByAds) {
                AdLoader adLoader = (AdLoader) fragment.getBindingHolder().get();
                // Without an ad loader the tap does nothing further.
                if (adLoader != null) {
                    AdLoader.requestRewardedAd$default(adLoader, this.fragment.requireActivity(), false, 0, null, new StickerAdCallback(this.fragment, item, this.adapterItems, i, this.updates), 14, null);
                    return true;
                } else {
                    return true;
                }
            } else {
                fragment.requireActivity().startActivityForResult(this.fragment.getAppStore().createProIntent(this.context, "diarysticker", false), 301);
            }
        }
        // Every path returns true, so the click counts as handled, including taps on items of
        // other types, which are otherwise ignored.
        return true;
    }
}
