/*
 * Handles clicks for a NoteTextView editor, with one action code fixed per listener at
 * construction. Code 0 forwards to the owner's IME click callback, and code 1 closes the panel and
 * brings back the keyboard. Code 2 enlarges the text and any other code shrinks it, both through
 * static NoteTextView helpers that receive the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener2 implements View.OnClickListener {
  @NonNull
  public final NoteTextView owner;
  /**
   * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the shrink case.
   */
  public final int action;

  public ClickActionListener2(@NonNull NoteTextView owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(@NonNull View itemView) {
      switch (action) {
        case 0:
          {
            NoteTextView owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // The callback is optional; when none is set, the click does nothing.
            Function0<Unit> onClickIme = owner.getOnClickIme();
            if (onClickIme != null) {
              onClickIme.invoke();
            }
            return;
          }
        case 1:
          {
            NoteTextView owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            FrameLayout layout = (FrameLayout) owner.binding.layout;
            Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
            // The panel container is hidden first, then the edit field's insets controller is
            // asked for the IME; with no controller the panel still hides but no keyboard appears.
            layout.setVisibility(View.GONE);
            EditText edit = (EditText) owner.binding.edit;
            Intrinsics.checkNotNullExpressionValue(edit, "binding.edit");
            WindowInsetsControllerCompat keyboard = ViewCompat.getWindowInsetsController(edit); if (keyboard != null) keyboard.show(WindowInsetsCompat.Type.ime());
            // Neither panel toggle stays selected
            owner.binding.btnFont.setSelected(false);
            owner.binding.btnColor.setSelected(false);
            return;
          }
        case 2:
          NoteTextView.increaseTextSize(owner, itemView);
          return;
        default:
          NoteTextView.decreaseTextSize(owner, itemView);
      }
  }
}
