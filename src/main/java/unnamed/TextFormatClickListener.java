/*
 * One click listener for a note text editor's formatting controls, with the action number choosing
 * the behavior. Actions 0 to 2 choose text alignment: each marks one of avatarImage, coverImage
 * and moreIcon as selected, clears the other two, and sets the EditText's gravity. Action 3
 * narrows letter spacing, and every other action widens it and refreshes the spacing label. After
 * any change, the owner's onUpdateText callback, if set, receives a freshly built text layer.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class TextFormatClickListener implements View.OnClickListener {
    public final int action;
    public final NoteTextView owner;
    public final NoteBinding colorBinding;

    @Override
    public final void onClick(View view) {
        // Any unknown action value, not just 4, falls to default and widens the spacing.
        switch (this.action) {
            case 0:
                NoteBinding noteBinding2 = this.colorBinding;
                NoteTextView noteTextView2 = this.owner;
                // Both null checks come first, so a null binding or owner throws before any view
                // changes.
                Intrinsics.checkNotNullParameter(noteBinding2, "$colorBinding");
                Intrinsics.checkNotNullParameter(noteTextView2, "this$0");
                // Clicking an option that is already selected does nothing, so no duplicate update
                // reaches onUpdateText.
                if (!view.isSelected()) {
                    noteBinding2.avatarImage.setSelected(true);
                    noteBinding2.coverImage.setSelected(false);
                    noteBinding2.moreIcon.setSelected(false);
                    ((EditText) noteTextView2.binding.edit).setGravity(8388611);
                    // If getOnUpdateText() returns null, the view changes stand but nothing is
                    // notified.
                    Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText = noteTextView2.getOnUpdateText();
                    if (onUpdateText != null) {
                        onUpdateText.invoke(noteTextView2.buildText());
                    }
                }
                break;
            case 1:
                NoteBinding noteBinding3 = this.colorBinding;
                NoteTextView noteTextView3 = this.owner;
                Intrinsics.checkNotNullParameter(noteBinding3, "$colorBinding");
                Intrinsics.checkNotNullParameter(noteTextView3, "this$0");
                if (!view.isSelected()) {
                    noteBinding3.avatarImage.setSelected(false);
                    noteBinding3.coverImage.setSelected(true);
                    noteBinding3.moreIcon.setSelected(false);
                    ((EditText) noteTextView3.binding.edit).setGravity(1);
                    Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText2 = noteTextView3.getOnUpdateText();
                    if (onUpdateText2 != null) {
                        onUpdateText2.invoke(noteTextView3.buildText());
                    }
                }
                break;
            case 2:
                NoteBinding noteBinding4 = this.colorBinding;
                NoteTextView noteTextView4 = this.owner;
                Intrinsics.checkNotNullParameter(noteBinding4, "$colorBinding");
                Intrinsics.checkNotNullParameter(noteTextView4, "this$0");
                if (!view.isSelected()) {
                    noteBinding4.avatarImage.setSelected(false);
                    noteBinding4.coverImage.setSelected(false);
                    noteBinding4.moreIcon.setSelected(true);
                    ((EditText) noteTextView4.binding.edit).setGravity(8388613);
                    Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText3 = noteTextView4.getOnUpdateText();
                    if (onUpdateText3 != null) {
                        onUpdateText3.invoke(noteTextView4.buildText());
                    }
                }
                break;
            case 3:
                NoteTextView noteTextView5 = this.owner;
                NoteBinding noteBinding5 = this.colorBinding;
                Intrinsics.checkNotNullParameter(noteTextView5, "this$0");
                Intrinsics.checkNotNullParameter(noteBinding5, "$colorBinding");
                ((EditText) noteTextView5.binding.edit).setLetterSpacing(((EditText) noteTextView5.binding.edit).getLetterSpacing() - 0.1f);
                NoteTextView.updateLetterSpacingLabel(noteBinding5, noteTextView5);
                Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText4 = noteTextView5.getOnUpdateText();
                if (onUpdateText4 != null) {
                    onUpdateText4.invoke(noteTextView5.buildText());
                }
                break;
            default:
                NoteTextView noteTextView6 = this.owner;
                NoteBinding noteBinding6 = this.colorBinding;
                Intrinsics.checkNotNullParameter(noteTextView6, "this$0");
                Intrinsics.checkNotNullParameter(noteBinding6, "$colorBinding");
                ((EditText) noteTextView6.binding.edit).setLetterSpacing(((EditText) noteTextView6.binding.edit).getLetterSpacing() + 0.1f);
                NoteTextView.updateLetterSpacingLabel(noteBinding6, noteTextView6);
                Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText5 = noteTextView6.getOnUpdateText();
                if (onUpdateText5 != null) {
                    onUpdateText5.invoke(noteTextView6.buildText());
                    break;
                }
                break;
        }
    }

    /**
     * The two constructors take the same values in opposite parameter order, and both store
     * action, owner and colorBinding the same way.
     */
    public TextFormatClickListener(NoteTextView noteTextView, NoteBinding noteBinding, int i) {
        this.action = i;
        this.owner = noteTextView;
        this.colorBinding = noteBinding;
    }

    public TextFormatClickListener(NoteBinding noteBinding, NoteTextView noteTextView, int i) {
        this.action = i;
        this.colorBinding = noteBinding;
        this.owner = noteTextView;
    }
}
