/*
 * Prepares process-wide state at startup: multidex is installed while the base context attaches,
 * then onCreate stores a static reference and starts the UI, storage, logging and analytics
 * libraries. getSaveDir builds an app-named folder under the shared Pictures directory and creates
 * it before returning the path.
 */
package bqb.manage.scq;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import app.manage.ad.AdConfig;
import bqb.manage.scq.util.FileUtils;
import bqb.manage.scq.util.ThirdPartyInit;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import lib.log.config.LogConfig;

import org.litepal.LitePal;

import androidx.multidex.MultiDex;

public class App extends Application {
    private static App instance;
    public static App getContext() {
        return instance;
    }

    public String getSaveDir() {
        String r = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createDir(r);
        return r;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned only here, so getContext returns null for any code that runs before
        // onCreate.
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        ThirdPartyInit.init(this);
        LitePal.initialize(this);
        LogConfig.setEnabled(true);
        UMConfigure.preInit(this, AdConfig.apiKey, getString(R.string.channel));
    }

}
