/*
 * Stand-in for the MagicShow image-editor library: the base of its image views. The real one is a
 * GL surface; this one is a plain ImageView that shows the bitmap directly.
 */
package com.zero.magicshow.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicBaseView extends ImageView {
    /**
     * How the image is scaled into the view.
     */
    public enum ScaleType {
        FIT_XY
    }

    public MagicBaseView(Context context) {
        super(context);
    }

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * FIT_XY stretches the image over the whole view.
     */
    public void setGLScaleType(ScaleType scaleType) {
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * No-op: there is no GL surface to reorder.
     */
    public void setZOrderOnTop(boolean onTop) {
    }
}
