/*
 * Binds FeedbackActivity's banner, top bar and text field by id and attaches a click handler to
 * the submit button that forwards to onViewClick.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {

    /**
     * activity is final so the anonymous listener below can capture it.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
        activity.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        // The submit button is not stored in a field; only its listener is set.
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // calls onViewClick once instead of finishing the activity twice.
        Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
