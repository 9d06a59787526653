/*
 * Converts between UploadCategoryResponse and a JSON object with one field, diaryId, for Moshi.
 * The constructor builds the name table and the long adapter once. fromJson walks the object's
 * names and records in a bit mask whether diaryId was read. It then calls the plain constructor,
 * or a constructor found by reflection that receives the mask. toJson writes the single field
 * back. The reflective constructor is looked up only when it is first needed and is kept in
 * constructorRef for later calls.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.ReadStartHelper;

public final class UploadCategoryResponseJsonAdapter extends JsonAdapter {
    /**
     * Filled on first use by fromJson. It is volatile so that a lookup stored by one thread is
     * seen by other threads. If two threads race, each stores an equivalent constructor, so losing
     * one write does no harm.
     */
    public volatile Constructor<UploadCategoryResponse> constructorRef;
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public UploadCategoryResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for "diaryId" because of its position in this table, and the case 0
        // branch in fromJson depends on that.
        JsonReader.Options options = JsonReader.Options.of("diaryId");
        this.options = options;
        // Long.TYPE asks Moshi for the primitive long adapter rather than a boxed one. EmptySet
        // means no qualifier annotations, and "diaryId" names the property in error messages.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "diaryId");
        this.longAdapter = longAdapter;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(UploadCategoryResponse)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            // ReadStartHelper.beginObject is given the reader, the text "reader" and 0L, and its
            // result becomes diaryId's starting value. The loop below reads names as members of an
            // object, which endObject closes.
            Long diaryId = ReadStartHelper.beginObject(jsonReader, "reader", 0L);
            // bit 0 is cleared once diaryId has been read
            int mask0 = -1;
            while (jsonReader.hasNext()) {
                // Only two outcomes are handled: 0 for diaryId and -1 for any name not in options.
                switch (jsonReader.selectName(this.options)) {
                    // An unknown key and its whole value are skipped, so extra fields in the input
                    // are tolerated.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        diaryId = this.longAdapter.fromJson(jsonReader);
                        if (diaryId == null) {
                            throw Util.unexpectedNull("diaryId", "diaryId", jsonReader);
                        }
                        // If diaryId appears twice, the later value overwrites the earlier one,
                        // and clearing an already clear bit changes nothing.
                        mask0 &= ~1;
                        break;
                }
            }
            jsonReader.endObject();
            UploadCategoryResponse response;
            // -2 is -1 with only bit 0 cleared. It means diaryId was read, so the one-argument
            // constructor is called directly.
            if (mask0 == -2) {
                response = new UploadCategoryResponse(diaryId.longValue());
            } else {
                // In this branch diaryId was absent and mask0 is still -1. That mask goes to the
                // (long, int, marker) constructor, where Kotlin's default-argument convention
                // reads a set bit as "use the declared default" instead of the passed long.
                Constructor<UploadCategoryResponse> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UploadCategoryResponse.class.getDeclaredConstructor(
                            long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UploadCategoryResponse::\u2026his.constructorRef = it }");
                }
                // diaryId here is the starting value from ReadStartHelper. The trailing null fills
                // the DEFAULT_CONSTRUCTOR_MARKER parameter.
                Object instance = localConstructor.newInstance(
                        diaryId,
                        mask0,
                        null
                );
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                response = (UploadCategoryResponse) instance;
            }
            return response;
        } catch (Throwable thrown) {
            // Reader I/O errors, Util's data errors and reflection errors all leave through here
            // with their original type, not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UploadCategoryResponse uploadCategoryResponse = (UploadCategoryResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused rather than written as JSON null. The message points callers to
        // nullSafe() for that case.
        if (uploadCategoryResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("diaryId");
        this.longAdapter.toJson(jsonWriter, uploadCategoryResponse.diaryId);
        jsonWriter.endObject();
    }

    // Rethrows checked reflection and I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as it
        // is. The RuntimeException return type only lets the caller write "throw".
        throw (T) thrown;
    }
}
