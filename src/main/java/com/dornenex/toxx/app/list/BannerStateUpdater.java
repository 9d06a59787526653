package com.dornenex.toxx.app.list;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AdLoader;
import unnamed.AddCategoryItem;
import unnamed.ProState;
import unnamed.CategoryEntity;

/**
 * Sets the locked flag of the trailing AddCategoryItem from the membership and the category count.
 */
public final class BannerStateUpdater extends Lambda<Unit> implements Function1<ProState, Unit> {
    public final List<CategoryEntity> categories;
    public final HomeFragment fragment;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> events;

    public BannerStateUpdater(List<CategoryEntity> categories, HomeFragment f,
            FastAdapter<IItem<? extends RecyclerView.ViewHolder>> listEvents) {
        super(1);
        this.categories = categories;
        fragment = f;
        events = listEvents;
    }

    @Override
    public Unit invoke(ProState s) {
        Intrinsics.checkNotNullParameter(s, "state");
        boolean adsDisabled = s.isPro();
        AddCategoryItem item = null;
        boolean showAd;
        // The add tile is locked only for a user who is not pro with at least 3 categories. For
        // example, 2 categories means unlocked.
        if (!adsDisabled && categories.size() >= 3) {
            dagger.Lazy<AdLoader> holder = fragment.adLoader;
            AdLoader adLoader = (AdLoader) (holder == null ? null : holder).get();
            showAd = true;
        } else {
            showAd = false;
        }

        // The last item of the list carries the lock
        FastAdapter adapterRef = events;
        // The adapter is expected to hold at least one item. With none, idx is -1.
        int idx = adapterRef.getItemCount() - 1;
        IItem provider = adapterRef.getItem(idx);
        if (provider instanceof AddCategoryItem) {
            item = (AddCategoryItem) provider;
        }

        if (item != null) {
            RecyclerView.Adapter adapter = events;
            // The adapter is notified only when the flag actually changes, which avoids needless
            // rebinds.
            if (item.isLocked() != showAd) {
                item.setLocked(showAd);
                adapter.notifyItemChanged(idx);
            }
        }

        return Unit.INSTANCE;
    }
}
