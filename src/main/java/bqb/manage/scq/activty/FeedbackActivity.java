/*
 * Shows a feedback form with a titled top bar. The submit button shows a tip anchored on the text
 * box, clears the box and then closes the screen.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import bqb.manage.scq.R;
import app.manage.ad.AdActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> FeedbackActivity.this.onBackClick(v));
    }

    /**
     * This method is wired to btnSubmit by FeedbackActivity_ViewBinding, not by a listener set in
     * initView.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        showTip(etContent, "提交成功");
        etContent.setText("");
        finish();
    }
}
