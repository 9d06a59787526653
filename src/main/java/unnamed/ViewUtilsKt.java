/*
 * Small view helpers: a dialog view lookup that never returns null, a themed selectable
 * background, and a text setter that skips equal text.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dornenex.toxx.R;

import kotlin.jvm.internal.Intrinsics;
public final class ViewUtilsKt {
    /**
     * Throws an IllegalStateException with no message when the id is not found in the dialog, so
     * callers never receive null.
     */
    public static final <T extends View> T findViewOrThrow(Dialog dialog, int i) {
        T findViewById = dialog.findViewById(i);
        if (findViewById != null) {
            return findViewById;
        }
        throw new IllegalStateException();
    }

    public static final void setSelectableBackground(View view) {
        TypedValue typedValue = new TypedValue();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Resolves the theme attribute with reference resolution on, then applies the resulting
        // resource id as the background.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
    }

    public static final void setTextIfChanged(TextView textView, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "newText");
        // Skipping equal text avoids a redundant setText and the layout work it would trigger.
        if (!Intrinsics.areEqual((Object) textView.getText(), (Object) charSequence)) {
            textView.setText(charSequence);
        }
    }
}
