/*
 * Lets the user place stickers on an image given by file path and save the result. initData loads
 * the image into a GL view, sets up three sticker fragments in a non-swipeable pager with matching
 * tabs, and attaches a banner ad. A fragment reports a tapped sticker through onStickerSelected,
 * which adds it to the sticker overlay. Saving merges the overlay onto the displayed image, writes
 * the result to a file and records it as a MyDiyModel.
 */
package bqb.manage.scq.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bqb.manage.scq.R;
import app.manage.ad.AdActivity;
import bqb.manage.scq.base.BaseFragment;
import bqb.manage.scq.d.BitmapUtil;
import bqb.manage.scq.entity.MyDiyModel;
import bqb.manage.scq.fragment.StickerFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.OpenGLProgram;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerUtils;
import com.zero.magicshow.stickers.StickerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicStickersActivity extends AdActivity implements StickerFragment.OnStickerSelectListener {
    @BindView(R.id.sticker_view)
    StickerView sticker_view;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pagers)
    QMUIViewPager viewPager;

    /**
     * The same list the pager adapter holds. Indexes 0 to 2 hold fragments created with 1, 2 and
     * 3, matching the tab order in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Keys are page positions as strings. A position is recorded the first time it is selected.
     */
    private Map<String, Boolean> visitedPages = new HashMap<>();

    @BindView(R.id.magic_image_view)
    MagicImageView magic_image_view;
    @BindView(R.id.fl_image)
    FrameLayout fl_image;
    /**
     * Set from the "path" extra in initData before loadImage reads it.
     */
    private String imagePath;

    /**
     * Builds three tabs from one builder, changing the text before each build. They are added in
     * the same order as the fragments, so tab i shows page i.
     */
    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // 设置选择和未选择的颜色
        builder.setColor(Color.parseColor("#9A978A"), Color.parseColor("#413907"));
        builder.setDynamicChangeIconColor(false);
        // 添加可爱兔子 tab
        builder.setText("可爱兔子");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        // The same builder is reused; each build(this) snapshots the current text into a new tab.
        QMUITab tab = builder.build(this);
        // 添加疯狂兔子 tab
        builder.setText("疯狂兔子");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        // 添加普通的鹿 tab
        builder.setText("普通的鹿");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        tabSegment.addTab(tab);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        // Makes the segment render the tabs added above.
        tabSegment.notifyDataChanged();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(StickerFragment.newInstance(1));
        fragments.add(StickerFragment.newInstance(2));
        fragments.add(StickerFragment.newInstance(3));
        // The adapter is given already created fragments, so the pager always shows these three
        // instances.
        viewPager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager(), fragments));
        // ViewPager 禁止滑动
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
                // Only the first selection of each position adds an entry, and repeats leave the
                // map unchanged.
                if (!visitedPages.containsKey(String.valueOf(position))) {

                    visitedPages.put(String.valueOf(position), true);
                }
            }

        });


        // With false, tab titles are not taken from the adapter. The tabs come from initTabs,
        // which runs right after this.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Needs imagePath to be set. The OpenGL program is attached to the view before the bitmap is
     * assigned.
     */
    private void loadImage() {
        OpenGLProgram openGLProgram = new OpenGLProgram();
        openGLProgram.attach(magic_image_view);

        magic_image_view.setGLScaleType(MagicBaseView.ScaleType.FIT_XY);
        // Decodes the file scaled toward a 640 dp square bound, which is 1920 px at density 3.
        // FIT_XY then stretches the bitmap to the view.
        Bitmap scaleBitmap = BitmapUtil.decodeScaledBitmap(imagePath, QMUIDisplayHelper.dp2px(PicStickersActivity.this, 640), QMUIDisplayHelper.dp2px(PicStickersActivity.this, 640));
        magic_image_view.setImageBitmap(scaleBitmap);
        // Keeps the GL surface below the window's other views, so the sticker overlay stays
        // visible above the image.
        magic_image_view.setZOrderOnTop(false);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveSticker();
    }

    /**
     * Callers pass the image file path, which initData reads back from the "path" extra.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PicStickersActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stickers;
    }

    @Override
    protected void initData() {
        topbar.setTitle("DIY制作");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        topbar.addRightImageButton(R.mipmap.save_icon, R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);


        String path = getIntent().getStringExtra("path");
        // A missing extra would throw here; an empty path finishes the screen.
        if (path.isEmpty()) {
            Toast.makeText(this, "t", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            imagePath = path;
        }

        loadImage();

        initViewPager();
        initTabs();

        // Hands the banner container to the inherited AdActivity helper.
        showAds(bannerView);
    }

    @Override
    public void onStickerSelected(int stickerResId) {
        // Forwards the tapped sticker's drawable from the fragment to the sticker view.
        StickerUtils.addSticker(sticker_view, stickerResId);
    }

    /**
     * Returns the prebuilt fragment for each position instead of creating new ones.
     */
    private class StickerPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public StickerPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Merges the sticker overlay onto the current image and shows the merged bitmap. It then
     * writes the bitmap to storage and records the saved path in a new MyDiyModel row.
     */
    private void saveSticker() {
        Bitmap stickerBitmap = sticker_view.getStickerBitmap();
        Bitmap showBitmap = BitmapUtil.combineBitmap(magic_image_view.getBitmap(), stickerBitmap);
        // The merged bitmap replaces the displayed one and the view is refreshed before it is read
        // back for saving, so the file contains the stickers.
        magic_image_view.setImageBitmap(showBitmap);
        magic_image_view.refresh();
        String currImagePath = BitmapUtil.saveBitmap(context, magic_image_view.getBitmap());
        String newFileName = BitmapUtil.createFileName();
        MyDiyModel myDiyModel = new MyDiyModel();
        myDiyModel.setImg(currImagePath);
        myDiyModel.setTitle(newFileName);
        // The record's image is the saved path, while its title comes from a separate
        // createFileName call.
        myDiyModel.save();

        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
    }
}
