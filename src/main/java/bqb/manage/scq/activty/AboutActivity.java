/*
 * Shows an about screen with a titled top bar whose back control closes the activity, plus a
 * version label.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bqb.manage.scq.R;
import app.manage.ad.AdActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> AboutActivity.this.onBackClick(v));
        // The version text is a literal set in code, so it has to be changed here by hand. It is
        // not read from the package info.
        version.setText("V1.5");
    }
}
