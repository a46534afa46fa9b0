package bqb.manage.scq.adapter;

import bqb.manage.scq.R;

/**
 * The stickers of one pack, by drawable id, in small square cells.
 */
public class StickerAdapter extends ImageAdapter {
    public StickerAdapter() {
        super(R.layout.item_sticker);
    }
}
