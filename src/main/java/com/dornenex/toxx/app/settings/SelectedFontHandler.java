/*
 * Reacts to the result of deleting a font. On success, every list item is visited with
 * FontDeselectLambda, which also receives the adapter and the fragment. Any other outcome,
 * including a failure, changes nothing. FontSettingsFragment observes the view model's
 * deleteResult with this handler.
 */
package com.dornenex.toxx.app.settings;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FastAdapterUtilsKt;
import unnamed.FontListItem;
import unnamed.Outcome;

public final class SelectedFontHandler extends Lambda implements Function1 {
    public SelectedFontHandler(FastAdapter<FontListItem> fastAdapter, FontSettingsFragment fragment) {
        super(1);
        this.fastAdapter = fastAdapter;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        Outcome signal = (Outcome) item;
        // A null signal fails here with an exception before any item is visited.
        Intrinsics.checkNotNullParameter(signal, "signal");
        if (signal instanceof Outcome.Success) {
            // params holds the deleted font's URL. Each item is checked against it with the
            // fragment available.
            FastAdapterUtilsKt.forEachItem(
                    fastAdapter,
                    new FontDeselectLambda((String) ((Outcome.Success) signal).getParams(), fastAdapter, fragment)
            );
        }
        return Unit.INSTANCE;
    }

    public final FastAdapter<FontListItem> fastAdapter;
    public final FontSettingsFragment fragment;
}
