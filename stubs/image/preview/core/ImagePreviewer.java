/*
 * Stand-in for the image previewer library: a singleton that collects the options and opens
 * PreviewActivity, a full-screen pager over the images with optional download and close buttons.
 */
package image.preview.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewer {
    private static ImagePreviewer instance;

    private Context context;
    private int index;
    private List<String> imageList;
    private boolean showDownButton;
    private boolean showCloseButton;

    private ImagePreviewer() {
    }

    public static ImagePreviewer getInstance() {
        if (instance == null) {
            instance = new ImagePreviewer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Position in the image list the pager starts at.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Each item is an android.resource / file / content URI, a file path or an http(s) URL.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    /**
     * Opens PreviewActivity from the context with the current options. The options stay set for
     * the next start().
     */
    public void start() {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putStringArrayListExtra(PreviewActivity.EXTRA_IMAGES,
                imageList == null ? new ArrayList<String>() : new ArrayList<>(imageList));
        intent.putExtra(PreviewActivity.EXTRA_INDEX, index);
        intent.putExtra(PreviewActivity.EXTRA_SHOW_DOWN, showDownButton);
        intent.putExtra(PreviewActivity.EXTRA_SHOW_CLOSE, showCloseButton);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
