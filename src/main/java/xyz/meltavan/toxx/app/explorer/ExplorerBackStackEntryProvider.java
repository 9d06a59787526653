package xyz.meltavan.toxx.app.explorer;

import android.support.v4.media.session.MediaSessionCompat;

import unnamed.BackStackEntry;
import unnamed.Fn0;
import unnamed.LambdaImpl;
import unnamed.SupportFragment;

/**
 * Looks up the back stack entry for destId on every invoke. Callers wrap it in a lazy value so the
 * lookup happens once.
 */
public final class ExplorerBackStackEntryProvider extends LambdaImpl implements Fn0<BackStackEntry> {
    public final SupportFragment fragment;
    public final int destId;

    @Override
    public BackStackEntry invoke() {
        return MediaSessionCompat.M(fragment).getBackStackEntry(destId);
    }

    public ExplorerBackStackEntryProvider(SupportFragment fragment, int destId) {
        super(0);
        this.fragment = fragment;
        this.destId = destId;
    }
}
