package unnamed

/** A colour swatch of a paged colour list (TimerStyleAdapter): its id and the colour it shows. */
data class StyleColorItem(@JvmField val id: Int, @JvmField val color: Int)
