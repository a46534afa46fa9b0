/*
 * Stand-in for the MagicShow image-editor library: a transparent view that draws the stickers
 * added to it, each centred and shifted a little further down-right than the one before.
 */
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    /**
     * Shift between consecutive stickers, in dp.
     */
    private static final int OFFSET_DP = 16;

    private final List<Drawable> stickers = new ArrayList<>();

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addSticker(Drawable drawable) {
        stickers.add(drawable);
        invalidate();
    }

    /**
     * A transparent ARGB_8888 bitmap of the view's size with all stickers drawn as on screen. While
     * the view has no size yet the bitmap is 1x1.
     */
    public Bitmap getStickerBitmap() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawStickers(new Canvas(bitmap), width, height);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas, getWidth(), getHeight());
    }

    /**
     * Draws each sticker at its own size (a third of the shorter side when it has none), centred,
     * the i-th one shifted by i * 16dp right and down.
     */
    private void drawStickers(Canvas canvas, int width, int height) {
        int offset = Math.round(OFFSET_DP * getResources().getDisplayMetrics().density);
        int fallback = Math.max(Math.min(width, height) / 3, 1);
        for (int i = 0; i < stickers.size(); i++) {
            Drawable drawable = stickers.get(i);
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
            int left = (width - w) / 2 + i * offset;
            int top = (height - h) / 2 + i * offset;
            drawable.setBounds(left, top, left + w, top + h);
            drawable.draw(canvas);
        }
    }
}
