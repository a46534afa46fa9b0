/*
 * Assigns AboutActivity's banner, top bar and version fields from the inflated root by id. Every
 * view is required and cast to its field type, so initView can use them without null checks.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
