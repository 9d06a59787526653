package com.dornenex.toxx.app.settings;

import android.content.Context;

import unnamed.AdapterActionRunnable;
import unnamed.FastAdapterRef;
import unnamed.FontInfo;
import unnamed.FontListItem;
import unnamed.Function1;
import unnamed.Lambda;
import unnamed.TimerStyleBinding;
import unnamed.TimerStyleState;
import unnamed.Unit;

/**
 * Observer of the font source state. It forwards each state to the adapter's differ.
 */
public final class FontListCollector extends Lambda implements Function1 {
    public final TimerStyleBinding<FontInfo, FontListItem> adapter;
    public final FontSettingsFragment fragment;
    public final Context context;
    public final FastAdapterRef<FontListItem> fastAdapter;

    public FontListCollector(
            TimerStyleBinding<FontInfo, FontListItem> adapter,
            FontSettingsFragment fragment,
            Context context,
            FastAdapterRef<FontListItem> fastAdapter
    ) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
        this.context = context;
        this.fastAdapter = fastAdapter;
    }

    @Override
    public Object invoke(Object value) {
        // Each emitted state is collected together with a runnable bound to this fragment, context
        // and adapter. The runnable gets a fresh snapshot per emission.
        TimerStyleState scope = (TimerStyleState) value;
        AdapterActionRunnable runnable = new AdapterActionRunnable(scope, fragment, context, fastAdapter);
        adapter.baseDiffer.collector.collect(
                scope,
                runnable
        );
        // A Function1 must return a value. Unit signals that there is no result.
        return Unit.INSTANCE;
    }
}
