/*
 * Runs MainActivity under Robolectric with ads switched on through Screens.adsOn and checks its
 * tabs and pages, the banner, and the ad dialogs. A dialog is treated as a video ad when it shows
 * the 视频广告 text, and it is closed by clicking its 关闭 view. One test subscribes this class to the
 * EventBus and gathers the close events in events. tearDown unregisters it and destroys every
 * started screen, so nothing carries over into the next test.
 */
package bqb.manage.scq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;

import app.manage.ad.AdCloseEvent;
import app.manage.ad.AdConfig;
import app.manage.ad.AdDialogCloseEvent;
import app.manage.ad.AdManager;
import app.manage.ad.DislikeDialog;
import bqb.manage.scq.activty.PickpicActivity;
import bqb.manage.scq.fragment.HomeFrament;
import bqb.manage.scq.fragment.SettingFragment;
import bqb.manage.scq.fragment.Tab2Frament;
import bqb.manage.scq.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Filled only by the two subscriber methods, so it records events only while
     * countersShowOneAdPerCycle has this class registered.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onClose(AdCloseEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onDialogClose(AdDialogCloseEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Screens.destroyAll();
    }

    /**
     * Returns the latest dialog only when it is showing and contains a view whose text is 视频广告;
     * otherwise it returns null. That makes "video() != null" mean that a video ad is on screen.
     */
    private static Dialog video() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.withText(dialog.getWindow().getDecorView(), "视频广告") != null ? dialog : null;
    }

    @Test
    public void fourTabsOverFourPagesWithABanner() {
        Screens.adsOn(1);
        MainActivity main = Screens.start(MainActivity.class, null);
        String[] titles = {"首页", "DIY", "壁纸", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        assertEquals(4, main.tabSegment.getTabCount());
        assertEquals(4, main.viewPager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], main.tabSegment.getTab(i).getText().toString());
            assertEquals(pages[i], ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(i).getClass());
            // Selecting a tab has to move the pager to the same index once the looper has run.
            main.tabSegment.selectTab(i);
            Screens.idle();
            assertEquals(i, main.viewPager.getCurrentItem());
        }
        // The banner container is expected to hold exactly one child, the view with the 横幅广告 text.
        assertEquals(1, main.bannerView.getChildCount());
        assertTrue(Screens.withText(main.bannerView, "横幅广告") != null);
    }

    @Test
    public void confirmedAdClosesIntoTheScreenThatAsked() {
        // With download mode 0, tapping start on the second tab brings up a confirm dialog. Its
        // negative button is expected to open PickpicActivity directly, with the interstitial
        // counter still at 0.
        Screens.adsOn(0);
        MainActivity main = Screens.start(MainActivity.class, null);
        main.tabSegment.selectTab(1);
        Screens.idle();
        main.findViewById(R.id.start).performClick();
        Screens.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(confirm.isShowing());
        assertEquals(PickpicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AdConfig.interstitialCounter);

        main.findViewById(R.id.start).performClick();
        Screens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.withText(video().getWindow().getDecorView(), "关闭").performClick();
        Screens.idle();
        assertEquals(PickpicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here shows that the picker
        // was started only once.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(app.manage.ad.AdActivity.currentAdClassName);
    }

    @Test
    public void countersShowOneAdPerCycle() {
        Screens.adsOn(1);
        // Cycle length 2 for both kinds of ad, starting from counters at 0.
        AdConfig.interstitialCycleLength = 2;
        AdConfig.fullScreenVideoCycleLength = 2;
        MainActivity main = Screens.start(MainActivity.class, null);
        EventBus.getDefault().register(this);
        AdManager ads = AdManager.getInstance().setActivity(main);
        AdConfig.fullScreenVideoCounter = 0; // the screen's own start used the first reward call
        // The expected pattern over four calls of each kind: the 1st and 4th show a video, the 2nd
        // and 3rd are skipped.
        boolean[] shows = {true, false, false, true};
        for (Runnable call : new Runnable[]{ads::showInterstitial, ads::loadRewardVideo}) {
            for (boolean show : shows) {
                // Resetting the dialog record keeps an older video dialog from being taken as this
                // call's ad.
                ShadowDialog.reset();
                events.clear();
                call.run();
                Screens.idle();
                assertEquals(show, video() != null);
                if (show) {
                    Screens.withText(video().getWindow().getDecorView(), "关闭").performClick();
                    Screens.idle();
                }
                // Every call, shown or skipped, has to deliver exactly one close event to this
                // subscriber.
                assertEquals(1, events.size());
            }
        }
        events.clear();
        AdConfig.fullScreenVideoCounter = 0;
        AdConfig.setInterstitialSlotId("");
        ads.loadRewardVideo();
        Screens.idle();
        assertEquals(1, events.size());
    }

    @Test
    public void dislikedBannerIsRemoved() {
        Screens.adsOn(1);
        MainActivity main = Screens.start(MainActivity.class, null);
        FrameLayout container = main.bannerView;
        // Tapping the × on the banner opens a DislikeDialog with three reasons.
        Screens.withText(container, "×").performClick();
        Screens.idle();
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView reasons = dislike.findViewById(R.id.lv_dislike_custom);
        assertEquals(3, reasons.getAdapter().getCount());
        // Picking the second reason is expected to close the dialog and empty the banner
        // container.
        reasons.performItemClick(null, 1, 1);
        Screens.idle();
        assertFalse(dislike.isShowing());
        assertEquals(0, container.getChildCount());
    }
}
