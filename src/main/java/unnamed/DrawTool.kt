/*
 * A sealed hierarchy of drawing tools that callers can match exhaustively with when. The plain
 * pen, the no-pen choice and the eraser are singleton objects. The other pens are classes that
 * carry their settings (a color, bitmaps, spacing, a dotted flag) with hand-written equals,
 * hashCode and toString. Those methods compare and print only the constructor settings or fixed
 * fields, never lists filled in later.
 */
package unnamed

import android.graphics.Bitmap

sealed class DrawTool {

    /** The plain pen: the path stroked with the paint as it is. */
    object DrawToolType : DrawTool()

    object NonePen : DrawTool()

    object EraserPen : DrawTool()

    /**
     * Two OutlinePens are equal when colorTo matches. hashCode returns the color int itself, which
     * stays consistent with that equality.
     */
    class OutlinePen(@JvmField val colorTo: Int) : DrawTool() {
        override fun toString(): String {
            return "OutlinePen(colorTo=$colorTo)"
        }

        override fun hashCode(): Int {
            return colorTo
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OutlinePen) {
                return false
            }
            return colorTo == other.colorTo
        }
    }

    /**
     * alpha is fixed at 1.0 with no constructor parameter. Every AlphaPen is therefore equal to
     * every other and hashes the same, even though each is a separate object, so compare them with
     * == rather than ===.
     */
    class AlphaPen : DrawTool() {
        @JvmField
        val alpha = 1.0F

        override fun toString(): String {
            return "AlphaPen(alpha=$alpha)"
        }

        override fun hashCode(): Int {
            return alpha.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AlphaPen) {
                return false
            }
            if (alpha != other.alpha) {
                return false
            }
            return true
        }
    }

    /**
     * Built the same way as AlphaPen, with alpha fixed at 1.0. Because of the type check in
     * equals, an AlphaSquarePen never equals an AlphaPen.
     */
    class AlphaSquarePen : DrawTool() {
        @JvmField
        val alpha = 1.0F

        override fun toString(): String {
            return "AlphaSquarePen(alpha=$alpha)"
        }

        override fun hashCode(): Int {
            return alpha.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AlphaSquarePen) {
                return false
            }
            if (alpha != other.alpha) {
                return false
            }
            return true
        }
    }

    /**
     * Equality and hashCode use only spacingPercent and rotate, so two brushes holding different
     * bitmaps still compare equal. Example: spacingPercent 0.5f with rotate true hashes to
     * 0.5f.hashCode() * 31 + 1.
     */
    class BrushPen(
        @JvmField val spacingPercent: Float,
        @JvmField val rotate: Boolean
    ) : DrawTool() {
        /**
         * Starts empty and is filled after construction. Its contents take no part in equality.
         */
        val bitmaps = mutableListOf<Bitmap>()

        /**
         * The same list object as bitmaps, exposed as a plain field for Java callers. A change
         * made through either name shows in both.
         */
        @JvmField
        public val bitmapsAlias = bitmaps
        /**
         * Null until assigned, and ignored by equals and hashCode.
         */
        var bitmapsCache: List<Bitmap>? = null

        override fun toString(): String {
            return "BrushPen(spacingPercent=$spacingPercent, rotate=$rotate)"
        }

        override fun hashCode(): Int {
            var result = spacingPercent.hashCode()
            result = result * 31 + (if (rotate) 1 else 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BrushPen) {
                return false
            }
            if (spacingPercent != other.spacingPercent) {
                return false
            }
            if (rotate != other.rotate) {
                return false
            }
            return true
        }

    }

    /**
     * Equality and hash are delegated to the bitmap's own equals and hashCode.
     */
    class PatternPen(
        @JvmField val bitmap: Bitmap
    ) : DrawTool() {
        override fun toString(): String {
            return "PatternPen(bitmap=$bitmap)"
        }

        override fun hashCode(): Int {
            return bitmap.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PatternPen) {
                return false
            }
            if (bitmap != other.bitmap) {
                return false
            }
            return true
        }

    }

    class BitmapPen(
        @JvmField val bitmaps: List<Bitmap>,
        @JvmField val scaledScale: List<Float>,
        @JvmField val scaledWidth: List<Float>
    ) : DrawTool() {
        /**
         * Construction throws IllegalArgumentException when bitmaps is empty. The sizes of
         * scaledScale and scaledWidth are not checked.
         */
        init {
            require(bitmaps.isNotEmpty())
        }

        override fun toString(): String {
            return "BitmapPen(bitmaps=$bitmaps, scaledScale=$scaledScale, scaledWidth=$scaledWidth)"
        }

        override fun hashCode(): Int {
            // Folds the three list hashes with a multiplier of 31, so list contents and order all
            // affect the result, matching the element-wise list equality below.
            var result = bitmaps.hashCode()
            result = result * 31 + scaledScale.hashCode()
            result = result * 31 + scaledWidth.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BitmapPen) {
                return false
            }
            if (bitmaps != other.bitmaps) {
                return false
            }
            if (scaledScale != other.scaledScale) {
                return false
            }
            if (scaledWidth != other.scaledWidth) {
                return false
            }
            return true
        }
    }

    /**
     * Equal when both the arrow bitmap and the dotted flag match.
     */
    class ArrowPen(@JvmField val arrow: Bitmap, @JvmField val dotted: Boolean) : DrawTool() {
        override fun toString(): String {
            return "ArrowPen(arrow=$arrow, dotted=$dotted)"
        }

        override fun hashCode(): Int {
            var result = arrow.hashCode()
            result = result * 31 + (if (dotted) 1 else 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ArrowPen) {
                return false
            }
            if (arrow != other.arrow) {
                return false
            }
            if (dotted != other.dotted) {
                return false
            }
            return true
        }
    }

}
