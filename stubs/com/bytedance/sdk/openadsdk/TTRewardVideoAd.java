// Stand-in for the Pangle/CSJ reward video ad (not served): "plays" without a screen, reporting
// shown, then completed, the reward and closed when its video time has passed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class TTRewardVideoAd {
    public static final long VIDEO_MS = 5000;
    public static final int REWARD_TYPE_DEFAULT = 0;
    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";

    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private RewardAdInteractionListener playAgainListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        this.playAgainListener = listener;
    }

    /**
     * The activity is ignored and nothing is shown, unlike the Pangle SDK, which opens a
     * full-screen video; without a listener nothing happens, and the play-again listener is never
     * called.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        handler.post(l::onAdShow);
        handler.postDelayed(() -> {
            l.onVideoComplete();
            String name = slot.getCodeId();
            l.onRewardVerify(true, REWARD_AMOUNT, name, 0, "");
            Bundle extra = new Bundle();
            extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, name);
            extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, REWARD_AMOUNT);
            l.onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
            l.onAdClose();
        }, VIDEO_MS);
    }
}
