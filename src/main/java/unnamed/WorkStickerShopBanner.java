/*
 * Value holder for a sticker shop banner with final fields for id, image URL, redirect type and
 * redirect content; equals, hashCode and toString cover all four.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class WorkStickerShopBanner {
    public final long bannerId;
    
    /**
     * Image url.
     */
    public final String imageUrl;
    
    public final int redirectType;
    
    public final String redirectContent;
    
    public WorkStickerShopBanner(long bannerId, String imageUrl, int redirectType,
                                 String redirectContent) {
        this.bannerId = bannerId;
        this.imageUrl = imageUrl;
        this.redirectType = redirectType;
        this.redirectContent = redirectContent;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(!(o instanceof WorkStickerShopBanner)) {
            return false;
        }
        WorkStickerShopBanner other = (WorkStickerShopBanner)o;
        // Fields are compared in declaration order; the strings use Intrinsics.areEqual, so two
        // null strings count as equal.
        if(this.bannerId != other.bannerId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }if(this.redirectType != other.redirectType) {
            return false;
        }
        if(!Intrinsics.areEqual(this.redirectContent, other.redirectContent)) {
            return false;
        }
        return true;
    }
    
    
    @Override
    public int hashCode() {
        // A null string contributes 0.
        int result = ((int)(this.bannerId ^ this.bannerId >>> 32) * 31
                + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31 + this.redirectType;
        result = result * 31 + (this.redirectContent == null ? 0 : this.redirectContent.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // The id is printed under the label id, not bannerId.
        return "WorkStickerShopBanner(id=" + this.bannerId + ", imageUrl=" + this.imageUrl
                + ", redirectType=" + this.redirectType + ", redirectContent="
                + this.redirectContent + ')';
    }
}
