/*
 * Stand-in for the image previewer library: full-screen screen with a ViewPager of images loaded
 * by Glide, a "下载" button that saves the shown image into the public Pictures folder and a
 * "关闭" button that closes the screen. Views are built in code.
 */
package image.preview.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends Activity {
    static final String EXTRA_IMAGES = "image.preview.core.images";
    static final String EXTRA_INDEX = "image.preview.core.index";
    static final String EXTRA_SHOW_DOWN = "image.preview.core.showDown";
    static final String EXTRA_SHOW_CLOSE = "image.preview.core.showClose";

    private List<String> images;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(this);
        pager.setAdapter(new ImagePagerAdapter());
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, false)) {
            Button down = new Button(this);
            down.setText("下载");
            down.setOnClickListener(v -> downloadCurrent());
            bar.addView(down);
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> finish());
            bar.addView(close);
        }
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(root);
    }

    /**
     * Glide model for an item: a Uri for android.resource, file and content URIs, the string
     * itself for paths and web URLs.
     */
    private static Object toModel(String item) {
        String scheme = Uri.parse(item).getScheme();
        if ("android.resource".equals(scheme) || "file".equals(scheme) || "content".equals(scheme)) {
            return Uri.parse(item);
        }
        return item;
    }

    /**
     * Fetches the shown image as a bitmap on a background thread, writes it as a PNG file into the
     * public Pictures folder and reports the result with a Toast on the main thread.
     */
    private void downloadCurrent() {
        if (images.isEmpty()) {
            return;
        }
        final Object model = toModel(images.get(pager.getCurrentItem()));
        final Context appContext = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                Bitmap bitmap = Glide.with(appContext).asBitmap().load(model).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, "preview_" + System.currentTimeMillis() + ".png");
                for (int i = 1; file.exists(); i++) {
                    file = new File(dir, "preview_" + System.currentTimeMillis() + "_" + i + ".png");
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("PNG encoding failed");
                    }
                }
                message = "图片已保存：" + file.getAbsolutePath();
            } catch (Exception e) {
                message = "保存失败";
            }
            final String text = message;
            runOnUiThread(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }).start();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PreviewActivity.this).load(toModel(images.get(position))).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
