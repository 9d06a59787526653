package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note editor's layer menu closed (NoteActionListener's layers button): its button, selected while the menu
 * shows, is unselected again.
 */
public final class MenuDismissListener implements Function0<Unit> {
    public final View view;

    public MenuDismissListener(View view) {
        this.view = view;
    }

    @Override
    public Unit invoke() {
        view.setSelected(false);
        return Unit.INSTANCE;
    }
}
