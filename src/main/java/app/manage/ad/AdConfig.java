/*
 * Global, changeable ad settings read by AdManager and AdSdkInitializer: slot ids, on/off
 * switches, frequency counters and the download mode.
 */
package app.manage.ad;

public class AdConfig {
    public static String apiKey = "YOUR_APP_KEY";
    private static String appId = "YOUR_APP_ID";
    private static String rewardSlotId = "";
    private static String fullScreenSlotId = "YOUR_FULL_SCREEN_SLOT_ID";
    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";

    // 标记是否启用广告
    public static boolean adsEnabled = true;

    /**
     * Checked together with adsEnabled. When true, the screen classes and AdManager skip ads, and
     * AdFragment reports the ad as closed at once.
     */
    public static boolean adsBlocked = false;

    // 插屏广告频率，n 次后发起一次广告
    public static int interstitialCycleLength = 8;
    /**
     * Starts at 0, so the first request shows an ad. AdManager then skips requests until the
     * counter wraps back to 0; with length 8, one call in nine shows an ad.
     */
    public static int interstitialCounter = 0;

    /**
     * Same scheme for loadRewardVideo: with 6, one call in seven loads a video.
     */
    public static int fullScreenVideoCycleLength = 6;
    public static int fullScreenVideoCounter = 0;

    /**
     * 0 means ask the user first and pass download type 1 to the SDK; any other value shows the ad
     * directly and passes type 0.
     */
    public static int downloadMode = 0;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    public static String getFullScreenSlotId() {
        return fullScreenSlotId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setPlaceholder(String placeholder) {
    }

    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setInterstitialSlotId(String interstitialSlotId) {
        AdConfig.interstitialSlotId = interstitialSlotId;
    }

    public static void setRewardSlotId(String rewardSlotId) {
        AdConfig.rewardSlotId = rewardSlotId;
    }

    public static void setFullScreenSlotId(String fullScreenSlotId) {
        AdConfig.fullScreenSlotId = fullScreenSlotId;
    }
}
