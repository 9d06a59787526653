package unnamed;

/**
 * The payload StickerAdapter passes to notifyItemChanged when only the current font changed: its
 * onBindViewHolder with payloads then redraws the card's stroke alone.
 */
public final class StrokePayload {
    public static final StrokePayload INSTANCE = new StrokePayload();

    private StrokePayload() {
    }
}
