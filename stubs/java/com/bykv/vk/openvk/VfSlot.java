// Stand-in for the ByteDance rewarded-video ad SDK (com.bykv.vk.openvk; not served by any registry): loads no ad, pays no reward.
package com.bykv.vk.openvk;

/** Describes the ad a caller asks for; the stand-in only keeps the values. */
public final class VfSlot {
    public final String codeId;
    public final float expressWidth;
    public final float expressHeight;
    public final String userId;
    public final int orientation;

    private VfSlot(Builder b) {
        this.codeId = b.codeId;
        this.expressWidth = b.expressWidth;
        this.expressHeight = b.expressHeight;
        this.userId = b.userId;
        this.orientation = b.orientation;
    }

    public static final class Builder {
        private String codeId;
        private float expressWidth;
        private float expressHeight;
        private String userId;
        private int orientation;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public VfSlot build() {
            return new VfSlot(this);
        }
    }
}
