/*
 * Opens the fourth tab of MainActivity and checks that each settings row starts the expected
 * screen with the expected "type" extra. Ads are blocked first, and each click is followed by
 * Screens.idle before the started intent is read.
 */
package bqb.manage.scq.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.manage.ad.AdConfig;
import bqb.manage.scq.MainActivity;
import bqb.manage.scq.R;
import bqb.manage.scq.Screens;
import bqb.manage.scq.activty.*;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    @Test
    public void rowsOfTheFourthPageOpenTheirScreens() {
        AdConfig.adsBlocked = true;
        MainActivity m = Screens.start(MainActivity.class, null);
        ((QMUITabSegment) m.findViewById(R.id.tabs)).selectTab(3);
        Screens.idle();
        View v = m.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get().getView();
        // Each row gives the view id, the target screen and the expected type. -1 marks a screen
        // without a type, because it equals the default read at the check, so a missing extra and
        // -1 cannot be told apart.
        Object[][] rows = {{R.id.feedback, FeedbackActivity.class, -1}, {R.id.policy, PrivacyActivity.class, 1},
                {R.id.layoutPrivacy, PrivacyActivity.class, 0}, {R.id.layoutAbout, AboutActivity.class, -1}};
        for (Object[] r : rows) {
            v.findViewById((int) r[0]).performClick();
            Screens.idle();
            Intent i = shadowOf(m).getNextStartedActivity();
            assertEquals(((Class<?>) r[1]).getName(), i.getComponent().getClassName());
            assertEquals(r[2], i.getIntExtra("type", -1));
        }
    }
}
