/*
 * Entry screen that shows the privacy dialog when the helper reports it is needed, and otherwise
 * moves straight to LauncherActivity, finishing itself afterwards.
 */
package bqb.manage.scq.activty;

import android.content.Intent;

import bqb.manage.scq.R;
import bqb.manage.scq.base.BaseActivity;
import bqb.manage.scq.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {

        // A false result means no dialog was shown, so the launcher starts directly. On true, the
        // listener decides what happens.
        if (!PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                // Declining closes this screen without starting the launcher.
                finish();
            }
        })){
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }

    }
}
