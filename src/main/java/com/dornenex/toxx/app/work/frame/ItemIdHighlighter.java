/*
 * Compares the id of a BaseFrameItem's own model with the stored id, rather than the ids of its
 * frames. When they are equal, it passes the item and the RecyclerView to
 * RecyclerViewUtilsKt.postItem, and it returns the comparison as a Boolean.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseFrameItem;
import unnamed.RecyclerViewUtilsKt;

public final class ItemIdHighlighter extends Lambda implements Function1 {
	public final long itemId;
	public final RecyclerView recyclerView;

	public ItemIdHighlighter(long j, RecyclerView recyclerView) {
		super(1);
		this.itemId = j;
		this.recyclerView = recyclerView;
	}

	@Override
	public Object invoke(Object obj) {
		IItem item = (IItem) obj;
		Intrinsics.checkNotNullParameter(item, "item");
		Boolean valueOf = Boolean.valueOf(((BaseFrameItem) item).getModel().getId() == this.itemId);
		RecyclerView view = this.recyclerView;
		if (valueOf.booleanValue()) {
			// The null check runs only on the matching path and throws if the stored RecyclerView
			// is null.
			Intrinsics.checkNotNullExpressionValue(view, "");
			RecyclerViewUtilsKt.postItem(view, item);
		}
		return valueOf;
	}
}
