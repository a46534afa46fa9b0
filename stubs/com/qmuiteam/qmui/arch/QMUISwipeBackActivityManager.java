/*
 * Stand-in for QMUI's arch module (not served): the real manager tracks activities for swipe-back
 * pages, which this app doesn't use, so init has nothing to set up.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
