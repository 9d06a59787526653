package com.dornenex.toxx.data.data;

import java.lang.reflect.Constructor;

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
public final class StickerDataJsonAdapter extends ed0{


    public StickerDataJsonAdapter(qd0 moshi) {
        if (moshi == null) {
            wz0.a("moshi");
            throw null;
        }
        // Option order fixes the read indexes: 0 id, 1 stickerId, 2 thumb, 3 image, 4 isUnlock, 5
        // categoryId. The writer emits the keys in the same order.
        jd0.a options=((jd0.a) null).a(new String[]{"id", "stickerId", "thumb", "image", "isUnlock", "categoryId"});
        wz0.a(options, "JsonReader.Options.of(\"i…\"isUnlock\", \"categoryId\")");
        this.options = options;
        // One long adapter serves id, stickerId and categoryId, although it is looked up under the
        // name "id".
        ed0 longAdapter=moshi.a(Long.TYPE, mx0.a, "id");
        wz0.a(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
        this.longAdapter = longAdapter;

        ed0 stringAdapter = moshi.a(String.class, mx0.a, "thumb");
        wz0.a(stringAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"thumb\")");
        this.stringAdapter = stringAdapter;

        ed0 intAdapter = moshi.a(Integer.TYPE, mx0.a, "isUnlock");
        wz0.a(intAdapter, "moshi.adapter(Int::class…, emptySet(), \"isUnlock\")");
        this.intAdapter = intAdapter;
    }

    /**
     * Cached reflective constructor; volatile so a value set by one thread is seen by others. Two
     * threads may both look it up at first, which only repeats the same lookup.
     */
    public volatile Constructor<StickerData> constructorRef;

    @Override
    public void a(nd0 writer, Object o) {
        StickerData value = (StickerData) o;
        if (writer == null) {
            wz0.a("writer");
            throw null;
        }

        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.b();
            writer.a("id");
            ed0 idAdapter = this.longAdapter;
            idAdapter.a(writer, Long.valueOf(value.id));
            writer.a("stickerId");
            ed0 stickerIdAdapter = this.longAdapter;
            stickerIdAdapter.a(writer, Long.valueOf(value.stickerId));
            writer.a("thumb");
            ed0 thumbAdapter = this.stringAdapter;
            thumbAdapter.a(writer, value.thumb);
            writer.a("image");
            ed0 imageAdapter = this.stringAdapter;
            imageAdapter.a(writer, value.image);
            writer.a("isUnlock");
            ed0 unlockAdapter = this.intAdapter;
            // The JSON key "isUnlock" carries the unlocked field.
            unlockAdapter.a(writer, Integer.valueOf(value.unlocked));
            writer.a("categoryId");
            ed0 categoryAdapter = this.longAdapter;
            // The JSON key "categoryId" carries localId, mirroring the read side, which stores
            // categoryId into localId.
            categoryAdapter.a(writer, Long.valueOf(value.localId));
            writer.f();
        }
    }



