/*
 * Shows a five-column grid of Integer items chosen by the "type" argument and reports a tapped
 * item to the host activity through OnStickerSelectListener. newInstance stores the type in the
 * arguments, initView reads it (default 1) and fills the adapter through loadData, and onAttach
 * captures the activity as the listener.
 */
package bqb.manage.scq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;
import app.manage.ad.AdFragment;
import bqb.manage.scq.adapter.StickerAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class StickerFragment extends AdFragment {


    /**
     * Implemented by the host activity; it receives the Integer item at the tapped grid position,
     * unboxed to int.
     */
    public interface OnStickerSelectListener {
        void onStickerSelected(int stickerResId);
    }

    @BindView(R.id.recycler_stickers)
    RecyclerView list;

    private int type;
    private StickerAdapter adapter;
    private OnStickerSelectListener listener;

    /**
     * 加载数据
     */
    private void loadData() {
        // Types 1, 2 and 3 each pick their own list; any other value sets nothing, so the grid
        // stays empty.
        if (type == 1) {
            adapter.setList(DataModel.getLovely());
        } else if (type == 2) {
            adapter.setList(DataModel.getDownCrazy());
        } else if (type == 3) {
            adapter.setList(DataModel.getPos3());
        }
    }

    public static StickerFragment newInstance(int type) {
        StickerFragment fragment = new StickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onItemClick(final BaseQuickAdapter adapter, View view, int posItem) {
        // Reads from the field adapter, not the parameter of the same name, and the value is
        // unboxed when passed to the listener.
        Integer item = this.adapter.getItem(posItem);
        if(listener != null){
            listener.onStickerSelected(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type", 1);
        adapter = new StickerAdapter();
        loadData();
        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        list.addItemDecoration(new GridSpacingItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnStickerSelectListener, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (OnStickerSelectListener) getActivity();
    }
}
