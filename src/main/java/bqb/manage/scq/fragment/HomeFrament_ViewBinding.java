/*
 * Wires HomeFrament to its inflated layout by looking up topbar, list and qi_banner and casting
 * each to its field type. It also attaches a debouncing click listener to qi_banner, lovely_rabbit
 * and crazy_rabbit that forwards the clicked view to target.onClick. The lookups are required, so
 * a layout missing any of these IDs fails here rather than leaving a null field.
 */
package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // qi_banner is looked up once and used both for the bannerView field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.qi_banner, "field 'bannerView' and method 'onClick'");
    target.bannerView = Utils.castView(view, R.id.qi_banner, "field 'bannerView'", QMUIRadiusImageView2.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lovely_rabbit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crazy_rabbit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
