/*
 * Runs the startup sequence that comes before the main screen. It fetches remote configuration,
 * writes the results into the static fields of AdConfig, then either shows a splash ad or goes
 * straight to MainActivity. initData calls queryAppConfig when the app id is "1" or no reward slot
 * id is stored, and queryAdConfig otherwise. Both queries end in proceedAfterConfig, which waits
 * one second and calls initAds. The blocked-ads, SDK-failure, load-error, timeout, skip and
 * countdown-end paths all lead to startMainActivity, which also finishes this activity.
 */
package bqb.manage.scq.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bqb.manage.scq.MainActivity;
import bqb.manage.scq.R;
import app.manage.ad.AdConfig;
import app.manage.ad.AdScreenUtil;
import app.manage.ad.AdSdkInitializer;
import bqb.manage.scq.base.BaseActivity;
import bqb.manage.scq.entity.AdConfigModel;
import bqb.manage.scq.entity.ApiConfig;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {
    /**
     * Filled by the generated binding class. It holds the splash ad view once loaded and is
     * cleared in onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created anew on each loadSplashAd call from the SDK's ad manager.
     */
    private TTAdNative adNative;
    /**
     * Attempt counter for the config query. It starts at 1, the first network error raises it to 2
     * and retries, and a second error gives up and proceeds, so a run makes at most two requests.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for a splash area four fifths of the screen height.
     */
    private boolean reduceAdSize = false;

    /**
     * Finishing right after the launch keeps the launcher out of the back stack, so Back from the
     * main screen does not return here.
     */
    private void startMainActivity() {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    /**
     * Asks the server for the configuration stored under the current app id. It turns the answer
     * into the global ad switch and the display cycle lengths in AdConfig.
     */
    private void queryAdConfig() {
        RxHttpFormParam networkRequest = RxHttp.postForm(ApiConfig.queryConfigByKey);
        networkRequest.add("key", AdConfig.getAppId());
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can call getString and post to a main-thread
        // Handler.
        networkRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                int code = model.getCode();

                // A non-success code or a missing payload falls back to the server's close-ad flag
                // alone: 1 blocks ads, and any other value leaves them on.
                if (code == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        String status = obj.get("status");

                        // Ads are blocked when status is "0" and the entry keyed by this build's
                        // channel name equals "1.5", ignoring case.
                        if ("0".equals(status) && "1.5".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.adsBlocked = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // For two particular channel names, the close-ad flag decides unless
                            // it is -1. Otherwise blocking depends only on the channel entry being
                            // "1.5", whatever the status.
                            if (model.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                AdConfig.adsBlocked = model.getCloseAd() == 1;
                            } else {
                                AdConfig.adsBlocked = "1.5".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                        }

                        // The vacation value selects the download mode, but a status of "0" forces
                        // mode 0.
                        AdConfig.downloadMode = model.getVacation();

                        if ("0".equals(status)) {
                            AdConfig.downloadMode = 0;
                            AdConfig.interstitialCycleLength = 10;
                            AdConfig.fullScreenVideoCycleLength = 8;
                        } else {
                            // Cycle lengths per mode: mode 0 gives 10 for interstitials and 8 for
                            // full-screen video, mode 1 gives 3 and 3, mode 2 gives 1 and 1. Any
                            // other mode keeps the previous values.
                            switch (AdConfig.downloadMode) {
                                case 0:
                                    AdConfig.interstitialCycleLength = 10;
                                    AdConfig.fullScreenVideoCycleLength = 8;
                                    break;
                                case 1:
                                    AdConfig.interstitialCycleLength = 3;
                                    AdConfig.fullScreenVideoCycleLength = 3;
                                    break;
                                case 2:
                                    AdConfig.interstitialCycleLength = 1;
                                    AdConfig.fullScreenVideoCycleLength = 1;
                                    break;
                            }
                        }

                        //设置渠道参数，覆盖掉全局默认的参数
                        String meizu = obj.get("meizu");
                        // A numeric value here overrides the interstitial cycle length chosen
                        // above, so "5" sets it to 5. A non-numeric value is logged and the
                        // earlier value is kept.
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.interstitialCycleLength = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The same override for the full-screen video cycle length. An empty or
                        // missing value keeps the mode default.
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.fullScreenVideoCycleLength = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        AdConfig.adsBlocked = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adsBlocked = model.getCloseAd() == 1;
                }

                // Reached on every successful response whatever it contains, so startup moves on
                // once any reply arrives.
                proceedAfterConfig();
            }

            // Nothing to do here, because onNext has already called proceedAfterConfig for the
            // single response.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                // While retryCount is 1, the failure raises it and repeats the request. Once it is
                // 2, the flow continues with whatever AdConfig already holds.
                if (retryCount >= 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    queryAdConfig();
                }
            }
        });
    }

    /**
     * Initializes analytics with the AdConfig key and the build's channel string, and turns on
     * automatic page collection.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.apiKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs on the main thread after the one-second delay. When ads are blocked it skips analytics
     * and the ad SDK and opens the main screen directly.
     */
    private void initAds() {
        if (!AdConfig.adsBlocked) {

            initUmeng();

            Log.i("广告TAG", "开始初始化");
            // If the SDK already reports a successful init, the splash request goes out at once
            // instead of initializing again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkInitializer.initialize(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // The flag is static, so it stays set for the rest of the process and any
                        // later read of AdConfig.adsBlocked sees ads as off.
                        AdConfig.adsBlocked = true;
                        startMainActivity();
                    }
                });
            }

        } else {
            startMainActivity();
        }
    }

    /**
     * Builds an ad request sized to the screen and places the returned splash view in the
     * container. Errors, timeout, skip and countdown end open the main screen.
     */
    private void loadSplashAd() {
        // The express size below takes dp and the image size takes pixels, so both units are
        // computed. For example, a 1080x2340 px screen at density 3 gives 360x780 dp.
        float width = AdScreenUtil.getScreenWidthDp(this);
        int expectedWidth = AdScreenUtil.getScreenWidth(this);
        int expectedHeight = AdScreenUtil.getScreenHeight(this);
        float height = AdScreenUtil.px2dp(this, expectedHeight);

        // Scales both heights by 4/5. For example, 2340 px becomes 1872 px and 780 dp becomes 624
        // dp.
        if (reduceAdSize) {
            height = height * 4 / 5.0f;
            expectedHeight = (int) (expectedHeight * 4 / 5.0f);
        }


        adNative = AdSdkInitializer.getAdManager().createAdNative(this);

        // The slot id is the reward slot stored by queryAppConfig. Download type 1 is requested
        // only in download mode 0, and every other mode sends 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardSlotId())
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(expectedWidth, expectedHeight)
                .setDownloadType(AdConfig.downloadMode == 0 ? 1 : 0)
                .build();

        // The final argument is the load timeout in milliseconds. If no ad arrives within 3000 ms,
        // onTimeout opens the main screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", s + "");
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad is attached only when the view exists, the container is bound and the
                // activity is not finishing. Otherwise the main screen opens at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps exactly one ad view in the container.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // If ads are flagged blocked by the time the ad arrives, it is still
                    // displayed, but neither the container nor the ad view accepts clicks.
                    if (AdConfig.adsBlocked) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }

                // Skip and countdown end leave the displayed splash for the main screen. Clicks
                // and shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // 4: download-type interaction
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Set on the first download progress callback and never reset for this ad.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }

            }
        }, 3000);
    }

    /**
     * Queries the configuration stored under the fixed package-name key. Besides the switch and
     * cycle lengths, it stores the app id, the four slot ids and the placeholder value.
     */
    private void queryAppConfig() {
        RxHttpFormParam networkRequest = RxHttp.postForm(ApiConfig.queryConfigByKey);
        networkRequest.add("key", "bqb.manage.scq");
        networkRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                int code = model.getCode();

                if (code == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = model.getObj();
                    if (map != null) {
                        // The app id comes from "appName", and each slot id is read from a
                        // separate key whose name does not match its field.
                        AdConfig.setAppId(map.get("appName"));

                        AdConfig.setRewardSlotId(map.get("huawei"));
                        AdConfig.setFullScreenSlotId(map.get("vivo"));
                        AdConfig.setInterstitialSlotId(map.get("xiaomi"));
                        AdConfig.setBannerSlotId(map.get("oppo"));

                        AdConfig.setPlaceholder(map.get("three"));

                        String channel = getString(R.string.channel);
                        // Unlike queryAdConfig, a status of "0" does not force blocking here.
                        // Blocking depends on the close-ad flag for two channel names, or else on
                        // the channel entry being "1.5".
                        if (model.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            AdConfig.adsBlocked = model.getCloseAd() == 1;
                        } else {
                            AdConfig.adsBlocked = "1.5".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }

                        AdConfig.downloadMode = model.getVacation();

                        if ("0".equals(map.get("status"))) {
                            AdConfig.downloadMode = 0;

                            AdConfig.interstitialCycleLength = 10;
                            AdConfig.fullScreenVideoCycleLength = 8;
                        } else {
                            // Same mapping as queryAdConfig, except that mode 1 gives an
                            // interstitial cycle of 4 instead of 3.
                            switch (AdConfig.downloadMode) {
                                case 0:
                                    AdConfig.interstitialCycleLength = 10;
                                    AdConfig.fullScreenVideoCycleLength = 8;
                                    break;
                                case 1:
                                    AdConfig.interstitialCycleLength = 4;
                                    AdConfig.fullScreenVideoCycleLength = 3;
                                    break;
                                case 2:
                                    AdConfig.interstitialCycleLength = 1;
                                    AdConfig.fullScreenVideoCycleLength = 1;
                                    break;
                            }
                        }

                        //设置渠道参数，覆盖掉全局默认的参数
                        String meizu = map.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.interstitialCycleLength = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.fullScreenVideoCycleLength = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adsBlocked = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adsBlocked = model.getCloseAd() == 1;
                }

                proceedAfterConfig();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                // The second failure continues with whatever AdConfig holds. proceedAfterConfig
                // then blocks ads when no reward slot id was ever stored.
                if (retryCount >= 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    queryAppConfig();
                }
            }
        });
    }

    private void proceedAfterConfig() {
        // Without a reward slot id no splash request can be built, so ads are switched off. This
        // also covers the case where both config attempts failed before any slot was stored.
        if (TextUtils.isEmpty(AdConfig.getRewardSlotId())) {
            AdConfig.adsBlocked = true;
        }

        // new Handler() binds to the calling thread's looper. That is the main thread here,
        // because the config observers deliver on it, and initAds runs one second later.
        new Handler().postDelayed(() -> initAds(), 1000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the activity is launched only to bring an existing task to the front, it finishes
        // at once instead of rerunning the config and ad flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both ad counters restart at zero each time the startup flow runs.
        AdConfig.interstitialCounter = 0;
        AdConfig.fullScreenVideoCounter = 0;

        // An app id of "1" or an empty reward slot id sends the flow to queryAppConfig, which
        // stores the app id and slot ids. Otherwise queryAdConfig only refreshes the switch and
        // cycle lengths using the known app id.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getRewardSlotId())) {
            queryAppConfig();
        } else {
            queryAdConfig();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // 去掉 Activity 切换动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so both calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad view before teardown. The null check covers destruction before the field
        // was bound.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
