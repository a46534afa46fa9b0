/*
 * Assigns DownActivity's top bar, image grid and banner container from the root view by id.
 * Required, typed lookups mean a layout missing any of these ids fails at bind time, not later in
 * initView.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DownActivity_ViewBinding implements Unbinder {
    public DownActivity_ViewBinding(DownActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
