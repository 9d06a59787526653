/*
 * Checks whether an adapter item's model holds a frame with the stored id. On a match, it passes
 * that item and the stored RecyclerView to RecyclerViewUtilsKt.postItem. It returns the match as a
 * Boolean, so it works as a predicate that also has this side effect.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BaseFrameItem;
import unnamed.FrameItem;
import unnamed.RecyclerViewUtilsKt;

public final class FrameHighlighter extends Lambda implements Function1 {
	public final long frameId;
	public final RecyclerView recyclerView;

	public FrameHighlighter(long j, RecyclerView recyclerView) {
		super(1);
		this.frameId = j;
		this.recyclerView = recyclerView;
	}

	@Override
	public Object invoke(Object obj) {
		IItem item = (IItem) obj;
		Intrinsics.checkNotNullParameter(item, "item");
		Iterable<FrameItem> iterable = ((BaseFrameItem) item).getModel().getItems();
		// The list is sized to the item count when the items are a Collection, and to 10
		// otherwise. An empty model gives an empty list and so no match.
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			arrayList.add(Long.valueOf(((FrameItem) it.next()).getId()));
		}
		// The long frameId is boxed to Long, so contains compares it with the collected ids by
		// Long equality.
		Boolean contains = arrayList.contains(this.frameId);
		RecyclerView view = this.recyclerView;
		if (contains.booleanValue()) {
			Intrinsics.checkNotNullExpressionValue(view, "");
			RecyclerViewUtilsKt.postItem(view, item);
		}
		return contains;
	}
}
