package unnamed

/** A span of the rich-text editor that tells its kind (SuperTypefaceSpan: 0). */
interface SpanTypeProvider {
    fun getSpanType(): Int
}
