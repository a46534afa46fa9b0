/*
 * Stand-in for the MagicShow image-editor library: helper that puts a sticker from a drawable
 * resource onto a StickerView.
 */
package com.zero.magicshow.stickers;

import androidx.core.content.ContextCompat;

public class StickerUtils {
    private StickerUtils() {
    }

    /**
     * Adds the drawable with that resource id as a new sticker and redraws the view.
     */
    public static void addSticker(StickerView view, int drawableResId) {
        view.addSticker(ContextCompat.getDrawable(view.getContext(), drawableResId));
    }
}
