/*
 * Reads the paths of the phone's images from the media store, newest first, on a background
 * thread, and hands the list to the listener on the main thread.
 */
package bqb.manage.scq.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import bqb.manage.scq.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    public interface OnLoadedListener {
        void onLoaded(List<MediaModel> list);
    }

    public static void load(Context context, OnLoadedListener listener) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<MediaModel> list = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    list.add(new MediaModel(cursor.getString(0)));
                }
            }
            main.post(() -> listener.onLoaded(list));
        }).start();
    }
}
