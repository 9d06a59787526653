/*
 * Converts TimerStyleDetailData to and from a four-key JSON object, delegating each property to an
 * adapter for its own type. fromJson requires image, titleRect and countdownRect, while
 * goalDayRect may be absent or null. The mask tracks only goalDayRect, and its value decides
 * between the ordinary constructor and a defaults constructor found by reflection and lazily
 * cached. toJson writes the four keys in a fixed order.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class TimerStyleDetailDataJsonAdapter extends JsonAdapter {

    /**
     * selectName positions: 0 image, 1 titleRect, 2 countdownRect, 3 goalDayRect; the if-chain in
     * fromJson relies on this order.
     */
    public final JsonReader.Options options;
    /**
     * Plain String adapter, used only for image.
     */
    public final JsonAdapter<String> imageAdapter;
    public final JsonAdapter<TimerStyleDetailData.TitleRect> titleRectAdapter;
    public final JsonAdapter<TimerStyleDetailData.CountdownRect> countdownRectAdapter;
    public final JsonAdapter<TimerStyleDetailData.GoalDayRect> goalDayRectAdapter;
    /**
     * Defaults constructor, cached after the first fromJson that needs it; a thread race only
     * repeats the lookup.
     */
    public volatile Constructor<TimerStyleDetailData> constructor;

    public TimerStyleDetailDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"image", "titleRect", "countdownRect", "goalDayRect"});
        this.options = options;
        Class stringType = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> adapter = moshi.adapter(stringType, emptySet, "image");
        this.imageAdapter = adapter;
        JsonAdapter<TimerStyleDetailData.TitleRect> adapter2 = moshi.adapter(TimerStyleDetailData.TitleRect.class, emptySet, "titleRect");
        this.titleRectAdapter = adapter2;
        JsonAdapter<TimerStyleDetailData.CountdownRect> adapter3 = moshi.adapter(TimerStyleDetailData.CountdownRect.class, emptySet, "countdownRect");
        this.countdownRectAdapter = adapter3;
        JsonAdapter<TimerStyleDetailData.GoalDayRect> adapter4 = moshi.adapter(TimerStyleDetailData.GoalDayRect.class, emptySet, "goalDayRect");
        this.goalDayRectAdapter = adapter4;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TimerStyleDetailData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // mask starts with all bits set; only bit 3, goalDayRect's parameter position, is ever
            // cleared.
            int mask = -1;
            TimerStyleDetailData.TitleRect titleRect = null;
            String image = null;
            TimerStyleDetailData.CountdownRect countdownRect = null;
            TimerStyleDetailData.GoalDayRect goalDayRect = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    // No null check: an explicit JSON null is accepted and still
                                    // clears the bit, so the result holds null rather than the
                                    // class default.
                                    goalDayRect = this.goalDayRectAdapter.fromJson(reader);
                                    // -1 & -9 = -9, clearing bit 3 (value 8).
                                    mask &= -9;
                                }
                            } else {
                                countdownRect = this.countdownRectAdapter.fromJson(reader);
                                if (countdownRect == null) {
                                    throw Util.unexpectedNull("countdownRect", "countdownRect", reader);
                                }
                            }
                        } else {
                            titleRect = this.titleRectAdapter.fromJson(reader);
                            if (titleRect == null) {
                                throw Util.unexpectedNull("titleRect", "titleRect", reader);
                            }
                        }
                    } else {
                        image = this.imageAdapter.fromJson(reader);
                        if (image == null) {
                            throw Util.unexpectedNull("image", "image", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -9 means the goalDayRect key appeared, so all four arguments are settled and the
            // ordinary constructor runs; image, then titleRect, then countdownRect are checked,
            // and the first absent one is reported.
            if (mask == -9) {
                if (image != null) {
                    if (titleRect == null) {
                        throw Util.missingProperty("titleRect", "titleRect", reader);
                    } else if (countdownRect != null) {
                        TimerStyleDetailData data = new TimerStyleDetailData(image, titleRect, countdownRect, goalDayRect);
                        return data;
                    } else {
                        throw Util.missingProperty("countdownRect", "countdownRect", reader);
                    }
                } else {
                    throw Util.missingProperty("image", "image", reader);
                }
            } else {
                // Reached with mask -1, when goalDayRect never appeared; bit 3 stays set, so the
                // class supplies its own goalDayRect.
                Constructor<TimerStyleDetailData> localConstructor = this.constructor;
                if (localConstructor == null) {
                    // The four properties, the int mask and the marker class, in the order of the
                    // synthetic defaults constructor.
                    Constructor<TimerStyleDetailData> declaredConstructor = TimerStyleDetailData.class.getDeclaredConstructor(new Class[]{String.class, TimerStyleDetailData.TitleRect.class, TimerStyleDetailData.CountdownRect.class, TimerStyleDetailData.GoalDayRect.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "TimerStyleDetailData::cl…his.constructorRef = it }");
                    localConstructor = declaredConstructor;
                }
                Object[] arguments = new Object[6];
                if (image == null) {
                    throw Util.missingProperty("image", "image", reader);
                }
                arguments[0] = image;
                if (titleRect != null) {
                    arguments[1] = titleRect;
                    if (countdownRect != null) {
                        arguments[2] = countdownRect;
                        // Always null on this path, since any read of goalDayRect would have
                        // cleared bit 3 and taken the other branch.
                        arguments[3] = goalDayRect;
                        // Always -1 here, the only value the mask can hold when bit 3 was never
                        // cleared.
                        arguments[4] = Integer.valueOf(mask);
                        arguments[5] = null;
                        Object newInstance = localConstructor.newInstance(arguments);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                        return (TimerStyleDetailData) newInstance;
                    }
                    throw Util.missingProperty("countdownRect", "countdownRect", reader);
                }
                throw Util.missingProperty("titleRect", "titleRect", reader);
            }
        } catch (Throwable thrown) {
            // Missing-property, null-value and reflection errors propagate as thrown.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TimerStyleDetailData data = (TimerStyleDetailData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only non-null values can be written.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each value follows its own name() call, so entries can be moved as name-and-value pairs
        // without breaking the pairing.
        writer.name("image");
        this.imageAdapter.toJson(writer, data.image);
        writer.name("titleRect");
        this.titleRectAdapter.toJson(writer, data.titleRect);
        writer.name("countdownRect");
        this.countdownRectAdapter.toJson(writer, data.countdownRect);
        writer.name("goalDayRect");
        this.goalDayRectAdapter.toJson(writer, data.goalDayRect);
        writer.endObject();
    }

    // Rethrows checked exceptions (reflection, I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
