/*
 * Assigns LauncherActivity's splash container from the layout root, failing if the id is missing
 * or the view has another type.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;

import bqb.manage.scq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  /**
   * Does nothing, so the bound field keeps its view.
   */
  @Override
  public void unbind() {
  }
}
