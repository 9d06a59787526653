/*
 * Builds the bonus shop panel: it inflates the layout, binds its two lists, wires a FastAdapter
 * with one item adapter to the vp_bonus_shop list and fills that adapter with three tab entries.
 * Callers attach behaviour through the seven function fields, each set with a non-null function
 * and read back through its getter, which returns null while it is unset. The constructor throws
 * if either list is missing from the layout, and the message names the first absent id.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.app.bonus.databinding.ViewBonusShopBinding;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import unnamed.AdapterUtils;
import unnamed.BonusShopDiaryFrameAdapter;
import unnamed.BonusShopNoteBackgroundAdapter;
import unnamed.BonusShopWallpaperAdapter;
import unnamed.DiaryFrameItem;
import unnamed.FastAdapterClickListener;
import unnamed.NoteBackgroundItem;
import unnamed.TabItem;
import unnamed.WallpaperItem;

public final class BonusShopView extends ConstraintLayout {
    /**
     * Root FastAdapter of the vp_bonus_shop list, assigned during construction.
     */
    public final FastAdapter fastAdapter;
    public BonusShopDiaryFrameAdapter diaryFrameAdapter;
    public BonusShopNoteBackgroundAdapter noteBackgroundAdapter;
    public BonusShopWallpaperAdapter wallpaperAdapter;
    public final ViewBonusShopBinding binding;
    /**
     * The callbacks stay null until their setter runs, so reading one before it is set yields
     * null.
     */
    public Function1 onDownloadWallpaper;
    public Function1 onRedeemDiaryFrame;
    public Function1 onRedeemNoteBackground;
    public Function1 onRedeemWallpaper;
    public Function1 onSelectTab;
    public Function1 onUseDiaryFrame;
    public Function1 onUseNoteBackground;

    public BonusShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bonus_shop, this);

        // i always holds the id being looked up, so the throw at the end names whichever view was
        // not found.
        int i = R.id.tab_bonus_shop;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, i);
        if (recyclerView != null) {
            // Reassigning i before the second lookup lets the error message name vp_bonus_shop
            // when only that view is absent.
            i = R.id.vp_bonus_shop;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(this, i);
            if (recyclerView2 != null) {
                this.binding = new ViewBonusShopBinding(this, recyclerView, recyclerView2);

                ItemAdapter itemAdapter = new ItemAdapter();
                FastAdapter fastAdapter = new FastAdapter();
                Iterator iterator = AdapterUtils.addItems(fastAdapter.b, 0, itemAdapter, fastAdapter);
                // give every registered adapter its position as its order
                int order = 0;
                while (iterator.hasNext()) {
                    Object adapter = iterator.next();
                    // The next value is computed before the check, so the first adapter gets 0,
                    // the second gets 1, and so on.
                    int nextOrder = order + 1;
                    // This branch runs only if the counter wraps past Integer.MAX_VALUE, and it
                    // throws then instead of handing out a negative order.
                    if (order < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((IAdapter) adapter).setOrder(order);
                    order = nextOrder;
                }
                // Runs after every adapter has its order, so FastAdapter's cached per-adapter
                // sizes and offsets match the final set.
                fastAdapter.cacheSizes();
                this.fastAdapter = fastAdapter;
                // BonusTaskView uses the same listener class but constructs it with 1 instead of
                // 0.
                fastAdapter.j = new FastAdapterClickListener(this, 0);
                // Only vp_bonus_shop is given an adapter in this constructor; tab_bonus_shop is
                // bound but gets none here.
                recyclerView2.setAdapter(fastAdapter);

                // Three tab entries, numbered 0 to 2 and each paired with a string resource, go
                // into the item adapter in one call; the true flag is passed straight through.
                itemAdapter.j(itemAdapter.h(CollectionsKt.listOf(new TabItem[]{
                        new TabItem(0, R.string.obtain_tab_1),
                        new TabItem(1, R.string.obtain_tab_2),
                        new TabItem(2, R.string.obtain_tab_3)
                })), true);
                // Returning here skips the throw below, which is reached only when a lookup came
                // back null.
                return;
            }
        }
        // getResourceName turns the numeric id into its readable name for the message.
        String missingId = this.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored function or null; the null result means the callback is unset, not that
     * something failed.
     */
    public final Function1<WallpaperItem, Unit> getOnDownloadWallpaper() {
        Function1 function1 = this.onDownloadWallpaper;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<DiaryFrameItem, Unit> getOnRedeemDiaryFrame() {
        Function1 function1 = this.onRedeemDiaryFrame;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<NoteBackgroundItem, Unit> getOnRedeemNoteBackground() {
        Function1 function1 = this.onRedeemNoteBackground;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<WallpaperItem, Unit> getOnRedeemWallpaper() {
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

    public final Function1<DiaryFrameItem, Unit> getOnUseDiaryFrame() {
        Function1 function1 = this.onUseDiaryFrame;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    public final Function1<NoteBackgroundItem, Unit> getOnUseNoteBackground() {
        Function1 function1 = this.onUseNoteBackground;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    /**
     * Rejects null, so once a callback is set it can be replaced but never cleared through this
     * setter.
     */
    public final void setOnDownloadWallpaper(Function1<? super WallpaperItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onDownloadWallpaper = function1;
    }

    public final void setOnRedeemDiaryFrame(Function1<? super DiaryFrameItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onRedeemDiaryFrame = function1;
    }

    public final void setOnRedeemNoteBackground(Function1<? super NoteBackgroundItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onRedeemNoteBackground = function1;
    }

    public final void setOnRedeemWallpaper(Function1<? super WallpaperItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onRedeemWallpaper = function1;
    }

    public final void setOnSelectTab(Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onSelectTab = function1;
    }

    public final void setOnUseDiaryFrame(Function1<? super DiaryFrameItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onUseDiaryFrame = function1;
    }

    public final void setOnUseNoteBackground(Function1<? super NoteBackgroundItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onUseNoteBackground = function1;
    }
}
