package unnamed;

/**
 * A colour of the note editor's lists (the draw panel's brush colours, ColorPickerAdapter's rows,
 * the colours a brush sticker keeps): its catalogue id and ARGB colour. An id of -1 is a colour of
 * no catalogue entry, such as the plain pen's fixed colour (NoteUiStateObserver's ColorItem(-1L, color)).
 */
public final class ColorItem {
    public final long id;
    public final int color;
    public final boolean valid;

    public ColorItem(long id, int color) {
        this.id = id;
        this.color = color;
        this.valid = id != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorItem)) {
            return false;
        }
        ColorItem item = (ColorItem) other;
        return id == item.id && color == item.color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + color;
    }

    @Override
    public String toString() {
        return "ColorItem(id=" + id + ", color=" + color + ')';
    }
}
