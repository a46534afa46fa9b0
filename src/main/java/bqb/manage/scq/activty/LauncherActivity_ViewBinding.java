package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.b.c;

/**
 * Binds the splash container; a missing view id fails here rather than at first use.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = c.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
