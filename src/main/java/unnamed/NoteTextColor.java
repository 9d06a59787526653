/*
 * Immutable value pairing an id with a packed color int, compared and hashed on exactly those two
 * fields.
 */
package unnamed;

import android.graphics.Color;

public final class NoteTextColor {
    static {
        Color.parseColor("#909CCA");
    }

    public final long id;
    public final int color;
    public final boolean hasId;

    public NoteTextColor(long id, int color) {
        this.id = id;
        this.color = color;
        // An id of -1 marks a color with no id; any other value, including 0, sets hasId.
        this.hasId = id != -1;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoteTextColor)) {
            return false;
        } else {
            NoteTextColor entity = (NoteTextColor)other;
            // hasId is not compared because it follows from id, so equal ids already imply equal
            // flags.
            if (this.id != entity.id) {
                return false;
            } else {
                return this.color == entity.color;
            }
        }
    }

    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its halves; for id 1 and color 5 this gives 1
        // * 31 + 5 = 36.
        return (int)(this.id ^ this.id >>> 32) * 31 + this.color;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoteTextColorEntity(id=").append(this.id).append(", color=").append(this.color).append(')');
        return sb.toString();
    }
}