    @Override
    public String toString() {
        // The text is 33 characters (21 + 11 + 1), within the capacity of 35.
        StringBuilder builder = new StringBuilder(35);
        String text =  "GeneratedJsonAdapter(" + "StickerData" + ')';
        builder.append(text);
        String result = builder.toString();
        wz0.a(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object a(jd0 reader) {
        try {
            if (reader == null) {
                wz0.a("reader");
                throw null;
            }

            Long stickerId = null;
            // id is the only field not required: when absent, 0 is passed with bit 0 of mask0
            // still set.
            long id = 0L;

            String thumb = null;
            String image= null;
            // bit 0 cleared once "id" has been read; passed to the defaults constructor
            int mask0 = -1;
            Integer isUnlock = null;
            Long categoryId = null;

            reader.b();
            while(reader.j()) {
                switch(reader.a(this.options)) {
                    // A name outside options assigns nothing, so extra keys are ignored.
                    case -1:
                        reader.p();
                        reader.q();
                        break;
                    case 0:
                        Long idValue = this.longAdapter.a(reader);
                        // Explicit nulls fail at once for every field; a missing field is handled
                        // after the loop.
                        if (idValue == null) {
                            gd0 idError= ud0.b("id", "id", reader);
                            wz0.a((Object) idError, "Util.unexpectedNull(\"id\", \"id\", reader)");
                            throw idError;
                        }
                        id = ((Number)idValue).longValue();
                        // -1 & -2 = -2: only bit 0 is cleared, so mask0 becomes 0xFFFFFFFE. A
                        // second "id" clears the same bit again and keeps the later value.
                        mask0 &= -2;
                        break;
                    case 1:
                        Long stickerIdValue = this.longAdapter.a(reader);
                        if (stickerIdValue == null) {
                            gd0 stickerIdError = ud0.b("stickerId", "stickerId", reader);
                            wz0.a((Object) stickerIdError, "Util.unexpectedNull(\"sti…     \"stickerId\", reader)");
                            throw stickerIdError;
                        }

                        stickerId = ((Number)stickerIdValue).longValue();
                        break;
                    case 2:
                        thumb = this.stringAdapter.a(reader);
                        if (thumb == null) {
                            gd0 thumbError = ud0.b("thumb", "thumb", reader);
                            wz0.a((Object) thumbError, "Util.unexpectedNull(\"thu…umb\",\n            reader)");
                            throw thumbError;
                        }
                        break;
                    case 3:
                        image = this.stringAdapter.a(reader);
                        if (image == null) {
                            gd0 imageError = ud0.b("image", "image", reader);
                            wz0.a((Object) imageError, "Util.unexpectedNull(\"ima…age\",\n            reader)");
                            throw imageError;
                        }

                        break;
                    case 4:
                        Integer unlockValue = this.intAdapter.a(reader);
                        if (unlockValue== null) {
                            gd0 unlockError = ud0.b("isUnlock", "isUnlock", reader);
                            wz0.a((Object) unlockError, "Util.unexpectedNull(\"isU…      \"isUnlock\", reader)");
                            throw unlockError;
                        }

                        isUnlock = (Integer)unlockValue;
                        break;
                    case 5:
                        Long categoryValue = this.longAdapter.a(reader);
                        if (categoryValue == null) {
                            gd0 categoryError = ud0.b("categoryId", "categoryId", reader);
                            wz0.a((Object) categoryError, "Util.unexpectedNull(\"cat…    \"categoryId\", reader)");
                            throw categoryError;
                        }

                        categoryId = ((Number)categoryValue).longValue();
                        break;
                }
            }

            reader.d();

            // Lookup happens once per adapter; later reads reuse the cached constructor.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The signature has seven parameters: the five field values, the int mask, and a
                // trailing ud0.c-typed argument passed as null.
                localConstructor = StickerData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE, ud0.c});
                this.constructorRef = localConstructor;
                wz0.a(localConstructor, "StickerData::class.java.…his.constructorRef = it }");
            }

            // Argument positions must match the parameter types in the getDeclaredConstructor call
            // above.
            Object[] args= new Object[7];
            args[0] =id;
            // Required fields are checked in option order. When several are missing, the error
            // names stickerId before thumb, image and isUnlock.
            if (stickerId == null) {
                gd0 missingStickerId = ud0.a("stickerId", "stickerId", reader);
                wz0.a((Object) missingStickerId, "Util.missingProperty(\"st…Id\", \"stickerId\", reader)");
                throw missingStickerId;
            } else {
                args[1] = stickerId;
                if (thumb == null) {
                    gd0 missingThumb = ud0.a("thumb", "thumb", reader);
                    wz0.a((Object) missingThumb, "Util.missingProperty(\"thumb\", \"thumb\", reader)");
                    throw missingThumb;
                } else {
                    args[2] = thumb;
                    if (image == null) {
                        gd0 missingImage = ud0.a("image", "image", reader);
                        wz0.a((Object) missingImage, "Util.missingProperty(\"image\", \"image\", reader)");
                        throw missingImage;
                    } else {
                        args[3] = image;
                        if (isUnlock== null) {
                            gd0 missingUnlock = ud0.a("isUnlock", "isUnlock", reader);
                            wz0.a((Object) missingUnlock, "Util.missingProperty(\"is…ock\", \"isUnlock\", reader)");
                            throw missingUnlock;
                        } else {
                            args[4] = isUnlock;
                            args[5] = mask0;
                            args[6] = null;
                            Object instance = localConstructor.newInstance(args);
                            wz0.a(instance, "localConstructor.newInst…mask0,\n        null\n    )");
                            StickerData data = (StickerData)instance;
                            // categoryId is not a constructor argument; it is set afterwards. When
                            // it is absent, the localId the constructor produced is kept.
                            data.localId = categoryId != null ? categoryId.longValue() : data.localId;
                            return data;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Reflection throws checked exceptions; these are rethrown unchanged. An exception
            // inside the constructor therefore arrives as the InvocationTargetException wrapper
            // and is not wrapped again.
            throw sneakyThrow(thrown);
        }
    }

    public final ed0<Long> longAdapter;

    public final jd0.a options;

    public final ed0<String> stringAdapter;

    public final ed0<Integer> intAdapter;

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
