/*
 * Navigates from the fragment's nav controller to the sticker destination, passing the arguments
 * that StickerFragment.newInstance builds from the given id.
 */
package com.dornenex.toxx.app.work.frame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.dornenex.toxx.app.work.sticker.StickerFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class StickerFragmentOpener extends Lambda implements Function1 {
    public final FrameFragment fragment;

    @Override
    public Object invoke(Object o) {
        // Any Number is accepted and narrowed to long.
        long longValue = ((Number) o).longValue();
        NavHostFragment.findNavController(fragment).navigate(com.dornenex.toxx.R.id.stickerFragment, StickerFragment.newInstance(longValue), null);
        return Unit.INSTANCE;
    }

    public StickerFragmentOpener(FrameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
