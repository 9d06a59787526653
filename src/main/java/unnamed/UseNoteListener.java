/*
 * Runs when the user chooses to use a note background. It ignores which item was chosen, beyond
 * requiring it to be non-null, and moves the given fragment's navigation controller to the note
 * frame list destination. The Lambda super call declares one parameter, matching Function1.
 */
package unnamed;

import com.dornenex.toxx.app.bonus.BonusFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class UseNoteListener extends Lambda<Unit> implements Function1<BonusItem, Unit> {
    public final BonusFragment fragment;

    public UseNoteListener(BonusFragment bonusFragment) {
        super(1);
        this.fragment = bonusFragment;
    }

    @Override
    public Unit invoke(BonusItem bonusItem) {
        Intrinsics.checkNotNullParameter(bonusItem, "it");
        // Finding the controller from the fragment requires that the fragment is hosted inside a
        // navigation host at the moment the callback fires.
        NavHostFragment.findNavController(this.fragment).navigate(com.dornenex.toxx.R.id.dest_note_frame_list);
        return Unit.INSTANCE;
    }
}
