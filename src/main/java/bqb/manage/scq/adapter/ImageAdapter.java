/*
 * Binds each Integer to the cell's img view as a drawable resource id. Subclasses pass their own
 * layout through the protected constructor, and that layout needs an img view.
 */
package bqb.manage.scq.adapter;

import bqb.manage.scq.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A pack's bundled images, by drawable id.
 */
public class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ImageAdapter() {
        this(R.layout.item_image);
    }

    protected ImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img, item);
    }
}
