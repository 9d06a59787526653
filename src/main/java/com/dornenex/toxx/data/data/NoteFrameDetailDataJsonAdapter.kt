/*
 * Converts NoteFrameDetailData to and from a JSON object with five named fields through Moshi,
 * passing each field to a per-type adapter built once from the given Moshi instance. fromJson
 * reads fields in any order, skips unknown names and rejects explicit nulls. It then picks a
 * constructor: the primary one when bgRepeatCoordinate was read, otherwise a reflected
 * default-arguments constructor that takes a bit mask so Kotlin supplies that parameter's default.
 * toJson writes all five names in a fixed order. The reflected constructor is looked up on first
 * need and cached in a volatile field shared by later calls.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoteFrameDetailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteFrameDetailData>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bgImage",
        "bgType",
        "bgRepeatCoordinate",
        "textList",
        "stickerList"
    )

    private val bgImageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bgImage")

    private val bgTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bgType")

    private val bgRepeatCoordinateAdapter: JsonAdapter<List<Float>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
        emptySet(),
        "bgRepeatCoordinate"
    )

    private val textListAdapter: JsonAdapter<List<NoteFrameDetailData.Text>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NoteFrameDetailData.Text::class.java),
        emptySet(),
        "textList"
    )

    private val stickerListAdapter: JsonAdapter<List<NoteFrameDetailData.Sticker>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NoteFrameDetailData.Sticker::class.java),
        emptySet(),
        "stickerList"
    )

    @Volatile
    private var constructorRef: Constructor<NoteFrameDetailData>? = null

    override fun fromJson(reader: JsonReader): NoteFrameDetailData {
        reader.beginObject()
        // Bit n set means constructor parameter n should take its default; only bit 2
        // (bgRepeatCoordinate) is ever cleared, so the mask ends as either -1 or -5.
        var mask = -1

        var bgImage: String? = null
        var bgType: Int? = null
        var bgRepeatCoordinate: List<Float>? = null
        var textList: List<NoteFrameDetailData.Text>? = null
        var stickerList: List<NoteFrameDetailData.Sticker>? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> bgImage = bgImageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bgImage", "bgImage", reader)

                1 -> bgType = bgTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bgType", "bgType", reader)

                2 -> {
                    bgRepeatCoordinate = bgRepeatCoordinateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bgRepeatCoordinate",
                            "bgRepeatCoordinate",
                            reader
                        )
                    // Clearing bit 2 marks bgRepeatCoordinate as supplied: -1 and 0xFFFFFFFB gives
                    // -5, the value checked after the loop.
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> textList = textListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textList", "textList", reader)

                4 -> stickerList = stickerListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stickerList", "stickerList", reader)

                -1 -> {
                    // The name and its value are both skipped so the reader stays aligned on the
                    // next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every parameter with a default value was present, so the primary constructor can be used directly.
        if (mask == -5) {
            // The mask is -5 only after a non-null bgRepeatCoordinate was read, so the unchecked
            // cast needs no null check; the other fields still throw missingProperty when absent.
            return NoteFrameDetailData(
                bgImage = bgImage ?: throw Util.missingProperty("bgImage", "bgImage", reader),
                bgType = bgType ?: throw Util.missingProperty("bgType", "bgType", reader),
                bgRepeatCoordinate = @Suppress("UNCHECKED_CAST") (bgRepeatCoordinate as List<Float>),
                textList = textList ?: throw Util.missingProperty("textList", "textList", reader),
                stickerList = stickerList ?: throw Util.missingProperty("stickerList", "stickerList", reader)
            )
        } else {
            // This branch runs when bgRepeatCoordinate was absent; the signature is the five
            // properties followed by the int mask and the DefaultConstructorMarker slot.
            val localConstructor = constructorRef ?: NoteFrameDetailData::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // With bit 2 still set, the constructor ignores the null bgRepeatCoordinate and
            // computes its default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                bgImage ?: throw Util.missingProperty("bgImage", "bgImage", reader),
                bgType ?: throw Util.missingProperty("bgType", "bgType", reader),
                bgRepeatCoordinate,
                textList ?: throw Util.missingProperty("textList", "textList", reader),
                stickerList ?: throw Util.missingProperty("stickerList", "stickerList", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NoteFrameDetailData?) {
        // This adapter does not accept null values; wrapping it with nullSafe() handles them
        // before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // bgRepeatCoordinate is always written, so JSON produced here reads back through the
        // primary-constructor path.
        writer.beginObject()
        writer.name("bgImage")
        bgImageAdapter.toJson(writer, value.bgImage)
        writer.name("bgType")
        bgTypeAdapter.toJson(writer, value.bgType)
        writer.name("bgRepeatCoordinate")
        bgRepeatCoordinateAdapter.toJson(writer, value.bgRepeatCoordinate)
        writer.name("textList")
        textListAdapter.toJson(writer, value.textList)
        writer.name("stickerList")
        stickerListAdapter.toJson(writer, value.stickerList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteFrameDetailData)"
    }
}
