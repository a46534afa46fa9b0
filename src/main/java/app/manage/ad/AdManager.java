/*
 * Singleton that requests ads from the SDK and reports each outcome over EventBus, not through
 * return values. Screens call getInstance, then setActivity, then one show method. The counters in
 * AdConfig decide whether a request loads anything, and every skipped, failed or finished
 * interstitial posts AdCloseEvent so the waiting screen can go on. After each close a full-screen
 * video is preloaded into fullScreenVideoAd, so the next show can start without a load. The SDK
 * must be set up through AdSdkInitializer before the first getInstance, or creating the loader
 * throws.
 */
package app.manage.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import bqb.manage.scq.App;
import bqb.manage.scq.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {
    private static AdManager instance;
    /**
     * The last screen passed to setActivity. Dialogs and ad shows use whatever this holds when the
     * callback runs, so a later setActivity redirects pending loads.
     */
    private Activity activity;
    /**
     * A preloaded video waiting to be shown, or null when none is ready. Only a load with
     * showOnLoad false sets it, and it is cleared when the shown ad closes.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTAdNative adNative;

    private AdManager() {
        // Throws RuntimeException from AdSdkInitializer.getAdManager if the SDK was never
        // initialized.
        adNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        // Retries creating the loader on each call, in case an earlier attempt returned null.
        if (instance.adNative == null) {
            instance.adNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
        }

        return instance;
    }

    /**
     * Returns this so calls can be chained, e.g. getInstance().setActivity(a).showInterstitial().
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void loadRewardVideo() {
        // Early exits still post AdDialogCloseEvent so that AdActivity clears adDialogShowing.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdDialogCloseEvent();
            return;
        }

        // A counter at 0 means this call loads; otherwise the counter advances and the call skips.
        // With fullScreenVideoCycleLength 6, call 1 sees 0 and loads (counter becomes 1), calls 2
        // to 7 skip, and the seventh wraps 7 back to 0, so call 8 loads again.
        if (AdConfig.fullScreenVideoCounter != 0) {
            AdConfig.fullScreenVideoCounter++;
            if (AdConfig.fullScreenVideoCounter == AdConfig.fullScreenVideoCycleLength + 1) {
                AdConfig.fullScreenVideoCounter = 0;
            }
            postAdDialogCloseEvent();
            return;
        } else {
            AdConfig.fullScreenVideoCounter++;
        }

        // Asks for a full-screen video under the interstitial slot id. Download type is 1 when
        // downloadMode is 0, else 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialSlotId())
                .setDownloadType(AdConfig.downloadMode == 0 ? 1 : 0)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                postAdDialogCloseEvent();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The video is shown as soon as it loads; closing it posts AdDialogCloseEvent.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        postAdDialogCloseEvent();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * Asks for up to three banner ads and renders only the first into adContainer. Errors are
     * logged and leave the container unchanged.
     */
    public void showBannerAd(ViewGroup adContainer) {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked)
            return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setSupportDeepLink(true)
                .setDownloadType(AdConfig.downloadMode == 0 ? 1 : 0)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result, or a null first entry, leaves the container as it was.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                final TTNativeExpressAd bannerAd = ads.get(0);
                // Sets the slide interval to 30 * 500 = 15000, passed to the SDK.
                bannerAd.setSlideIntervalTime(30 * 500);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces anything already in the container; if the
                        // container is null the view is simply dropped.
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                            adContainer.addView(view);
                        }
                    }
                });
                //dislike设置
                DislikeInfo dislikeInfo = bannerAd.getDislikeInfo();
                // The custom dislike dialog is attached only when the ad offers at least one
                // reason. Choosing a reason clears the container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setItemClickListener(new DislikeDialog.FilterWordSelectedListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            //用户选择不喜欢原因后，移除广告展示
                            adContainer.removeAllViews();
                        }
                    });
                    dislikeDialog.setDismissListener(new DislikeDialog.DismissListener() {
                    });
                    bannerAd.setDislikeDialog(dislikeDialog);
                }
                // Rendering starts only after the listener and dialog are attached, so
                // onRenderSuccess finds them in place.
                bannerAd.render();
            }
        });
    }

    /**
     * Shows a full-screen video with no prompt, gated by interstitialCounter. With cycle length 8,
     * call 1 shows, calls 2 to 9 skip, and the ninth wraps the counter to 0, so call 10 shows.
     * Each skip posts AdCloseEvent straight away.
     */
    public void showInterstitial() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdCloseEvent();
            return;
        }

        if (AdConfig.interstitialCounter != 0) {
            AdConfig.interstitialCounter++;
            if (AdConfig.interstitialCounter == AdConfig.interstitialCycleLength + 1) {
                AdConfig.interstitialCounter = 0;
            }
            postAdCloseEvent();
            return;
        } else {
            AdConfig.interstitialCounter++;
        }

        showCachedFullScreenVideo();
    }

    /**
     * Uses the same gate as showInterstitial, but when the counter is 0 it first shows a dialog
     * that cannot be cancelled by tapping outside.
     */
    public void showInterstitialWithConfirm() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdCloseEvent();
            return;
        }

        if (AdConfig.interstitialCounter != 0) {
            AdConfig.interstitialCounter++;
            if (AdConfig.interstitialCounter == AdConfig.interstitialCycleLength + 1) {
                AdConfig.interstitialCounter = 0;
            }
            postAdCloseEvent();
            return;
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The counter advances only when the user agrees; cancelling leaves it
                            // at 0, so the next call asks again.
                            AdConfig.interstitialCounter++;
                            showCachedFullScreenVideo();
                        }

                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Cancelling skips the ad, so the waiting screen goes on at once.
                    dialog.cancel();
                    postAdCloseEvent();
                }
            }).create().show();
        }
    }

    /**
     * Uses the preloaded video if there is one; otherwise it loads a video and shows it in one
     * step.
     */
    private void showCachedFullScreenVideo() {
        if (fullScreenVideoAd == null) {
            loadFullScreenVideo(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> " + "FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> " + "FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> " + "FullVideoAd close");
                    // Cleared first so this spent ad is never shown again. The preload that
                    // follows fills the field again when it arrives.
                    fullScreenVideoAd = null;
                    postAdCloseEvent();
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> " + "FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> " + "FullVideoAd skipped");
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    /**
     * With showOnLoad true, the loaded video is shown at once and a failure posts AdCloseEvent for
     * the waiting screen. With false, the video is only stored in fullScreenVideoAd and a failure
     * is just logged.
     */
    public void loadFullScreenVideo(boolean showOnLoad) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenSlotId())
                .setDownloadType(AdConfig.downloadMode == 0 ? 1 : 0)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (showOnLoad) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showOnLoad) {
                    fullScreenVideoAd = ad;
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("广告TAG", "Callback --> " + "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("广告TAG", "Callback --> " + "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("广告TAG", "Callback --> " + "FullVideoAd close");
                        // Each close starts a background preload, which keeps one video ready for
                        // showCachedFullScreenVideo.
                        postAdCloseEvent();
                        loadFullScreenVideo(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告TAG", "Callback --> " + "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告TAG", "Callback --> " + "FullVideoAd skipped");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
}
