/*
 * Immutable value classes describing one frame: two ids, an image file path, a download URL, an
 * operation type, text areas, stickers and a flag for showing the stickers. Area describes one
 * text region: its rectangle, length limit, alignment, font, colour, optional size and spacing,
 * and bold flag. Sticker pairs a rectangle with an image URL. Each of the three classes compares
 * every field in declaration order and hashes with a multiply-by-31 chain. Two instances built
 * from equal values are therefore equal and have the same hash.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FrameDetail {

    public final long id;
    public final long frameId;

    public final String imageFilePath;

    public final String downloadUrl;

    public final List<Area> areas;

    public final EditOperation type;

    public final List<Sticker> stickers;

    public final boolean showStickers;

    /**
     * Arguments are stored without null checks. equals tolerates null in every field, but hashCode
     * needs type to be non-null.
     */
    public FrameDetail(final long id, final long frameId, final String imageFilePath, final String downloadUrl, final List<Area> areas, final EditOperation type, final List<Sticker> stickers, final boolean showStickers) {
        super();
        this.id = id;
        this.frameId = frameId;
        this.imageFilePath = imageFilePath;
        this.downloadUrl = downloadUrl;
        this.areas = areas;
        this.type = type;
        this.stickers = stickers;
        this.showStickers = showStickers;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once. Any object that is not a FrameDetail, including
        // null, is unequal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameDetail)) {
            return false;
        }
        final FrameDetail frameDetail = (FrameDetail) o;
        if (this.id != frameDetail.id) {
            return false;
        }
        if (this.frameId != frameDetail.frameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFilePath, frameDetail.imageFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, frameDetail.downloadUrl)) {
            return false;
        }
        // List equality is ordered and element-wise, so the same areas in a different order make
        // the frames unequal. stickers are compared the same way.
        if (!Intrinsics.areEqual(this.areas, frameDetail.areas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, frameDetail.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickers, frameDetail.stickers)) {
            return false;
        }
        if (this.showStickers != frameDetail.showStickers) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final long l = this.id;
        final long l2 = this.frameId;
        // Each long is folded to an int by XORing its high and low halves, and the results are
        // then chained with 31. Example: id 1 and frameId 2 start the chain at 1*31 + 2 = 33.
        // Objects.hashCode gives 0 for a null path.
        final int n = (java.util.Objects.hashCode(this.imageFilePath) + ((int) (l ^ l >>> 32) * 31 + (int) (l2 ^ l2 >>> 32)) * 31) * 31;
        final int n2 = (java.util.Objects.hashCode(this.downloadUrl) + n) * 31;
        final int n3 = (java.util.Objects.hashCode(this.areas) + n2) * 31;
        // type.hashCode() is called without a null check, so hashing requires type to be set.
        final int n4 = (this.type.hashCode() + n3) * 31;
        final int n5 = (java.util.Objects.hashCode(this.stickers) + n4) * 31;
        // The boolean is the last term and adds 1 or 0.
        return n5 + (this.showStickers ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The label printed is FrameDetailEntity rather than the class's own name.
        sb.append("FrameDetailEntity(id=");
        sb.append(this.id);
        sb.append(", frameId=");
        sb.append(this.frameId);
        sb.append(", imageFilePath=");
        sb.append(this.imageFilePath);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", areas=");
        sb.append(this.areas);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", stickers=");
        sb.append(this.stickers);
        sb.append(", showStickers=");
        sb.append(this.showStickers);
        sb.append(')');
        return sb.toString();
    }

    /**
     * One text region on the frame. font, textSize, lineSpace and letterSpace may be null, and
     * hashCode counts each of them as 0 when null.
     */
    public static final class Area {
        public final RectF position;

        public final int maxLength;

        public final Layout.Alignment alignment;

        public final FontInfo font;

        public final int textColor;

        public final Float textSize;

        public final Float lineSpace;

        public final Float letterSpace;

        public final boolean isBold;

        public Area(final RectF position, final int maxLength, final Layout.Alignment alignment, final FontInfo font, final int textColor, final Float textSize, final Float lineSpace, final Float letterSpace, final boolean isBold) {
            super();
            // hashCode calls alignment.hashCode() directly, so a null alignment is rejected here
            // rather than failing later.
            Intrinsics.checkNotNullParameter(alignment, "alignment");
            this.position = position;
            this.maxLength = maxLength;
            this.alignment = alignment;
            this.font = font;
            this.textColor = textColor;
            this.textSize = textSize;
            this.lineSpace = lineSpace;
            this.letterSpace = letterSpace;
            this.isBold = isBold;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Area)) {
                return false;
            }
            final Area area = (Area) o;
            if (!Intrinsics.areEqual(this.position, area.position)) {
                return false;
            }
            if (this.maxLength != area.maxLength) {
                return false;
            }
            // Layout.Alignment is an enum, so a reference comparison is enough.
            if (this.alignment != area.alignment) {
                return false;
            }
            if (!Intrinsics.areEqual(this.font, area.font)) {
                return false;
            }
            if (this.textColor != area.textColor) {
                return false;
            }
            // Float.equals treats NaN as equal to NaN and treats 0.0f and -0.0f as different,
            // unlike the == operator.
            if (!Intrinsics.areEqual(this.textSize, area.textSize)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lineSpace, area.lineSpace)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.letterSpace, area.letterSpace)) {
                return false;
            }
            if (this.isBold != area.isBold) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // position is dereferenced with no null check, so it must be non-null whenever an Area
            // is hashed.
            final int n = (this.position.hashCode() * 31 + this.maxLength) * 31 + this.alignment.hashCode();
            final FontInfo font = this.font;
            int fontHash;
            if (font == null) {
                fontHash = 0;
            } else {
                fontHash = font.hashCode();
            }
            final int n2 = ((n * 31 + fontHash) * 31 + this.textColor) * 31;
            final Float textSize = this.textSize;
            int textSizeHash;
            if (textSize == null) {
                textSizeHash = 0;
            } else {
                textSizeHash = textSize.hashCode();
            }
            final Float lineSpace = this.lineSpace;
            int lineSpaceHash;
            if (lineSpace == null) {
                lineSpaceHash = 0;
            } else {
                lineSpaceHash = lineSpace.hashCode();
            }
            final Float letterSpace = this.letterSpace;
            int letterSpaceHash;
            if (letterSpace == null) {
                letterSpaceHash = 0;
            } else {
                letterSpaceHash = letterSpace.hashCode();
            }
            // Terms are added in field order, each running total is multiplied by 31, and isBold
            // adds 1 or 0 at the end.
            return ((((n2 + textSizeHash) * 31 + lineSpaceHash) * 31 + letterSpaceHash) * 31) + (this.isBold ? 1 : 0);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Area(position=");
            sb.append(this.position);
            sb.append(", maxLength=");
            sb.append(this.maxLength);
            sb.append(", alignment=");
            sb.append(this.alignment);
            sb.append(", font=");
            sb.append(this.font);
            sb.append(", textColor=");
            sb.append(this.textColor);
            sb.append(", textSize=");
            sb.append(this.textSize);
            sb.append(", lineSpace=");
            sb.append(this.lineSpace);
            sb.append(", letterSpace=");
            sb.append(this.letterSpace);
            sb.append(", isBold=");
            sb.append(this.isBold);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * An image placed inside a rectangle. Two stickers are equal only when both the rectangle and
     * the URL match.
     */
    public static final class Sticker {
        public final RectF position;

        public final String imageUrl;

        public Sticker(final RectF position, final String imageUrl) {
            super();
            // Only imageUrl is rejected when null. hashCode dereferences position as well, so
            // position must also be set before a Sticker is hashed.
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            this.position = position;
            this.imageUrl = imageUrl;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Sticker)) {
                return false;
            }
            final Sticker sticker = (Sticker) o;
            return Intrinsics.areEqual(this.position, sticker.position) && Intrinsics.areEqual(this.imageUrl, sticker.imageUrl);
        }

        @Override
        public int hashCode() {
            // Combined as position hash * 31 + URL hash. Int overflow wraps silently.
            return this.position.hashCode() * 31 + this.imageUrl.hashCode();
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Sticker(position=");
            sb.append(this.position);
            sb.append(", imageUrl=");
            sb.append(this.imageUrl);
            sb.append(')');
            return sb.toString();
        }
    }
}
