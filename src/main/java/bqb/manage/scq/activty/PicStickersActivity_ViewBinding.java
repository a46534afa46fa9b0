/*
 * Assigns each bound field of PicStickersActivity from the given layout root, checking each view's
 * type. unbind is empty.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

public class PicStickersActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if an id is missing or its view has a different type. The layout
   * must therefore contain all seven ids used here, with these view types.
   */
  public PicStickersActivity_ViewBinding(PicStickersActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.sticker_view = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'viewPager'", QMUIViewPager.class);
    target.magic_image_view = Utils.findRequiredViewAsType(source, R.id.magic_image_view, "field 'magic_image_view'", MagicImageView.class);
    target.fl_image = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'fl_image'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
