// Stand-in for the Pangle/CSJ ad request (not served): holds what the app asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private String codeId;
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;
    private int imageWidth;
    private int imageHeight;
    private TTAdLoadType adLoadType = TTAdLoadType.LOAD;

    public String getCodeId() { return codeId; }

    public int getAdCount() { return adCount; }

    public float getExpressViewAcceptedWidth() { return expressWidth; }

    public float getExpressViewAcceptedHeight() { return expressHeight; }

    public int getImgAcceptedWidth() { return imageWidth; }

    public int getImgAcceptedHeight() { return imageHeight; }

    public TTAdLoadType getAdLoadType() { return adLoadType; }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) { slot.adLoadType = type; return this; }

        /**
         * Returns the builder's own slot, so later setter calls on this builder still change it;
         * the SDK's build() creates a new AdSlot from the builder's fields.
         */
        public AdSlot build() { return slot; }
    }
}
