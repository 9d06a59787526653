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
public final class InitialConfigDataJsonAdapter extends ed0{

    public InitialConfigDataJsonAdapter(qd0 moshi) {
        if (moshi == null) {
            wz0.a("moshi");
            throw null;
        }
        // The options array fixes the index returned while reading: "isShowPrivacy" is 0.
        jd0.a options = ((jd0.a) null).a(new String[]{"isShowPrivacy"});
        wz0.a(options, "JsonReader.Options.of(\"isShowPrivacy\")");
        this.options = options;
        ed0 intAdapter = moshi.a(Integer.TYPE, mx0.a, "isShowPrivacy");
        wz0.a(intAdapter, "moshi.adapter(Int::class…),\n      \"isShowPrivacy\")");
        this.intAdapter = intAdapter;
    }



    @Override
    public void a(nd0 writer, Object o) {
        InitialConfigData value = (InitialConfigData) o;

        if (writer == null) {
            wz0.a("writer");
            throw null;
        }

        // A null value is rejected rather than written; the message points callers to nullSafe for
        // nullable values.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.b();
            writer.a("isShowPrivacy");
            this.intAdapter.a(writer, Integer.valueOf(value.isShowPrivacy));
            writer.f();
        }
    }

    @Override
    public String toString() {
        // The text is 39 characters ("GeneratedJsonAdapter(" 21, "InitialConfigData" 17, ")" 1),
        // so capacity 40 needs no growth.
        StringBuilder builder = new StringBuilder(40);
        String text = "GeneratedJsonAdapter(" + "InitialConfigData" + ')';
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

        // Stays null until the key is read, so a missing key is told apart from a present 0.
        Integer isShowPrivacy = null;

        reader.b();

        while(reader.j()) {
            int index = reader.a(this.options);
            switch(index) {
                // A name outside options assigns nothing, so extra JSON keys leave the result
                // unchanged.
                case -1:
                    reader.p();
                    reader.q();
                    break;
                case 0:
                    Integer value = this.intAdapter.a(reader);
                    // An explicit null for the key fails immediately instead of being treated as
                    // missing.
                    if (value == null) {
                        gd0 unexpectedNull = ud0.b("isShowPrivacy", "isShowPrivacy", reader);
                        wz0.a((Object) unexpectedNull, "Util.unexpectedNull(\"isS… \"isShowPrivacy\", reader)");
                        throw unexpectedNull;
                    }

                    // If the key appears twice, the later value wins.
                    isShowPrivacy = value.intValue();
            }
        }

        reader.d();

        // Absence is only detected after the whole object has been read.
        if (isShowPrivacy == null) {
            gd0 missingProperty = ud0.a("isShowPrivacy", "isShowPrivacy", reader);
            wz0.a((Object) missingProperty, "Util.missingProperty(\"is… \"isShowPrivacy\", reader)");
            throw missingProperty;
        } else {
            return new InitialConfigData(isShowPrivacy);
        }
    }

    public final ed0<Integer> intAdapter;
    public final jd0.a options;
}
