/*
 * Tests the home grid, the pack screen DownActivity and its opening of the image previewer. The
 * static helpers page, tap, assertPreview and down are also used by WallpaperTest. A tap with ads
 * on first shows a dialog, and closing it opens DownActivity with the tapped position as the type.
 * Each type extra picks one DataModel list, and tapping an item in a pack sends the whole pack and
 * the index to the previewer.
 */
package bqb.manage.scq.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.manage.ad.AdConfig;
import bqb.manage.scq.MainActivity;
import bqb.manage.scq.R;
import bqb.manage.scq.Screens;
import bqb.manage.scq.activty.DownActivity;
import bqb.manage.scq.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    /**
     * Moves the pager to page i, then returns the first attached fragment of class c. It throws an
     * AssertionError naming c if none is attached.
     */
    static <T extends Fragment> T page(MainActivity m, int i, Class<T> c) {
        ((ViewPager) m.findViewById(R.id.pager)).setCurrentItem(i);
        Screens.idle();
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c);
    }

    static void tap(RecyclerView rv, int i) {
        // Scrolling first makes sure position i is laid out, so findViewByPosition does not give
        // null.
        rv.scrollToPosition(i);
        Screens.idle();
        rv.getLayoutManager().findViewByPosition(i).performClick();
        Screens.idle();
    }

    static void assertPreview(Activity a, List<String> imgs, int i) {
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals("image.preview.core.PreviewActivity", in.getComponent().getClassName());
        assertEquals(imgs, in.getStringArrayListExtra("image.preview.core.images"));
        // A default of -9 makes a missing index fail the check instead of matching.
        assertEquals(i, in.getIntExtra("image.preview.core.index", -9));
        // The previewer must be asked to show both its download and its close controls.
        assertTrue(in.getBooleanExtra("image.preview.core.showDown", false) && in.getBooleanExtra("image.preview.core.showClose", false));
    }

    static DownActivity down(int type) {
        AdConfig.adsBlocked = true;
        return Screens.start(DownActivity.class, new Intent().putExtra("type", type));
    }

    @Test
    public void gridTapShowsAdThenOpensThatPack() {
        AdConfig.adsBlocked = true;
        MainActivity m = Screens.start(MainActivity.class, null);
        HomeFrament h = page(m, 0, HomeFrament.class);
        Screens.adsOn(1);
        tap(h.list, 3);
        // With ads on, the tap opens nothing yet; closing the dialog that appears is what starts
        // DownActivity.
        assertNull(shadowOf(m).peekNextStartedActivity());
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭").performClick();
        Screens.idle();
        Intent in = shadowOf(m).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(3, in.getIntExtra("type", 9));

        AdConfig.adsBlocked = true;
        // Pairs each header view with the type it must send: crazy_rabbit sends -1, and
        // lovely_rabbit and qi_banner both send -2.
        int[][] hdr = {{R.id.crazy_rabbit, -1}, {R.id.lovely_rabbit, -2}, {R.id.qi_banner, -2}};
        for (int[] b : hdr) {
            h.getView().findViewById(b[0]).performClick();
            Screens.idle();
            assertEquals(b[1], shadowOf(m).getNextStartedActivity().getIntExtra("type", 9));
        }
    }

    @Test
    public void typePicksThePack() {
        // Matched by index to types below: -2 gives getLovely, -1 gives getDownCrazy, 0 to 3 give
        // getPos1 to getPos4, and 7 gives getPos5.
        List<List<Integer>> want = Arrays.asList(DataModel.getLovely(), DataModel.getDownCrazy(), DataModel.getPos1(),
                DataModel.getPos2(), DataModel.getPos3(), DataModel.getPos4(), DataModel.getPos5());
        int[] types = {-2, -1, 0, 1, 2, 3, 7};
        for (int i = 0; i < types.length; i++) {
            RecyclerView rv = down(types[i]).findViewById(R.id.list);
            assertEquals(want.get(i), ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
        }
    }

    @Test
    public void packTapOpensPreviewerThere() {
        DownActivity d = down(1);
        List<String> uris = new ArrayList<>();
        for (int id : DataModel.getPos2()) uris.add("android.resource://bqb.manage.scq/" + id);
        tap(d.findViewById(R.id.list), 2);
        assertPreview(d, uris, 2);
    }
}
