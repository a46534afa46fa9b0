/*
 * Hosts the app's four main pages in a pager, with a bottom tab strip and a banner ad container.
 * initView runs in a fixed order: it builds the tabs, then gives the pager its adapter and hands
 * the pager to the tab segment, then loads ads unless they are blocked. Swiping is turned off on
 * the pager. A map records which page positions have been selected at least once.
 */
package bqb.manage.scq;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.manage.ad.AdActivity;
import app.manage.ad.AdConfig;
import app.manage.ad.AdManager;
import bqb.manage.scq.base.BaseFragment;
import bqb.manage.scq.fragment.HomeFrament;
import bqb.manage.scq.fragment.SettingFragment;
import bqb.manage.scq.fragment.Tab2Frament;
import bqb.manage.scq.fragment.Tab3Frament;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page order here must match the tab order in initTabs, because pager position i shows
     * fragments.get(i). Home is 0, Tab2 is 1, Tab3 is 2 and Setting is 3.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Keys are page positions written as strings, for example "2". An entry is added on the first
     * selection of that position and is never removed.
     */
    private Map<String, Boolean> tabSelected = new HashMap<>();

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        // The adapter reads this same list, so the pager reports 4 pages.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The containsKey guard means only the first selection of a position writes an
                // entry. Selecting page 1 three times leaves a single "1" -> true.
                if (!tabSelected.containsKey(String.valueOf(position)))
                    tabSelected.put(String.valueOf(position), true);
            }
        });
        //设置viewpager于tab关联
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * tab button
     */
    private void initTabs() {
        // One builder object is reused for all four tabs. The calls before the first icon run only
        // once, while each tab's icons, label and the setDynamicChangeIconColor(false)/
        // skinChangeWithTintColor(false) calls are repeated before build(this) produces that tab.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        // Each tab takes a normal and a selected drawable from mipmap. The numbers tab1 to tab4
        // follow the page order.
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("DIY");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("壁纸");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);

        // Tabs are added in the same order as the fragments, so tab index equals page index.
        tabSegment.addTab(tab);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    private void initAd() {
        // When ads are blocked, neither the full-screen preload nor the banner runs, and
        // bannerView stays empty.
        if (AdConfig.adsBlocked)
            return;

        //获取广告单例对象
        AdManager adManager = AdManager.getInstance();
        // The activity is set on the manager before any load call is made through it.
        adManager.setActivity(this);
        //预加载全屏视频广告
        adManager.loadFullScreenVideo(false);
        //显示Banner广告
        showAds(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initTabs runs before initViewPager, so the segment already holds its four tabs when the
        // pager is passed to it.
        initTabs();
        initViewPager();
        initAd();
    }

    /**
     * Serves pages straight from the list it is given. All four fragment instances exist before
     * the pager asks for any of them.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position must be in 0..size-1. Any other value throws from List.get.
            return fragments.get(position);
        }
    }
}
