/*
 * A text span that sets a typeface on the paint for both measuring and drawing, keeping the style
 * of whatever typeface the paint already has. Spans built from only a tag have no typeface yet.
 * replaceTagWithTypeface later swaps each of them for a new span whose typeface comes from a
 * provider, keeping the old range and flags.
 */
package unnamed

import android.graphics.Typeface
import android.text.Editable
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SuperTypefaceSpan(@JvmField val tag: Tag, private val typeface: Typeface?) : MetricAffectingSpan(),
    SpanTypeProvider {

    constructor(source: String) : this(Tag(source), null)

    private fun applyTypeface(paint: TextPaint) {
        val sourceTypeface = paint.typeface
        if (sourceTypeface == null) {
            paint.typeface = typeface
            return
        }

        val sourceStyle = sourceTypeface.style

        val response: Typeface?
        if (typeface == null || typeface.style != sourceStyle) {
            response = Typeface.create(typeface, sourceStyle)
        } else {
            response = typeface
        }
        paint.typeface = response
    }

    override fun getSpanType(): Int {
        return 0
    }

    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            applyTypeface(paint)
        }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    companion object {

        suspend fun replaceTagWithTypeface(editable: Editable, provider: suspend (Tag) -> Typeface?) {
            val spans = editable.getSpans(0, editable.length, SuperTypefaceSpan::class.java)
            for (span in spans) {
                // Resolved spans are skipped, so a later call only retries tags still without a
                // typeface.
                if (span.typeface != null) {
                    continue
                }

                val tag = span.tag
                val typeface = try {
                    provider(tag)
                } catch (e: Exception) {
                    null
                }

                // The new span is added before the old one is removed, because the old span's
                // start, end and flags can only be read while it is attached.
                editable.setSpan(
                    SuperTypefaceSpan(tag, typeface),
                    editable.getSpanStart(span),
                    editable.getSpanEnd(span),
                    editable.getSpanFlags(span)
                )
                editable.removeSpan(span)
            }
        }
    }

    data class Tag(@JvmField val source: String, @JvmField val id: Long? = null)
}
