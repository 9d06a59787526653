/*
 * Converts JSON objects to and from ArticleData.Layer.Text, reading and writing its four fields
 * through delegate adapters obtained from Moshi. fromJson collects each field into a local and
 * tracks in an int mask whether the defaulted stickerState was seen. It then calls either the
 * primary constructor or a reflectively found Kotlin default-argument constructor, which fills in
 * the missing default. Absent or null values for frameDetail, contents or customAreas throw, and
 * unknown names are skipped. toJson writes all four fields in a fixed order.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleData_Layer_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleData.Layer.Text>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 3 must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("frameDetail", "contents", "customAreas", "stickerState")

    private val nullableFrameDetailDataAdapter: JsonAdapter<FrameDetailData> =
        moshi.adapter(
            FrameDetailData::class.java,
            emptySet(),
            "frameDetail"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "contents"
        )

    /**
     * Assigned in the init block below, which builds the parameterized List types first.
     */
    private val nullableListOfCustomAreaAdapter:
            JsonAdapter<List<ArticleData.Layer.Text.CustomArea>>

    private val nullableListOfBooleanAdapter: JsonAdapter<List<Boolean>>

    init {
        val nullableListOfCustomAreaType =
            Types.newParameterizedType(
                List::class.java,
                ArticleData.Layer.Text.CustomArea::class.java
            )

        nullableListOfCustomAreaAdapter =
            moshi.adapter(
                nullableListOfCustomAreaType,
                emptySet(),
                "customAreas"
            )

        // The boxed Boolean class is used because a generic List element type cannot be the
        // primitive boolean.
        val nullableListOfBooleanType =
            Types.newParameterizedType(
                List::class.java,
                Boolean::class.javaObjectType
            )

        nullableListOfBooleanAdapter =
            moshi.adapter(
                nullableListOfBooleanType,
                emptySet(),
                "stickerState"
            )
    }

    /**
     * Caches the reflective default-argument constructor after its first lookup. It is volatile so
     * a value stored by one thread is seen by others, and two threads racing on the first call
     * simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleData.Layer.Text>? = null

    override fun fromJson(reader: JsonReader): ArticleData.Layer.Text {
        var frameDetail: FrameDetailData? = null
        var contents: List<String>? = null
        var customAreas: List<ArticleData.Layer.Text.CustomArea>? = null
        var stickerState: List<Boolean>? = null

        // Starts with all bits set, and each set bit marks a defaulted constructor parameter that
        // is still absent. Bit 3 (value 8) belongs to stickerState, the fourth parameter.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than stored, so a non-null
                    // local later means the field was present.
                    frameDetail =
                        nullableFrameDetailDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "frameDetail",
                                "frameDetail",
                                reader
                            )
                }

                1 -> {
                    contents =
                        nullableListOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "contents",
                                "contents",
                                reader
                            )
                }

                2 -> {
                    customAreas =
                        nullableListOfCustomAreaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "customAreas",
                                "customAreas",
                                reader
                            )
                }

                3 -> {
                    stickerState =
                        nullableListOfBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stickerState",
                                "stickerState",
                                reader
                            )

                    // Clearing bit 3 from -1 gives -9, the value tested after the loop.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Names not in options are dropped along with their values, so extra JSON
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -9 means every parameter with a default value was present in the JSON
        return if (mask == -9) {
            // The cast holds because mask reaches -9 only after stickerState has been assigned a
            // non-null list.
            ArticleData.Layer.Text(
                frameDetail = frameDetail
                    ?: throw Util.missingProperty(
                        "frameDetail",
                        "frameDetail",
                        reader
                    ),
                contents = contents
                    ?: throw Util.missingProperty(
                        "contents",
                        "contents",
                        reader
                    ),
                customAreas = customAreas
                    ?: throw Util.missingProperty(
                        "customAreas",
                        "customAreas",
                        reader
                    ),
                stickerState = stickerState as List<Boolean>
            )
        } else {
            // The synthetic constructor takes the four fields plus the mask and a marker. For
            // example, JSON without stickerState leaves mask at -1, so bit 3 stays set and the
            // constructor substitutes emptyList() for the null passed in.
            val localConstructor =
                constructorRef ?: ArticleData.Layer.Text::class.java
                    .getDeclaredConstructor(
                        FrameDetailData::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also {
                        constructorRef = it
                    }

            // Required fields are checked on this path too, so a missing frameDetail, contents or
            // customAreas throws on either branch.
            localConstructor.newInstance(
                frameDetail ?: throw Util.missingProperty(
                    "frameDetail",
                    "frameDetail",
                    reader
                ),
                contents ?: throw Util.missingProperty(
                    "contents",
                    "contents",
                    reader
                ),
                customAreas ?: throw Util.missingProperty(
                    "customAreas",
                    "customAreas",
                    reader
                ),
                stickerState,
                mask,
                null
            )
        }
    }

    /**
     * Writes stickerState even when it holds the empty default, so the output always contains all
     * four names.
     */
    override fun toJson(writer: JsonWriter, value: ArticleData.Layer.Text?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("frameDetail")
        nullableFrameDetailDataAdapter.toJson(
            writer,
            value.frameDetail
        )

        writer.name("contents")
        nullableListOfStringAdapter.toJson(
            writer,
            value.contents
        )

        writer.name("customAreas")
        nullableListOfCustomAreaAdapter.toJson(
            writer,
            value.customAreas
        )

        writer.name("stickerState")
        nullableListOfBooleanAdapter.toJson(
            writer,
            value.stickerState
        )

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ArticleData.Layer.Text)"
}
