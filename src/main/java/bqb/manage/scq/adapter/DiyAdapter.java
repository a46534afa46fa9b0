/*
 * Binds each saved MyDiyModel to an item_image cell by having Glide load the file at the model's
 * img path into the cell's img view.
 */
package bqb.manage.scq.adapter;

import android.widget.ImageView;

import bqb.manage.scq.R;
import bqb.manage.scq.entity.MyDiyModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

/**
 * Saved DIY pictures, each loaded from its file.
 */
public class DiyAdapter extends BaseQuickAdapter<MyDiyModel, BaseViewHolder> {
    public DiyAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyDiyModel item) {
        // getImg() must not be null here, because new File(null) throws a NullPointerException.
        Glide.with(getContext()).load(new File(item.getImg())).into((ImageView) holder.getView(R.id.img));
    }
}
