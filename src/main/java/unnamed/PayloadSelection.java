package unnamed;

/**
 * The payload an adapter passes to notifyItemChanged when only a row's selection changed: its
 * onBindViewHolder with payloads then redraws the selection alone.
 */
public final class PayloadSelection {
    public static final PayloadSelection INSTANCE = new PayloadSelection();

    private PayloadSelection() {
    }
}
