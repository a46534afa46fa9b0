/*
 * Shows a two-column grid of bundled images, chosen by the int extra "type", together with a
 * banner ad. getDataList picks the list, and initView hands it to the adapter and builds one
 * android.resource URI per item. Tapping an item opens a full-screen previewer over that URI list
 * at the tapped position, with download and close buttons.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;
import app.manage.ad.AdActivity;
import bqb.manage.scq.adapter.ImageAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import image.preview.core.ImagePreviewer;


import java.util.ArrayList;
import java.util.List;

public class DownActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ImageAdapter adapter;
    /**
     * Set from the intent inside getDataList. It is 0 when the extra is absent.
     */
    private int type;

    private List<Integer> getDataList() {
        type = getIntent().getIntExtra("type", 0);
        // -2 and -1 select the two named sets, and 0 to 3 select pos1 to pos4. Any other value,
        // such as 7 or -5, falls through to getPos5.
        if (type == -2) {
            return DataModel.getLovely();
        } else if (type == -1) {
            return DataModel.getDownCrazy();
        } else if (type == 0) {
            return DataModel.getPos1();
        } else if (type == 1) {
            return DataModel.getPos2();
        } else if (type == 2) {
            return DataModel.getPos3();
        } else if (type == 3) {
            return DataModel.getPos4();
        } else {
            return DataModel.getPos5();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down;
    }

    @Override
    protected void initView() {
        topbar.setTitle("表情下载");
        topbar.addLeftBackImageButton().setOnClickListener(v -> DownActivity.this.onBackClick(v));
        adapter = new ImageAdapter();
        adapter.setList(getDataList());
        list.setLayoutManager(new GridLayoutManager(this, 2));
        // The leading 2 matches the layout manager's two columns. Both spacing values are 10dp
        // converted to pixels for this screen.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 10)));
        list.setAdapter(adapter);
        List<String> imgList = new ArrayList<>();
        for (Integer it : adapter.getData()) {
            String uriStr = "android.resource://" + context.getPackageName() + "/" + it;
            imgList.add(uriStr);
        }
        adapter.setOnItemClickListener((clickedAdapter, view, pos) -> {
            openPreview(imgList, clickedAdapter, view, pos);
        });
        showAds(bannerView);
    }

    /**
     * All previewer options are set again on every tap before start(), with pos as the starting
     * index.
     */
    private void openPreview(List imgList, BaseQuickAdapter clickedAdapter, View view, int pos) {
        ImagePreviewer preview = ImagePreviewer.getInstance();
        preview.setContext(DownActivity.this);
        preview.setIndex(pos);
        preview.setImageList(imgList);
        preview.setShowDownButton(true);
        preview.setShowCloseButton(true);
        preview.start();
    }
}
