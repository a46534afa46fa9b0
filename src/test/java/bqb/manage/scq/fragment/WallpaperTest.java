/*
 * Checks the wallpaper page, the third page of MainActivity: its top strip holds
 * DataModel.getTab3Top() and its grid holds 12 asset paths. Tapping an item in either list must
 * open the previewer over that whole list at the tapped index, using the helpers from HomeTest.
 */
package bqb.manage.scq.fragment;

import static bqb.manage.scq.fragment.HomeTest.*;
import static org.junit.Assert.*;

import app.manage.ad.AdConfig;
import bqb.manage.scq.MainActivity;
import bqb.manage.scq.Screens;
import bqb.manage.scq.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    @SuppressWarnings("unchecked")
    static List<String> data(androidx.recyclerview.widget.RecyclerView rv) {
        return (List<String>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void stripAndGridTapsOpenPreviewerOverTheirList() {
        AdConfig.adsBlocked = true;
        MainActivity m = Screens.start(MainActivity.class, null);
        Tab3Frament t = page(m, 2, Tab3Frament.class);
        List<String> grid = data(t.list2);
        assertEquals(DataModel.getTab3Top(), data(t.list1));
        assertEquals(12, grid.size());
        // Index 4 of the grid is the fifth wallpaper, which is also the item tapped below.
        assertEquals("file:///android_asset/wallpaper/animal_5.png", grid.get(4));
        tap(t.list1, 1);
        assertPreview(m, DataModel.getTab3Top(), 1);
        tap(t.list2, 4);
        assertPreview(m, grid, 4);
    }
}
