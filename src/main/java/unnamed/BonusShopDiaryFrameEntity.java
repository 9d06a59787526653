/*
 * Holds one bonus-shop diary frame as an immutable value: its ids, preview and frame URLs, price
 * and owned flag. The nested factory builds instances from BonusShopDiaryFrameData rows. equals,
 * hashCode and toString all cover the seven fields in the same order, so entities built from
 * identical rows compare equal.
 */
package unnamed;

import com.dornenex.toxx.data.data.BonusShopDiaryFrameData;
import kotlin.jvm.internal.Intrinsics;

public final class BonusShopDiaryFrameEntity {
    public final long id;
    public final String previewImageUrl;
    public final long frameId;
    public final long frameCategoryId;
    public final String frameUrl;
    public final int price;
    public final boolean owned;

    /**
     * Both URL strings are rejected when null by the Kotlin intrinsic checks, so a row with a null
     * preview or url makes the factory throw instead of building an entity.
     */
    public BonusShopDiaryFrameEntity(long id, String previewImageUrl, long frameId, long frameCategoryId, String frameUrl, int price, boolean owned) {
        Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
        Intrinsics.checkNotNullParameter(frameUrl, "frameUrl");
        this.id = id;
        this.previewImageUrl = previewImageUrl;
        this.frameId = frameId;
        this.frameCategoryId = frameCategoryId;
        this.frameUrl = frameUrl;
        this.price = price;
        this.owned = owned;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BonusShopDiaryFrameEntity)) {
            return false;
        }
        BonusShopDiaryFrameEntity entity = (BonusShopDiaryFrameEntity) other;
        if (this.id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewImageUrl, entity.previewImageUrl)) {
            return false;
        }
        if (this.frameId != entity.frameId) {
            return false;
        }
        if (this.frameCategoryId != entity.frameCategoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameUrl, entity.frameUrl)) {
            return false;
        }
        if (this.price != entity.price) {
            return false;
        }
        return this.owned == entity.owned;
    }

    @Override
    public final int hashCode() {
        long idBits = this.id;
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, as Long.hashCode
        // does, then mixed into a running total with multiplier 31 in field order: id,
        // previewImageUrl, frameId, frameCategoryId, frameUrl, price, owned.
        int combineHash = HashUtil.combineHash(this.previewImageUrl, ((int) (idBits ^ (idBits >>> 32))) * 31, 31);
        long frameIdBits = this.frameId;
        long categoryIdBits = this.frameCategoryId;
        int combineHash2 = (HashUtil.combineHash(this.frameUrl, (((combineHash + ((int) (frameIdBits ^ (frameIdBits >>> 32)))) * 31) + ((int) (categoryIdBits >>> 32 ^ categoryIdBits))) * 31, 31) + this.price) * 31;
        boolean ownedFlag = this.owned;
        if (ownedFlag) {
            ownedFlag = true;
        }
        // owned is the last term, adding 1 when true and 0 when false.
        return combineHash2 + (ownedFlag ? 1 : 0);
    }

    @Override
    public final String toString() {
        return StringFormatter.finish(StringBuilders.of("BonusShopDiaryFrameEntity(id=").append(this.id).append(", previewImageUrl=").append(this.previewImageUrl)
                .append(", frameId=").append(this.frameId).append(", frameCategoryId=").append(this.frameCategoryId).append(", frameUrl=").append(this.frameUrl)
                .append(", price=").append(this.price).append(", owned="), this.owned, ')');
    }

    /** Maps a cached shop row to the entity; the id is the row's goldProductId, the id redeem sends. */
    public static final class ShopDiaryFrameFactory {
        public final BonusShopDiaryFrameEntity create(BonusShopDiaryFrameData data) {
            // owned is true only when isUnlock is exactly 1; 0, 2 or any other value maps to not
            // owned.
            return new BonusShopDiaryFrameEntity(data.goldProductId, data.preview, data.templateId,
                    data.templateClassifyId, data.url, data.goldPrice, data.isUnlock == 1);
        }
    }
}
