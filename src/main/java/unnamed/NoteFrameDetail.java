/*
 * Immutable value holding a note frame's id, background and layer list, with equality, hashing and
 * a text form built from all three fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NoteFrameDetail {
    public final long id;
    public final NoteBackground background;
    public final List<NoteLayer> layers;

    public NoteFrameDetail(long id, NoteBackground background, List<? extends NoteLayer> layers) {
        // Null background or layers are rejected here, so equals, hashCode and toString can use
        // both without null checks.
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(layers, "layers");
        this.id = id;
        this.background = background;
        // The cast only narrows the declared element type of the given list.
        this.layers = (List<NoteLayer>) layers;
    }

    /**
     * Two details are equal only when ids match and background and layers are each equal by their
     * own equals, so a different list type with equal elements still matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteFrameDetail)) {
            return false;
        }
        NoteFrameDetail noteFrameDetail = (NoteFrameDetail) obj;
        if (this.id != noteFrameDetail.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, noteFrameDetail.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layers, noteFrameDetail.layers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        // Combines fields as ((idHash * 31) + background hash) * 31 + layers hash, where idHash
        // XORs the id's upper and lower 32 bits; for id 5 idHash is 5, giving (155 + b) * 31 + l.
        // The | 0 leaves the value unchanged.
        return this.layers.hashCode() + (((this.background.hashCode() + (((int) (j ^ (j >>> 32))) * 31)) * 31) | 0);
    }

    @Override
    public String toString() {
        // Output reads like NoteFrameDetailEntity(id=5, background=..., layers=[...]), using each
        // field's own toString.
        StringBuilder builder = new StringBuilder("NoteFrameDetailEntity(id=");
        builder.append(this.id);
        builder.append(", background=");
        builder.append(this.background);
        builder.append(", layers=");
        return builder.append(this.layers).append(')').toString();
    }
}
