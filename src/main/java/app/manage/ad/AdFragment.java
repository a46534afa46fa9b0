/*
 * Lets a fragment ask for an interstitial ad and get onAdClosed when the ad ends. showAd stores
 * this class's name in AdActivity.currentAdClassName and calls the shared AdManager, which later
 * posts AdCloseEvent over EventBus. Registration lasts from onCreate to onDestroy, so events
 * posted outside that window are missed.
 */
package app.manage.ad;

import android.os.Bundle;

import bqb.manage.scq.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean adDialogShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered screen receives each AdCloseEvent, and this name check picks the screen
        // that asked. Clearing the name first means a second instance of the same class then sees
        // null and does nothing.
        if (getClass().getName().equals(AdActivity.currentAdClassName)) {
            AdActivity.currentAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    protected void showAd() {
        if (AdConfig.adsBlocked) {
            onAdClosed();
            return;
        }

        // The name is set before calling AdManager because its early returns post AdCloseEvent at
        // once, and that event must already find the name.
        AdActivity.currentAdClassName = getClass().getName();
        if (AdConfig.downloadMode == 0) {
            AdManager.getInstance().setActivity(getActivity()).showInterstitialWithConfirm();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showInterstitial();
        }
    }

    protected void requestAd() {
        showAd();
    }

    protected void onAdClosed() {
    }
}
