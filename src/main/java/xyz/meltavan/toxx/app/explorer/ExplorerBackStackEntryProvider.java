/*
 * Resolves the navigation back stack entry for the fixed destination id, using the nav controller
 * that hosts the given fragment, each time it is invoked.
 */
package xyz.meltavan.toxx.app.explorer;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class ExplorerBackStackEntryProvider extends Lambda implements Function0<NavBackStackEntry> {
    public final Fragment fragment;
    public final int destId;

    @Override
    public NavBackStackEntry invoke() {
        // getBackStackEntry throws if that destination is not on the back stack, so this must run
        // only after navigating there.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destId);
    }

    public ExplorerBackStackEntryProvider(Fragment fragment, int destId) {
        super(0);
        this.fragment = fragment;
        this.destId = destId;
    }
}
