/*
 * Converts ServerCategoryData to and from JSON with Moshi's streaming API. fromJson matches each
 * key against a fixed options table, parses values through three delegate adapters and records in
 * a bitmask which list keys appeared. When both lists were seen it calls the constructor directly;
 * otherwise it reflects on Kotlin's default-argument constructor so that missing lists take their
 * declared defaults.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerCategoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<ServerCategoryData>() {
    /**
     * Positions in this table are the indices selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "diaryId",
        "diaryName",
        "cover",
        "coverCategoryId",
        "coverId",
        "color",
        "noteIdList",
        "notebookIdList"
    )

    /**
     * Shared by diaryId, coverCategoryId and coverId; the name argument is that of the first field
     * using it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "diaryId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "diaryName"
    )

    /**
     * List elements use the boxed Long type because a generic type argument cannot be the
     * primitive long.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "noteIdList"
        )

    @Volatile
    private var constructorRef: Constructor<ServerCategoryData>? = null

    override fun fromJson(reader: JsonReader): ServerCategoryData {
        var diaryId: Long? = null
        var diaryName: String? = null
        var cover: String? = null
        var coverCategoryId: Long? = null
        var coverId: Long? = null
        var color: String? = null
        var noteIdList: List<Long>? = null
        var notebookIdList: List<Long>? = null
        // A set bit i means parameter i takes its default. Starting from -1 (all ones), reading
        // noteIdList clears bit 6 (0x40) and reading notebookIdList clears bit 7 (0x80), so both
        // together give 0xffffff3f.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name first, then value, which leaves the reader
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here, while an absent key just
                // leaves the local null for the missingProperty checks after the loop.
                0 -> diaryId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("diaryId", "diaryId", reader)
                1 -> diaryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("diaryName", "diaryName", reader)
                2 -> cover = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cover", "cover", reader)
                3 -> coverCategoryId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coverCategoryId", "coverCategoryId", reader)
                4 -> coverId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coverId", "coverId", reader)
                5 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                6 -> {
                    noteIdList = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("noteIdList", "noteIdList", reader)
                    // The bit is cleared only after a successful read, so a null-valued key throws
                    // instead of falling back to the default; a repeated key overwrites the value
                    // and clears the same bit again.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    notebookIdList = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notebookIdList", "notebookIdList", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()

        // Both list fields were present: call the primary constructor directly.
        return if (mask == 0xffffff3f.toInt()) {
            // Both list locals are non-null on this path because their bits were cleared only
            // after non-null reads, which is why the casts below hold.
            val resolvedDiaryId = diaryId
                ?: throw Util.missingProperty("diaryId", "diaryId", reader)
            val resolvedDiaryName = diaryName
                ?: throw Util.missingProperty("diaryName", "diaryName", reader)
            val resolvedCover = cover
                ?: throw Util.missingProperty("cover", "cover", reader)
            val resolvedCoverCategoryId = coverCategoryId
                ?: throw Util.missingProperty("coverCategoryId", "coverCategoryId", reader)
            val resolvedCoverId = coverId
                ?: throw Util.missingProperty("coverId", "coverId", reader)
            val resolvedColor = color
                ?: throw Util.missingProperty("color", "color", reader)
            ServerCategoryData(
                resolvedDiaryId,
                resolvedDiaryName,
                resolvedCover,
                resolvedCoverCategoryId,
                resolvedCoverId,
                resolvedColor,
                noteIdList as List<Long>,
                notebookIdList as List<Long>
            )
        } else {
            // Kotlin's default-argument constructor takes the eight properties plus an Int mask
            // and a marker parameter; the primitive long slots need javaPrimitiveType to match.
            val localConstructor: Constructor<ServerCategoryData> = constructorRef
                ?: ServerCategoryData::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: JSON with only noteIdList leaves mask 0xffffffbf, so bit 7 stays set and
            // the constructor substitutes emptyList() for notebookIdList, ignoring the null
            // passed. Required values are checked in argument order, so the first missing one
            // throws.
            localConstructor.newInstance(
                diaryId ?: throw Util.missingProperty("diaryId", "diaryId", reader),
                diaryName ?: throw Util.missingProperty("diaryName", "diaryName", reader),
                cover ?: throw Util.missingProperty("cover", "cover", reader),
                coverCategoryId ?: throw Util.missingProperty(
                    "coverCategoryId",
                    "coverCategoryId",
                    reader
                ),
                coverId ?: throw Util.missingProperty("coverId", "coverId", reader),
                color ?: throw Util.missingProperty("color", "color", reader),
                noteIdList,
                notebookIdList,
                mask,
                null
            )
        }
    }

    /**
     * Writes all eight keys in declaration order, including empty lists, so the output always
     * carries both list keys.
     */
    override fun toJson(writer: JsonWriter, value: ServerCategoryData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("diaryId")
        longAdapter.toJson(writer, value.diaryId)
        writer.name("diaryName")
        stringAdapter.toJson(writer, value.diaryName)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("coverCategoryId")
        longAdapter.toJson(writer, value.coverCategoryId)
        writer.name("coverId")
        longAdapter.toJson(writer, value.coverId)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("noteIdList")
        listOfLongAdapter.toJson(writer, value.noteIdList)
        writer.name("notebookIdList")
        listOfLongAdapter.toJson(writer, value.notebookIdList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServerCategoryData)"
    }
}
