/*
 * Pairs a note's Diary metadata with its NoteContent as a value object: two instances are equal
 * when both parts are equal, and hashCode is metaData's hash times 31 plus content's hash. equals
 * compares through Intrinsics.areEqual, which accepts null fields, while hashCode calls each
 * field's hashCode and so expects both to be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteEntity {

    public final Diary metaData;

    public final NoteContent content;

    public NoteEntity(Diary metaData, NoteContent content) {
        this.metaData = metaData;
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NoteEntity)) {
            return false;
        }
        NoteEntity noteEntity = (NoteEntity) obj;
        if (!Intrinsics.areEqual(this.metaData, noteEntity.metaData)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, noteEntity.content);
    }

    @Override
    public int hashCode() {
        return this.content.hashCode() + (this.metaData.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "NoteEntity(metaData=" + this.metaData + ", content=" + this.content + ')';
    }
}
