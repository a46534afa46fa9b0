/*
 * Stand-in for a Pangle splash ad: a solid placeholder view reading "开屏广告". The first time the
 * view is attached to a window it posts onAdShow, and 3 seconds later onAdTimeOver, to the main
 * looper; detaching before then cancels whatever has not run yet. The listener is read when each
 * call runs, so it may be set after the view is added.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    /** Value returned by getInteractionType (not the download type 4). */
    public static final int INTERACTION_TYPE = 2;
    static final long SHOW_TIME_MS = 3000L;

    private final TextView splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    private final Runnable showRunnable = () -> {
        if (interactionListener != null) {
            interactionListener.onAdShow(getSplashView(), INTERACTION_TYPE);
        }
    };

    private final Runnable timeOverRunnable = () -> {
        if (interactionListener != null) {
            interactionListener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("开屏广告");
        splashView.setTextSize(24);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(Color.DKGRAY);
        splashView.setGravity(Gravity.CENTER);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    handler.post(showRunnable);
                    handler.postDelayed(timeOverRunnable, SHOW_TIME_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(showRunnable);
                handler.removeCallbacks(timeOverRunnable);
            }
        });
    }

    /** Always the same view for this ad. */
    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Stored only; no download ever happens. */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
