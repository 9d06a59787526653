/*
 * Fills the sticker adapter for a category inside a coroutine launched by the sticker fragment.
 * For the recent-stickers id it copies the view model's history once into sticker cards; for any
 * other id it observes the view model's category LiveData with the fragment's view lifecycle, and
 * StickerListObserver updates the adapter from there.
 */
package com.dornenex.toxx.app.work.sticker;

import androidx.lifecycle.LifecycleOwner;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AppUtilsKt;
import unnamed.StickerCard;
import unnamed.StickerEntity;
import unnamed.StickerListObserver;

@DebugMetadata(c = "com.dornenex.toxx.app.work.sticker.StickerFragment$onViewCreated$3$3", f = "StickerFragment.kt", l = {}, m = "invokeSuspend")
public final class StickerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long categoryId;
    public final ItemAdapter<StickerCard> itemAdapter;
    public final StickerFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once, since the body never suspends.
        StickerLoader loader = new StickerLoader(categoryId, itemAdapter, fragment, recyclerView, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is checked first, so a failed resumption propagates instead of
        // loading stickers.
        AppUtilsKt.throwOnFailure(result);
        // Long.MIN_VALUE stands for the recently used stickers
        if (categoryId == Long.MIN_VALUE) {
            IItemAdapter adapter = itemAdapter;
            Iterable recentStickers = fragment.getStickerViewModel().getHistoryStickers();
            // Sized to the history's size when it is a Collection, or to 10 otherwise.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentStickers, 10));
            for (StickerEntity sticker : (Iterable<StickerEntity>) recentStickers) {
                list.add(new StickerCard(sticker));
            }
            // This replaces the adapter contents with a snapshot; later history changes appear
            // only when the loader runs again.
            adapter.set(list);
        } else {
            LiveData data = fragment.getStickerViewModel().getStickerCategory();
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // Observing with the view lifecycle owner ends the observation when the view is
            // destroyed, and the observer gets the category id and recycler view along with the
            // adapter.
            data.observe(owner, new StickerListObserver(categoryId, itemAdapter, recyclerView));
        }
        return Unit.INSTANCE;
    }

    public StickerLoader(long categoryId, ItemAdapter<StickerCard> itemAdapter, StickerFragment fragment, RecyclerView recyclerView,
            Continuation<? super StickerLoader> continuation) {
        super(2, (Continuation) continuation);
        this.categoryId = categoryId;
        this.itemAdapter = itemAdapter;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerLoader(categoryId, itemAdapter, fragment, recyclerView, (Continuation) continuation);
    }
}
