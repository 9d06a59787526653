package com.dornenex.toxx.data.data;

import unnamed.ed0;
import unnamed.gd0;
import unnamed.jd0;
import unnamed.mx0;
import unnamed.nd0;
import unnamed.qd0;
import unnamed.sw0;
import unnamed.ud0;
import unnamed.wz0;

@sw0
public final class UploadDiaryResponseJsonAdapter extends ed0{


    public UploadDiaryResponseJsonAdapter(qd0 moshi) {
        if (moshi == null) {
            wz0.a("moshi");
            throw null;
        }
        // Option order fixes the read indexes: noteId is 0, noteUrl is 1.
        jd0.a options=((jd0.a) null).a(new String[]{"noteId", "noteUrl"});
        wz0.a(options, "JsonReader.Options.of(\"noteId\", \"noteUrl\")");
        this.options = options;


        ed0 longAdapter = moshi.a(Long.TYPE, mx0.a, "noteId");
        wz0.a(longAdapter, "moshi.adapter(Long::clas…va, emptySet(), \"noteId\")");
        this.longAdapter = longAdapter;

        ed0 stringAdapter = moshi.a(String.class, mx0.a, "noteUrl");
        wz0.a(stringAdapter, "moshi.adapter(String::cl…tySet(),\n      \"noteUrl\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public void a(nd0 writer, Object o) {
        UploadDiaryResponse value = (UploadDiaryResponse) o;
        if (writer == null) {
            wz0.a("writer");
            throw null;
        }

        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.b();
            writer.a("noteId");
            ed0 noteIdAdapter = this.longAdapter;

            noteIdAdapter.a(writer, Long.valueOf(value.noteId));
            writer.a("noteUrl");
            ed0 noteUrlAdapter = this.stringAdapter;
            noteUrlAdapter.a(writer, value.noteUrl);
            writer.f();
        }
    }

    @Override
    public String toString() {
        // The text is 41 characters (21 + 19 + 1), within the capacity of 42.
        StringBuilder builder = new StringBuilder(42);
        String text = "GeneratedJsonAdapter(" + "UploadDiaryResponse" + ')';
        builder.append(text);
        String result = builder.toString();
        wz0.a((Object) result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object a(jd0 reader) {
        if (reader == null) {
            wz0.a("reader");
            throw null;
        }


        // Boxed so that null means "not seen", distinguishing a missing noteId from 0.
        Long noteId = null;

        String noteUrl = null;

        reader.b();
        while(reader.j()) {
            int index = reader.a(this.options);
            switch(index) {
                // Names outside options assign nothing, so extra keys don't break parsing.
                case -1:
                    reader.p();
                    reader.q();
                    break;
                case 0:
                    Long noteIdValue = this.longAdapter.a(reader);
                    // An explicit JSON null fails here at once; absence is checked only after the
                    // object is read.
                    if (noteIdValue == null) {
                        gd0 noteIdError = ud0.b("noteId", "noteId", reader);
                        wz0.a((Object) noteIdError, "Util.unexpectedNull(\"not…eId\",\n            reader)");
                        throw noteIdError;
                    }
                    // A repeated key overwrites the earlier value.
                    noteId = ((Number)noteIdValue).longValue();
                    break;
                case 1:
                    noteUrl = this.stringAdapter.a(reader);
                    if (noteUrl == null) {
                        gd0 noteUrlError = ud0.b("noteUrl", "noteUrl", reader);
                        wz0.a((Object) noteUrlError, "Util.unexpectedNull(\"not…       \"noteUrl\", reader)");
                        throw noteUrlError;
                    }
                    break;
            }
        }

        reader.d();
        // Both fields are required. noteId is checked first, so if both are missing the error
        // names noteId.
        if (noteId == null) {
            gd0 missingNoteId = ud0.a("noteId", "noteId", reader);
            wz0.a((Object) missingNoteId, "Util.missingProperty(\"noteId\", \"noteId\", reader)");
            throw missingNoteId;
        } else {
            long noteIdPrimitive = noteId;

            if (noteUrl == null) {
                gd0 missingNoteUrl = ud0.a("noteUrl", "noteUrl", reader);
                wz0.a((Object) missingNoteUrl, "Util.missingProperty(\"noteUrl\", \"noteUrl\", reader)");
                throw missingNoteUrl;
            } else {
                // noteUrl is non-null here, so the constructor's own null check cannot fire.
                return new UploadDiaryResponse(noteIdPrimitive, (String)noteUrl);
            }
        }
    }

    public final ed0<Long> longAdapter;

    public final jd0.a options;

    public final ed0<String> stringAdapter;

}
