package xyz.meltavan.toxx.app.explorer.words;

import android.support.v4.media.session.MediaSessionCompat;

import unnamed.BackStackEntry;
import unnamed.Fragment;
import unnamed.Function0;
import unnamed.Lambda;

/**
 * Looks up the back stack entry for destinationId from owner. It repeats the lookup on every
 * invoke(), so it is wrapped in a Lazy.
 */
public final class BackStackEntryLookup extends Lambda implements Function0<BackStackEntry> {
    public final Fragment owner;
    public final int destinationId;

    @Override
    public BackStackEntry invoke() {
        return MediaSessionCompat.M(owner).getBackStackEntry(destinationId);
    }

    public BackStackEntryLookup(Fragment fragment, int resId) {
        super(0);
        this.owner = fragment;
        this.destinationId = resId;
    }
}
