/*
 * Click listener for buttons that step a note text's line spacing. Direction 0 subtracts spacing
 * from the EditText's extra line spacing, any other value adds it, and the multiplier is reset to
 * 1.0 each time. After the change it refreshes the spacing label and, when the owner has an
 * onUpdateText callback, passes it a newly built text layer.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LineSpacingClickListener implements View.OnClickListener {
    public final NoteTextView owner;
    public final float spacing;
    public final NoteBinding colorBinding;
    public final int direction;

    public LineSpacingClickListener(NoteTextView owner, float spacing,
                                    NoteBinding colorBinding, int value) {
        // The constructor's value parameter becomes direction, and only 0 is handled apart from
        // the others.
        this.direction = value;
        this.owner = owner;
        this.spacing = spacing;
        this.colorBinding = colorBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            // Example: with an extra spacing of 4.0 and a spacing of 2.0, this branch sets 6.0,
            // while case 0 sets 2.0; no bound is applied in either branch.
            default:
                NoteTextView owner = this.owner;
                float spacing = this.spacing;
                NoteBinding colorBinding = this.colorBinding;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(colorBinding, "$colorBinding");

                ((EditText) owner.binding.edit).setLineSpacing(
                        ((EditText) owner.binding.edit).getLineSpacingExtra() + spacing,
                        1.0F);
                // This runs after setLineSpacing, so the label refresh happens once the new extra
                // spacing is already on the EditText.
                NoteTextView.updateLineSpacingLabel(colorBinding, owner);
                Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText = owner.getOnUpdateText();
                // Without a callback the change stays in the view, and buildText is called only
                // when there is a receiver for its result.
                if (onUpdateText != null) {
                    onUpdateText.invoke(owner.buildText());
                    return;
                }
                return;
            case 0:
                NoteTextView owner1 = this.owner;
                float spacing1 = this.spacing;
                NoteBinding colorBinding1 = this.colorBinding;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                Intrinsics.checkNotNullParameter(colorBinding1, "$colorBinding");

                ((EditText) owner1.binding.edit).setLineSpacing(
                        ((EditText) owner1.binding.edit).getLineSpacingExtra() - spacing1, 1.0F);
                NoteTextView.updateLineSpacingLabel(colorBinding1, owner1);
                Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText1 = owner1.getOnUpdateText();
                if (onUpdateText1 != null) {
                    onUpdateText1.invoke(owner1.buildText());
                    return;
                }
                return;
        }
    }
}
