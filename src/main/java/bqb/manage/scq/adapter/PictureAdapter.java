/*
 * Binds each String to the img view of an item_image cell by passing it unchanged to Glide's
 * load(String), which resolves it as a URL, URI or file path.
 */
package bqb.manage.scq.adapter;

import android.widget.ImageView;

import bqb.manage.scq.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Wallpapers by URL or URI, loaded with Glide.
 */
public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PictureAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.img));
    }
}
