/*
 * Shows an animal wallpaper screen with two grids: a single horizontal row from
 * DataModel.getTab3Top() and a three-column grid of URLs read from a JSON asset. A tap in either
 * grid copies that grid's source list into previewImages, records the position in selectedIndex
 * and calls requestAd. onAdClosed then opens ImagePreviewer on previewImages at that index.
 * Copying at tap time lets one previewer path serve both grids with the right list.
 */
package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;
import app.manage.ad.AdFragment;
import bqb.manage.scq.adapter.PictureAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import image.preview.core.ImagePreviewer;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.list2)
    RecyclerView list2;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    private PictureAdapter pictureAdapter;
    private List<DataModel> items;


    private void onTopItemClick(final BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        previewImages.clear();
        previewImages.addAll(DataModel.getTab3Top());
        requestAd();
    }

    private void onPictureClick(final BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        previewImages.clear();
        // Grid positions index into imageUrls, the URLs read from the JSON asset.
        previewImages.addAll(imageUrls);
        requestAd();
    }


    /**
     * Holds the position tapped in whichever grid was clicked last; it stays -1 until the first
     * tap, so onAdClosed does nothing before then.
     */
    private int selectedIndex = -1;
    /**
     * Reused list that each tap clears and refills, so it holds the source list of the grid tapped
     * last.
     */
    private List<String> previewImages = new ArrayList<>();
    private List<String> imageUrls;

    private void loadJson() {
        try {
            InputStream is = getActivity().getAssets().open("动物萌宠.json");
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8
            // text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
            Type type = new TypeToken<List<DataModel>>() {
            }.getType();
            // TypeToken carries the generic List<DataModel> type so that Gson builds DataModel
            // objects rather than untyped maps.
            items = new Gson().fromJson(json, type);

            imageUrls = new ArrayList<>();
            for (DataModel item : items) {
                imageUrls.add(item.getImgBz());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pictureAdapter.setList(imageUrls);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("动物壁纸");
        PictureAdapter topAdapter = new PictureAdapter();
        topAdapter.setNewInstance(DataModel.getTab3Top());
        // A span count of 1 with horizontal orientation gives one row that scrolls sideways.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        list1.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((adapter, view, position) -> onTopItemClick(adapter, view, position));
        pictureAdapter = new PictureAdapter();
        // pictureAdapter must exist before loadJson runs, because loadJson fills it; the adapter
        // is attached to list2 afterwards.
        loadJson();
        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list2.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> onPictureClick(adapter, view, position));
    }

    @Override
    protected void onAdClosed() {
        if(selectedIndex != -1){
            ImagePreviewer preview = ImagePreviewer.getInstance();
            preview.setContext(getContext());
            preview.setIndex(selectedIndex);
            preview.setImageList(previewImages);
            preview.setShowDownButton(true);
            preview.setShowCloseButton(true);
            preview.start();
        }
    }
}
