/*
 * Stand-in for the Pangle ad SDK entry point: init succeeds when the config has a non-empty app
 * id and fails otherwise. The result is recorded at once; the callback is posted to the main
 * looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    /** Code passed to InitCallback.fail when the app id is empty. */
    public static final int INIT_ERROR_EMPTY_APP_ID = -1;

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static boolean initSuccess;

    private TTAdSdk() {
    }

    /** Each call replaces the previous result; callback may be null. */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final boolean success = !TextUtils.isEmpty(config.getAppId());
        initSuccess = success;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.success();
            } else {
                callback.fail(INIT_ERROR_EMPTY_APP_ID, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** Always returns the same manager, whether or not init has run. */
    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
