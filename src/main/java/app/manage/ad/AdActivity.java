/*
 * Activity version of AdFragment: it listens for AdManager's close events between onCreate and
 * onDestroy, and showAds shows a full-screen video and a banner together. currentAdClassName is
 * static and shared with AdFragment, and names the one screen whose onAdClosed runs on the next
 * AdCloseEvent.
 */
package app.manage.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import bqb.manage.scq.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    public static String currentAdClassName;
    protected boolean adDialogShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(currentAdClassName)) {
            currentAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsBlocked)
            return;

        // Runs only when downloadMode is non-zero. The flag stays true until loadRewardVideo
        // posts AdDialogCloseEvent for a skip, a failed load or a closed video. This path never
        // sets currentAdClassName, so it does not lead to onAdClosed.
        if (AdConfig.downloadMode != 0) {
            adDialogShowing = true;
            AdManager.getInstance().setActivity(this).loadRewardVideo();
        }
    }

    private void showBannerAd(ViewGroup adContainer) {
        if (AdConfig.adsBlocked)
            return;
        AdManager.getInstance().setActivity(this).showBannerAd(adContainer);
    }

    protected void showAds(ViewGroup adContainer) {
        showInterstitialAd();
        showBannerAd(adContainer);
    }

    protected void onAdClosed() {
    }
}
