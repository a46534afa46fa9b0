/*
 * Stand-in for the MagicShow image-editor library: the view that shows the picture being edited
 * and keeps the bitmap it was given.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends MagicBaseView {
    private Bitmap bitmap;

    public MagicImageView(Context context) {
        super(context);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the bitmap and shows it.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * The bitmap last passed to setImageBitmap, or null.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stand-in for the GL re-render: shows the stored bitmap again.
     */
    public void refresh() {
        super.setImageBitmap(bitmap);
    }
}
