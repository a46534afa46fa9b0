/*
 * Bitmap helpers for the sticker editor: decoding a picture within a size, laying the sticker
 * layer over it, and saving the result into the app's picture folder.
 */
package bqb.manage.scq.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import bqb.manage.scq.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtil {

    /**
     * Decodes the file at path, halving its size until both sides fit within maxWidth x maxHeight.
     * Returns null when the file can't be decoded.
     */
    public static Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Draws the sticker layer stretched over the whole image, so a layer the size of the view that
     * shows the image lands where it was seen. The result has the image's size.
     */
    public static Bitmap combineBitmap(Bitmap image, Bitmap stickers) {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(stickers, null, new Rect(0, 0, image.getWidth(), image.getHeight()), null);
        return result;
    }

    /**
     * Writes the bitmap as a PNG into App.getSaveDir() and returns the file's path, or null when it
     * can't be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(((App) context.getApplicationContext()).getSaveDir(), createFileName());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String createFileName() {
        return "DIY_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
    }
}
