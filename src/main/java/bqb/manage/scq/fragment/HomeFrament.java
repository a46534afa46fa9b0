/*
 * Shows the home screen: a two-column grid of entries from DataModel.getHome() plus three fixed
 * views. Each of these views records a target in selectedPos and calls requestAd instead of
 * navigating directly. Navigation happens later in onAdClosed, which opens DownActivity with
 * selectedPos as the "type" extra. selectedPos is therefore the only state carried between a click
 * and the activity start.
 */
package bqb.manage.scq.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;
import bqb.manage.scq.activty.DownActivity;
import app.manage.ad.AdFragment;
import bqb.manage.scq.adapter.HomeAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeFrament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.qi_banner)
    QMUIRadiusImageView2 bannerView;

    private HomeAdapter adapter;
    /**
     * Grid clicks store the adapter position (0 and up), crazy_rabbit stores -1, and lovely_rabbit
     * or the banner store -2, so negative values set the fixed views apart from grid rows.
     */
    private int selectedPos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");
        adapter = new HomeAdapter();
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both spacing arguments are 10dp converted to pixels for the screen density, and the
        // first argument matches the layout manager's span count of 2.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        adapter.setNewInstance(DataModel.getHome());
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPos = position;
                requestAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posting through topbar queues the activity start on the main thread after the current
        // callback finishes, and selectedPos is read at that time.
        topbar.post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(getContext(), DownActivity.class);
                intent.putExtra("type", selectedPos);
                startActivity(intent);

            }
        });
    }

    @OnClick({R.id.crazy_rabbit, R.id.lovely_rabbit,R.id.qi_banner})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.crazy_rabbit:
                selectedPos = -1;
                break;
            case R.id.lovely_rabbit:
            case R.id.qi_banner:
                selectedPos = -2;
                break;
            default:
                // Any other view returns before requestAd, so selectedPos keeps its previous
                // value.
                return;
        }
        requestAd();
    }


}
