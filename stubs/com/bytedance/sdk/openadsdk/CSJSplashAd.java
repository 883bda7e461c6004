// Stand-in for the Pangle/CSJ splash ad (not served): shows a blank placeholder view that reports
// itself shown, then closed when its countdown ends.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class CSJSplashAd {
    public static final long COUNTDOWN_MS = 5000;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 1;

    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        View view = new View(container.getContext());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        // The blank view always removes itself after COUNTDOWN_MS with the countdown-over type, as
        // it has no skip button, unlike the SDK's splash view.
        handler.postDelayed(() -> {
            container.removeView(view);
            if (listener != null) listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        }, COUNTDOWN_MS);
    }
}
