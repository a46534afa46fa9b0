/*
 * Gathers the picker screen's view ids into constants so they can be named in one place;
 * adContainer holds the bannerView id.
 */
package bqb.manage.scq;

/**
 * Ids of the picker screen's views (layout activity_picker_video).
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int recyclerPickerVideo = R.id.recyclerPickerVideo;
    public static final int ibPickerVideo = R.id.ibPickerVideo;
    public static final int adContainer = R.id.bannerView;
    public static final int emptyView = R.id.emptyView;
    public static final int ivEmpty = R.id.ivEmpty;
}
