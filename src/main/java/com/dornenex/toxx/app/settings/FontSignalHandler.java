/*
 * Reacts to the outcome of loading a font file. While processing, every list item is visited with
 * the requested font. On success, the item marks are updated, the font is saved to preferences and
 * the sample text gets the loaded typeface. On failure, every item is visited with
 * ClearFontSelectionLambda. Other outcome types are ignored.
 */
package com.dornenex.toxx.app.settings;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.io.File;

import com.dornenex.toxx.app.settings.databinding.FragmentFontSettingsBinding;
import unnamed.FastAdapterUtilsKt;
import unnamed.FontListItem;
import unnamed.Outcome;
import unnamed.PreferenceUtils;
import unnamed.TypefaceLoader;

public final class FontSignalHandler extends Lambda implements Function1 {

    public final FastAdapter<FontListItem> fastAdapter;
    public final Context context;
    public final FragmentFontSettingsBinding binding;

    public FontSignalHandler(
            FastAdapter<FontListItem> fastAdapter,
            Context context,
            FragmentFontSettingsBinding binding
    ) {
        super(1);
        this.fastAdapter = fastAdapter;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object item) {
        Outcome signal = (Outcome) item;
        Intrinsics.checkNotNullParameter(signal, "signal");
        // Processing carries the font URL in params, and every item is visited with it.
        if (signal instanceof Outcome.Processing) {
            FastAdapterUtilsKt.forEachItem(
                    fastAdapter,
                    new FontSelectionChangedLambda(
                            (String) ((Outcome.Processing) signal).getParams(),
                            fastAdapter)
            );
        } else if (signal instanceof Outcome.Success) {
            // On success params holds the font URL. The selection is marked first, then the name
            // is saved under "pref_font".
            String name = (String) ((Outcome.Success) signal).getParams();
            FastAdapterUtilsKt.updateCheckedItems(
                    fastAdapter,
                    new SelectFontLambda(name)
            );
            // apply() writes asynchronously. A later read in this process sees the new value, but
            // it may reach disk afterwards.
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putString("pref_font", name);
            editor.apply();

            // The typeface is loaded from the returned file. A null file resets the sample to the
            // default typeface.
            TextView textView = (TextView) binding.sampleText;
            File result = (File) ((Outcome.Success) signal).getResult();
            textView.setTypeface(
                    result == null
                            ? null
                            : TypefaceLoader.INSTANCE.loadFromFile(result)
            );
        } else if (signal instanceof Outcome.Failed) {
            // Failed carries no URL here. Each item is visited with ClearFontSelectionLambda, and
            // the sample text and the preference are left as they were.
            FastAdapterUtilsKt.forEachItem(
                    fastAdapter,
                    new ClearFontSelectionLambda(fastAdapter)
            );
        }
        // Always returns Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
