/*
 * Stand-in for a Pangle express (banner) ad: render() builds a solid strip reading "横幅广告" with
 * a "×" close control and posts onRenderSuccess to the main looper. Tapping "×" shows the dislike
 * dialog set with setDislikeDialog, if any.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener interactionListener;
    private TTDislikeDialogAbstract dislikeDialog;

    /** width and height are what onRenderSuccess reports. */
    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;

        // Two reasons; the second has two options: flattened, 不感兴趣, 内容低俗, 夸张欺诈.
        FilterWord poorQuality = new FilterWord("内容质量差");
        poorQuality.addOption(new FilterWord("内容低俗"));
        poorQuality.addOption(new FilterWord("夸张欺诈"));
        List<FilterWord> reasons = new ArrayList<>();
        reasons.add(new FilterWord("不感兴趣"));
        reasons.add(poorQuality);
        this.dislikeInfo = new DislikeInfo(reasons);
    }

    /** Accepted and ignored: the placeholder does not rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The same DislikeInfo on every call. */
    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /** Builds a new banner view on each call; onRenderSuccess is skipped when no listener is set. */
    public void render() {
        LinearLayout banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(Color.LTGRAY);

        TextView text = new TextView(context);
        text.setText("横幅广告");
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setPadding(24, 24, 24, 24);
        banner.addView(text, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        banner.addView(close);

        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onRenderSuccess(banner, width, height);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
