/*
 * Drives the sticker editor, the DIY list and the photo picker end to end under Robolectric with
 * native graphics. Before each test, setUp writes two white 200x300 PNGs to temp files and
 * registers Media under the "media" authority, so a media-store query is answered with those two
 * paths in array order. Tests start screens through Screens, tap list items only once they are
 * laid out, and check the results through toasts, LitePal rows, decoded bitmaps and the intents
 * that the shadows record.
 */
package bqb.manage.scq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.manage.ad.AdConfig;
import bqb.manage.scq.MainActivity;
import bqb.manage.scq.R;
import bqb.manage.scq.Screens;
import bqb.manage.scq.adapter.DiyAdapter;
import bqb.manage.scq.entity.MyDiyModel;
import bqb.manage.scq.fragment.Tab2Frament;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiyTest {
    /**
     * Rebuilt by setUp before every test and read by Media.query, so the provider and the tests
     * agree on the same two paths.
     */
    static File[] photos;

    /** The media store: the two photos, newest first. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection, arguments and sort order. Each row holds only a path, so the
         * query works only with a one-column projection, because MatrixCursor rejects a row whose
         * length differs from its column count.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File photo : photos) cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Ads are turned off before any screen starts, as HomeTest does before taps that must open
        // their target at once.
        AdConfig.adsBlocked = true;
        photos = new File[2];
        for (int i = 0; i < 2; i++) {
            photos[i] = File.createTempFile("photo", ".png");
            // 200x300 is the size the saved picture is later checked against: width 200, and (100,
            // 150) is its centre.
            Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registering under the "media" authority routes media-store queries from the picker to
        // Media instead of a real provider.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    private static void tap(RecyclerView list, int position) {
        // findViewByPosition gives null for an item that is not laid out, so callers must first
        // wait until the list shows that position.
        list.getLayoutManager().findViewByPosition(position).performClick();
        Screens.idle();
    }

    @Test
    public void stickeredPictureIsSavedAndHeadsTheDiyList() throws Exception {
        // MainActivity is started first so the test can return to it later and read the DIY tab.
        MainActivity main = Screens.start(MainActivity.class, null);
        Intent intent = new Intent().putExtra("path", photos[0].getPath());
        PicStickersActivity editor = Screens.start(PicStickersActivity.class, intent);
        // Waits until the sticker list exists and has laid out item 0, which tap needs before it
        // can click.
        assertTrue(Screens.waitFor(() -> editor.findViewById(R.id.recycler_stickers) != null
                && ((RecyclerView) editor.findViewById(R.id.recycler_stickers)).getLayoutManager().findViewByPosition(0) != null));
        tap(editor.findViewById(R.id.recycler_stickers), 0);
        // The top bar's right button saves the edited picture; the toast checked next confirms it.
        editor.findViewById(R.id.topbar_right_btn).performClick();
        Screens.idle();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Ordering by id, newest first, picks the row that this save just inserted.
        MyDiyModel saved = LitePal.order("id desc").find(MyDiyModel.class).get(0);
        Bitmap merged = BitmapFactory.decodeFile(saved.getImg());
        assertEquals(200, merged.getWidth());
        // The centre pixel (100, 150) must have changed from white, which shows a sticker was
        // drawn there, while the corner at (2, 2) stays white.
        assertNotEquals(Color.WHITE, merged.getPixel(100, 150));
        assertEquals(Color.WHITE, merged.getPixel(2, 2));

        Screens.comeBack(main);
        // Fragment index 1 is cast to Tab2Frament; the cast fails if the pager holds its fragments
        // in another order.
        Tab2Frament tab2 = (Tab2Frament) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = tab2.getView().findViewById(R.id.list);
        assertEquals(saved.getImg(), ((DiyAdapter) list.getAdapter()).getData().get(0).getImg());
    }

    @Test
    public void emptyPathClosesTheEditor() {
        // An empty path must close the editor and show exactly one toast.
        PicStickersActivity editor = Screens.start(PicStickersActivity.class, new Intent().putExtra("path", ""));
        assertTrue(editor.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pickerKeepsOneSelectionAndPassesItOn() throws Exception {
        // The storage permission is granted up front, so the picker can load without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PickpicActivity picker = Screens.start(PickpicActivity.class, null);
        RecyclerView list = picker.findViewById(R.id.recyclerPickerVideo);
        // Both media rows must be in the adapter and laid out as views before tap can click them.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        View confirm = picker.findViewById(R.id.ibPickerVideo);
        assertEquals(View.GONE, confirm.getVisibility());
        tap(list, 0);
        // Taps 0, 1, 1 leave the button hidden. With multi-select, 0 would still be chosen and the
        // button would show, so this proves that tapping 1 replaced 0 and tapping 1 again cleared
        // it.
        tap(list, 1);
        tap(list, 1);
        assertEquals(View.GONE, confirm.getVisibility());
        tap(list, 1);
        // Selecting 1 and then 0 leaves only photos[0] selected, which is the path the editor must
        // receive.
        tap(list, 0);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicStickersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photos[0].getPath(), next.getStringExtra("path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void deniedPickerOffersTheSettingsAndRechecksOnReturn() throws Exception {
        // No permission is granted here, so the picker asks for it; the request is then answered
        // with a denial.
        PickpicActivity picker = Screens.start(PickpicActivity.class, null);
        RecyclerView list = picker.findViewById(R.id.recyclerPickerVideo);
        String[] asked = shadowOf(picker).getLastRequestedPermission().requestedPermissions;
        picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle();
        Screens.withText(picker.findViewById(R.id.emptyView), "打开权限").performClick();
        Intent settings = shadowOf(picker).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must point at this app's own details page.
        assertEquals("package:bqb.manage.scq", settings.getDataString());
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Granting the permission and resuming the picker must reload the list and show both
        // photos.
        Screens.comeBack(picker);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
    }
}
