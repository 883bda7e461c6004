// Stand-in for the Pangle/CSJ full-screen video ad (not served): "plays" without a screen, reporting
// shown, then completed and closed when its video time has passed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TTFullScreenVideoAd {
    public static final long VIDEO_MS = 5000;

    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        FullScreenVideoAdInteractionListener l = listener;
        // With no listener this stub shows nothing, whereas the SDK shows the ad anyway.
        if (l == null) return;
        handler.post(l::onAdShow);
        handler.postDelayed(() -> {
            l.onVideoComplete();
            l.onAdClose();
        }, VIDEO_MS);
    }
}
