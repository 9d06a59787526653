/*
 * Feeds each paged list of FontInfo from the view model into the paged item adapter.
 * FontSettingsFragment observes the view model's paged list with this collector. It passes the
 * adapter, the fragment, a context and the wrapping FastAdapter, so the commit callback can use
 * them.
 */
package com.dornenex.toxx.app.settings;

import androidx.paging.PagedList;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import unnamed.AdapterActionRunnable;
import unnamed.FontInfo;
import unnamed.FontListItem;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;

public final class FontListCollector extends Lambda implements Function1 {
    public final PagedModelAdapter<FontInfo, FontListItem> adapter;
    public final FontSettingsFragment fragment;
    public final Context context;
    public final FastAdapter<FontListItem> fastAdapter;

    public FontListCollector(
            PagedModelAdapter<FontInfo, FontListItem> adapter,
            FontSettingsFragment fragment,
            Context context,
            FastAdapter<FontListItem> fastAdapter
    ) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
        this.context = context;
        this.fastAdapter = fastAdapter;
    }

    @Override
    public Object invoke(Object value) {
        PagedList scope = (PagedList) value;
        // A new AdapterActionRunnable is made for each list, so it holds the list being submitted.
        // submitList takes it as its second argument, the callback run once that list has been
        // committed to the adapter.
        AdapterActionRunnable runnable = new AdapterActionRunnable(scope, fragment, context, fastAdapter);
        adapter.submitList(
                scope,
                runnable
        );
        return Unit.INSTANCE;
    }
}
