/*
 * Binds each DataModel to an item_home cell: its img field goes to the image view as a drawable
 * resource id and its title field to the title text.
 */
package bqb.manage.scq.adapter;

import bqb.manage.scq.R;
import bqb.manage.scq.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Home grid: each pack's banner image with its title below.
 */
public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setImageResource(R.id.img, item.img);
        holder.setText(R.id.title, item.title);
    }
}
