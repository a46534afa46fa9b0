/*
 * Finds the recycler_stickers view in the inflated layout and assigns it to StickerFragment.list,
 * failing during binding if the ID is missing or of another type.
 */
package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StickerFragment_ViewBinding implements Unbinder {
  public StickerFragment_ViewBinding(StickerFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.recycler_stickers, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
