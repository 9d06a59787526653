/*
 * Converts NoteData to and from a JSON object with exactly two members, "metaData" and "note",
 * handing each to the Moshi adapter for its type. Neither field has a default, so fromJson needs
 * no mask or reflection and calls the constructor directly. An explicit null raises
 * unexpectedNull, an absent field raises missingProperty, and unknown names are skipped. toJson
 * writes metaData and then note.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class NoteDataJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<DiaryMetaDataData> diaryMetaDataDataAdapter;
    public final JsonAdapter<NoteContentData> noteContentDataAdapter;
    
    public NoteDataJsonAdapter(Moshi moshi) {
        super();
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.diaryMetaDataDataAdapter = moshi.adapter(DiaryMetaDataData.class, noAnnotations, "metaData");
        this.noteContentDataAdapter = moshi.adapter(NoteContentData.class, noAnnotations, "note");
        // Index 0 is "metaData" and index 1 is "note"; the branches in fromJson depend on this
        // order.
        this.options = JsonReader.Options.of("metaData", "note");
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NoteData)";
    }
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        String str;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        DiaryMetaDataData diaryMetaDataData = null;
        NoteContentData noteContentData = null;
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in the table; that name and its value are
            // skipped.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    // Assignment and null check happen together: a note that decodes to null
                    // throws right away, naming the field.
                    if (index == 1 && (noteContentData = this.noteContentDataAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("note", "note", reader);
                    }
                } else if ((diaryMetaDataData = this.diaryMetaDataDataAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("metaData", "metaData", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // When both fields are missing, metaData is checked first, so its name is the one
        // reported.
        if (diaryMetaDataData == null) {
            str = "metaData";
            throw Util.missingProperty(str, str, reader);
        } else if (noteContentData != null) {
            return new NoteData(diaryMetaDataData, noteContentData);
        } else {
            str = "note";
            throw Util.missingProperty(str, str, reader);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        NoteData noteData = (NoteData) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null NoteData is refused here instead of being written as JSON null.
        Objects.requireNonNull(noteData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("metaData");
        this.diaryMetaDataDataAdapter.toJson(writer, noteData.metaData);
        writer.name("note");
        this.noteContentDataAdapter.toJson(writer, noteData.note);
        writer.endObject();
    }
}
