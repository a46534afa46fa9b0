/*
 * Shows the saved DIY images as a two-column grid read from the MyDiyModel table with the newest
 * id first, and refreshes the grid in onResume. Tapping an image or the start button only records
 * the choice in selectedIndex or pendingPick and calls requestAd. onAdClosed then either opens
 * ImagePreviewer at the tapped position or starts PickpicActivity. imagePaths mirrors the
 * adapter's rows, so a grid position indexes the matching image path.
 */
package bqb.manage.scq.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;
import bqb.manage.scq.activty.PickpicActivity;
import app.manage.ad.AdFragment;
import bqb.manage.scq.adapter.DiyAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.MyDiyModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import image.preview.core.ImagePreviewer;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    private DiyAdapter adapter;
    private List<String> imagePaths;
    private boolean pendingPick = false;

    /**
     * -1 means no preview is pending; any other value is the grid position to open, and it is
     * reset to -1 once the preview starts.
     */
    private int selectedIndex = -1;

    private void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        requestAd();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("DIY");

        List<MyDiyModel> datas = LitePal.order("id desc").find(MyDiyModel.class);
        adapter = new DiyAdapter();
        adapter.setNewInstance(datas);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);

        // Built in the same order as datas, so imagePaths.get(i) is the image of grid row i;
        // position 0, for example, is the row with the highest id.
        imagePaths = new ArrayList<>();
        for (MyDiyModel data : datas) {
            imagePaths.add(data.getImg());
        }
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Only one action runs per close and the preview is checked first, so if both are
                // set, pendingPick stays true for a later close.
                if(selectedIndex != -1){
                    ImagePreviewer preview = ImagePreviewer.getInstance();
                    preview.setContext(getContext());
                    preview.setIndex(selectedIndex);
                    preview.setImageList(imagePaths);
                    preview.setShowDownButton(true);
                    preview.setShowCloseButton(false);
                    preview.start();
                    selectedIndex = -1;
                }else if(pendingPick){
                    startActivity(new Intent(getContext(), PickpicActivity.class));
                    pendingPick =false;
                }
            }
        });
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        pendingPick = true;
        requestAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so that rows stored while another screen was in front show up. adapter must
        // already have been created in initView, and imagePaths is rebuilt so preview indexes stay
        // aligned with the new list.
        List<MyDiyModel> datas = LitePal.order("id desc").find(MyDiyModel.class);
        adapter.setList(datas);
        imagePaths = new ArrayList<>();
        for (MyDiyModel data : datas) {
            imagePaths.add(data.getImg());
        }
    }
}
