/*
 * Resolves the navigation back stack entry for the dest_explorer destination from the fragment's
 * NavController. It is used as the lazy source for view model scoping.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.dornenex.toxx.R;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExplorerNavEntryOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public ExplorerNavEntryOwner(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // findNavController needs the fragment to sit inside a navigation host, so this runs only
        // when the surrounding lazy is first read.
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.dest_explorer);
    }
}
