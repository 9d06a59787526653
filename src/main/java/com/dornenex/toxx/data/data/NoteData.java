/*
 * Immutable value holder pairing a DiaryMetaDataData with a NoteContentData, read and written by
 * Moshi under the JSON names "metaData" and "note". Both are required non-null in the constructor
 * and in copy. equals, hashCode and toString are built from exactly these two fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class NoteData {
    
    public final DiaryMetaDataData metaData;
    public final NoteContentData note;
    
    public NoteData(@Json(name = "metaData") DiaryMetaDataData metaData, @Json(name = "note") NoteContentData note) {
        Intrinsics.checkNotNullParameter(metaData, "metaData");
        Intrinsics.checkNotNullParameter(note, "note");
        this.metaData = metaData;
        this.note = note;
    }
    
    /**
     * copy takes both values explicitly and builds a new instance, so neither field can be left
     * out.
     */
    public final NoteData copy(@Json(name = "metaData") DiaryMetaDataData metaData, @Json(name = "note") NoteContentData note) {
        Intrinsics.checkNotNullParameter(metaData, "metaData");
        Intrinsics.checkNotNullParameter(note, "note");
        return new NoteData(metaData, note);
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteData)) {
            return false;
        }
        NoteData noteData = (NoteData) obj;
        // areEqual treats two nulls as equal and otherwise calls equals, so each field decides
        // equality on its own terms.
        if (!Intrinsics.areEqual(this.metaData, noteData.metaData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, noteData.note)) {
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        // Combines the two hashes as metaData × 31 + note; for example, hashes 2 and 5 give 2 × 31
        // + 5 = 67.
        int hashCode = this.metaData.hashCode() * 31;
        return this.note.hashCode() + hashCode;
    }
    
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("NoteData(metaData=");
        builder.append(this.metaData);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(')');
        return builder.toString();
    }
}
