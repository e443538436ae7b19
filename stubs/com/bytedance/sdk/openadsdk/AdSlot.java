// Stand-in for com.bytedance.sdk.openadsdk.AdSlot of the Pangle/CSJ ad SDK (not on Maven Central):
// the description of one ad request.
package com.bytedance.sdk.openadsdk;

/**
 * Unlike the SDK's AdSlot, which has getters such as getCodeId, this stub exposes no settings.
 */
public class AdSlot {

    private String codeId;
    private int adCount;
    private float expressWidth;
    private float expressHeight;
    private TTAdLoadType adLoadType;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
