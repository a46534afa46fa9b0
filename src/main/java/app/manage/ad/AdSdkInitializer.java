/*
 * Makes sure the SDK is set up only once. initialize must run before AdManager is first used,
 * because getAdManager throws until it has.
 */
package app.manage.ad;

import bqb.manage.scq.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer {
    private static boolean isSdkInited = false;

    /**
     * The app id comes from AdConfig, so setAppId must be called before initialize for it to take
     * effect.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType(4, 1)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback initCallback) {
        if (!isSdkInited) {
            TTAdSdk.init(App.getContext(), buildConfig(), initCallback);
            // The flag is set as soon as init is called, not when the callback reports success;
            // later calls do nothing.
            isSdkInited = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!isSdkInited) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static void initialize(TTAdSdk.InitCallback initCallback) {
        initSdk(initCallback);
    }
}
