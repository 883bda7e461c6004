// Stand-in for the Pangle/CSJ express (banner) ad (not served): a plain grey placeholder view that
// reports itself rendered and shown once attached, and clicked when tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;
    private final AdSlot slot;
    private View expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Kept but never used: the placeholder does not rotate ads at this interval, as the SDK's
     * banner does.
     */
    public void setSlideIntervalTime(int intervalTime) {
        this.slideIntervalTime = intervalTime;
    }

    public View getExpressAdView() {
        if (expressView == null) {
            View view = new View(context);
            view.setBackgroundColor(0xFFE0E0E0);
            // Sized as the slot asks (dp), as the SDK sizes its express view.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (slot.getExpressViewAcceptedHeight() * context.getResources().getDisplayMetrics().density)));
            // Render success and show are reported on every attach to a window, so a view attached
            // twice reports twice; there is no render() step as in the SDK.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                        listener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
            });
            expressView = view;
        }
        return expressView;
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
        expressView = null;
    }
}
