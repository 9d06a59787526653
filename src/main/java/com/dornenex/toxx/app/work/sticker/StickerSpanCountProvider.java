/*
 * Supplies a fixed span count of five columns for the sticker grid.
 */
package com.dornenex.toxx.app.work.sticker;

import unnamed.SpanProvider;

public final class StickerSpanCountProvider implements SpanProvider {
    @Override
    public int getSpanSize() {
        return 5;
    }
}
