/*
 * Reads and writes FrameDetailData.TextArea objects as JSON through Moshi, with one delegate
 * adapter for each value type. fromJson matches each key against the options table by its index
 * and stores the value in a local. For parameters that have defaults, it also clears a bit in
 * mask0. Unknown keys are skipped. When every defaulted key was seen, the primary constructor is
 * called directly; otherwise a cached reflective default-arguments constructor gets the mask so
 * Kotlin fills in the missing values. toJson writes the fields back in the same key order, partly
 * through helper objects.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.MoshiWriteHelper
import unnamed.NamedValueWriteHelper
import unnamed.ValueWriteHelper

class FrameDetailData_TextAreaJsonAdapter(moshi: Moshi) : JsonAdapter<FrameDetailData.TextArea>() {
    /**
     * Caches the reflective lookup below and is volatile, so a value stored by one thread is seen
     * by the others; if two threads race, both look up the same constructor, so either write is
     * fine.
     */
    @Volatile
    private var constructorRef: Constructor<FrameDetailData.TextArea>? = null

    /**
     * Order matters: selectName returns the position of the matched key in this list, and both the
     * when branches in fromJson and the mask bits use those positions, so "fontSize" is 5 and
     * clears bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coordinate",
        "alignment",
        "fontId",
        "fontFilename",
        "fontColor",
        "fontSize",
        "lineSpacing",
        "letterSpacing",
        "isBold",
        "maxWords"
    )

    /**
     * The element type is the boxed Float, so the list adapter is built for List<java.lang.Float>,
     * which matches the List<Float> property.
     */
    private val coordinateAdapter: JsonAdapter<List<Float>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Float::class.javaObjectType
        ), emptySet(), "coordinate"
    )

    /**
     * One adapter serves all six String fields, not just alignment.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "alignment")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "fontId")

    /**
     * Shared by isBold and maxWords.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "isBold")

    override fun fromJson(reader: JsonReader): FrameDetailData.TextArea {
        var coordinate: List<Float>? = null
        var alignment: String? = null
        // fontId and isBold are primitives, so 0 is only a placeholder; if their keys are absent,
        // the mask bit stays set and the constructor uses the declared default instead.
        var fontId: Long = 0L
        var fontFilename: String? = null
        var fontColor: String? = null
        var fontSize: String? = null
        var lineSpacing: String? = null
        var letterSpacing: String? = null
        var isBold = 0
        var maxWords: Int? = null
        // Each parameter with a default value clears its bit once it has been read
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options has both its name and its value skipped, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // coordinate, fontColor and maxWords have no default, so their branches leave
                    // mask0 alone and their absence is caught after the loop by missingProperty;
                    // an explicit JSON null in any key throws unexpectedNull rather than falling
                    // back to a default.
                    coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coordinate",
                        "coordinate",
                        reader
                    )
                }

                1 -> {
                    alignment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "alignment",
                        "alignment", reader
                    )
                    // Clears bit 1: -1 and the inverse of 2 gives -3.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    fontId = longAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("fontId", "fontId", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    fontFilename =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fontFilename",
                            "fontFilename", reader
                        )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    fontColor = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("fontColor", "fontColor", reader)
                }

                5 -> {
                    fontSize = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("fontSize", "fontSize", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    lineSpacing =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lineSpacing",
                            "lineSpacing", reader
                        )
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    letterSpacing =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "letterSpacing",
                            "letterSpacing", reader
                        )
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    isBold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBold", "isBold",
                        reader
                    )
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    maxWords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxWords",
                        "maxWords", reader
                    )
                }
            }
        }
        reader.endObject()
        // The cleared bits are 1, 2, 3, 5, 6, 7 and 8, worth 2+4+8+32+64+128+256 = 494, and -1 -
        // 494 = -495, so this holds only when all seven defaulted keys were read; the casts below
        // therefore never meet null.
        if (mask0 == -495) {
            // Every parameter with a default value was present
            return FrameDetailData.TextArea(
                coordinate = coordinate ?: throw Util.missingProperty(
                    "coordinate",
                    "coordinate",
                    reader
                ),
                alignment = alignment as String,
                fontId = fontId,
                fontFilename = fontFilename as String,
                fontColor = fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader),
                fontSize = fontSize as String,
                lineSpacing = lineSpacing as String,
                letterSpacing = letterSpacing as String,
                isBold = isBold,
                maxWords = maxWords ?: throw Util.missingProperty("maxWords", "maxWords", reader)
            )
        }
        // Missing parameters take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<FrameDetailData.TextArea> = this.constructorRef
            ?: FrameDetailData.TextArea::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then mask0 and null for the marker, and a
        // set bit makes the synthetic constructor use that position's default: if only "alignment"
        // was absent, mask0 is -493 with bit 1 still set, so the null passed for alignment is
        // replaced. Required fields are still checked before the call.
        return localConstructor.newInstance(
            coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
            alignment,
            fontId,
            fontFilename,
            fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader),
            fontSize,
            lineSpacing,
            letterSpacing,
            isBold,
            maxWords ?: throw Util.missingProperty("maxWords", "maxWords", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FrameDetailData.TextArea?) {
        // A null value throws here; callers that want null written must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value.coordinate)
        writer.name("alignment")
        stringAdapter.toJson(writer, value.alignment)
        writer.name("fontId")
        // No writer.name("fontFilename") follows; that key string goes to MoshiWriteHelper
        // together with fontId, and the next call writes the fontFilename value.
        MoshiWriteHelper.writeIdAndName(
            value.fontId,
            longAdapter,
            writer,
            "fontFilename"
        )
        stringAdapter.toJson(writer, value.fontFilename)
        writer.name("fontColor")
        stringAdapter.toJson(writer, value.fontColor)
        writer.name("fontSize")
        stringAdapter.toJson(writer, value.fontSize)
        writer.name("lineSpacing")
        stringAdapter.toJson(writer, value.lineSpacing)
        writer.name("letterSpacing")
        stringAdapter.toJson(writer, value.letterSpacing)
        writer.name("isBold")
        // Same pattern: "maxWords" is handed to NamedValueWriteHelper along with isBold, and
        // ValueWriteHelper then gets the maxWords value.
        NamedValueWriteHelper.writeNamedValue(
            value.isBold,
            intAdapter,
            writer,
            "maxWords"
        )
        ValueWriteHelper.writeValue(
            value.maxWords,
            intAdapter,
            writer
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FrameDetailData.TextArea)"
    }
}
