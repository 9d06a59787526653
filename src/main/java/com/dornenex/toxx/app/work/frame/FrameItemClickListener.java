/*
 * Selection listener for the category list: when a category row becomes selected it passes the
 * list and the row to postItem, then tells the shared view model which category was chosen.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.ISelectionListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CategoryItem;
import com.mikepenz.fastadapter.IItem;
import unnamed.RecyclerViewUtilsKt;

public final class FrameItemClickListener implements ISelectionListener {
    public final RecyclerView recyclerView;
    public final FrameFragment fragment;

    @Override
    public void onSelectionChanged(IItem item, boolean selected) {
        CategoryItem categoryItem = (CategoryItem) item;
        // Calls with selected false change nothing, so selectCategory only ever sees newly
        // selected rows.
        if (selected) {
            RecyclerView view = recyclerView;
            Intrinsics.checkNotNullExpressionValue(view, "");
            RecyclerViewUtilsKt.postItem(view, categoryItem);
            FrameFragment fragment = this.fragment;
            int firstPosition = FrameFragment.FIRST_POSITION;
            fragment.getViewModel().selectCategory(categoryItem.category);
        }
    }

    public FrameItemClickListener(RecyclerView recyclerView, FrameFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }
}
