/*
 * A one-argument Kotlin function that writes the given string into the binding's text view.
 * PullDiaryDialogFragment places it in a SyncRequest so the pull can update the dialog text.
 */
package unnamed;

import android.widget.TextView;

import com.dornenex.toxx.app.settings.databinding.DialogPullDiaryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleTextSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final DialogPullDiaryBinding binding;

    public TitleTextSetter(DialogPullDiaryBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Unit invoke(String text) {
        // A null string fails this check before the view is touched.
        Intrinsics.checkNotNullParameter(text, "");
        ((TextView) binding.textView).setText(text);
        return Unit.INSTANCE;
    }
}
