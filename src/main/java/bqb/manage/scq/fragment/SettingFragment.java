/*
 * Shows the settings tab titled "我的" and routes four rows to other screens from one click handler
 * that switches on the clicked view's ID.
 */
package bqb.manage.scq.fragment;

import android.content.Intent;
import android.view.View;

import bqb.manage.scq.R;
import bqb.manage.scq.activty.AboutActivity;
import bqb.manage.scq.activty.FeedbackActivity;
import bqb.manage.scq.activty.PrivacyActivity;
import bqb.manage.scq.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        // Stays null on the paths that return early, so startActivity is reached only by the
        // feedback and about cases, which assign it.
        Intent intent = null;

        switch (view.getId()) {
            case R.id.feedback:
                //意见反馈
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;

            case R.id.policy:
                // The policy and privacy rows both go through PrivacyActivity.start and differ
                // only in the int passed (1 for policy, 0 for privacy). They return at once
                // because no intent is built for the startActivity call below.
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);

    }

}
