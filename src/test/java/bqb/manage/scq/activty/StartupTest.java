/*
 * Covers app start-up: the launcher entry, the one-time consent dialog, and how LauncherActivity
 * applies the ad configuration that a local HTTP server returns. One server for the whole class is
 * pointed at a temp file, and each case writes a JSON answer into that file before starting a
 * launcher. launch then waits until MainActivity is opened and reads the resulting switches,
 * download mode and cycle lengths from AdConfig. The order of cases inside a test matters, because
 * some expected values are what the previous launch left behind.
 */
package bqb.manage.scq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import app.manage.ad.AdConfig;
import bqb.manage.scq.App;
import bqb.manage.scq.MainActivity;
import bqb.manage.scq.Screens;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Holds the server's answer; tests rewrite it before each launcher start.
     */
    private static File data;
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = File.createTempFile("config", ".json");
        server = Screens.startConfigServer(data);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    @Test
    public void appStartsAtTheLauncherEntry() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getContext());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.getContext().getPackageName());
        // The first activity that resolves the MAIN/LAUNCHER intent within this package must be
        // StartActivity.
        ResolveInfo info = App.getContext().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);
        assertTrue(Screens.start(StartActivity.class, main) instanceof StartActivity);
    }

    @Test
    public void consentIsAskedOnceAndRemembered() {
        StartActivity first = Screens.start(StartActivity.class, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The consent dialog cannot be dismissed by cancelling; only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(first.isFinishing());
        // Declining must finish the screen without opening anything.
        assertNull(shadowOf(first).getNextStartedActivity());

        StartActivity second = Screens.start(StartActivity.class, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Clearing the latest dialog lets the third start prove that no dialog is shown once
        // consent was given.
        ShadowDialog.reset();

        StartActivity third = Screens.start(StartActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // With consent remembered, the third start goes straight to LauncherActivity and finishes.
        assertTrue(third.isFinishing());
    }

    /** Runs the launcher against the server until it opens the next screen, which must be MainActivity. */
    private static void launch(String json) throws Exception {
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        LauncherActivity launcher = Screens.start(LauncherActivity.class, null);
        // peek leaves the intent in place, so getNextStartedActivity on the next line can still
        // read it.
        assertTrue(Screens.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstRunIsKeyedByPackageThenByAppIdAndShowsTheSplash() throws Exception {
        // adsOn(0) and an empty reward slot id set a known starting state before the first run, so
        // the ids asserted below can only come from the server's answer.
        Screens.adsOn(0);
        AdConfig.setRewardSlotId("");
        // The path is relative to the working directory of the test run.
        String config = new String(Files.readAllBytes(new File("stubs/config-server.json").toPath()), StandardCharsets.UTF_8);
        Files.write(data.toPath(), config.getBytes(StandardCharsets.UTF_8));
        LauncherActivity launcher = Screens.start(LauncherActivity.class, null);
        // A splash placeholder must be added to the container and shown before the app moves on to
        // MainActivity.
        assertTrue(Screens.waitFor(() -> launcher.mSplashContainer.getChildCount() == 1));
        assertEquals(View.VISIBLE, launcher.mSplashContainer.getVisibility());
        assertNotNull(Screens.withText(launcher.mSplashContainer, "开屏广告"));
        assertTrue(Screens.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5300001", AdConfig.getAppId());
        assertEquals("887000001", AdConfig.getRewardSlotId());
        assertEquals("887000002", AdConfig.getFullScreenSlotId());
        assertEquals("887000003", AdConfig.getInterstitialSlotId());
        assertEquals("887000004", AdConfig.getBannerSlotId());
        assertFalse(AdConfig.adsBlocked);
        assertEquals(1, AdConfig.downloadMode);
        assertEquals(4, AdConfig.interstitialCycleLength);
        assertEquals(3, AdConfig.fullScreenVideoCycleLength);

        // The next start asks by the app id it was given; that answer sets the cycles its own way.
        launch(config);
        // The cycles change from 4 and 3 after the first run to 3 and 3 on this second run.
        assertEquals(3, AdConfig.interstitialCycleLength);
        assertEquals(3, AdConfig.fullScreenVideoCycleLength);
    }

    /**
     * Wraps obj, vacation and closeAd in a code-200 reply keyed by "5300001", the app id the
     * first-run test expects. For example, answer("{}", 1, 0) gives
     * {"5300001":{"code":200,"obj":{},"vacation":1,"closeAd":0}}.
     */
    private static String answer(String obj, int vacation, int closeAd) {
        return "{\"5300001\":{\"code\":200,\"obj\":" + obj + ",\"vacation\":" + vacation + ",\"closeAd\":" + closeAd + "}}";
    }

    @Test
    public void answerSetsTheAdSwitchesAndCycles() throws Exception {
        // status "0" with the channel's value "1.5" turns ads off and resets the cycles.
        Screens.adsOn(1);
        launch(answer("{\"status\":\"0\",\"huawei\":\"1.5\"}", 2, 0));
        assertTrue(AdConfig.adsBlocked);
        // Download mode is 0 here even though vacation is 2; the loop below shows that it normally
        // equals vacation.
        assertEquals(0, AdConfig.downloadMode);
        assertEquals(10, AdConfig.interstitialCycleLength);
        assertEquals(8, AdConfig.fullScreenVideoCycleLength);

        // The huawei channel follows closeAd, and without it (-1) the "1.5" marker.
        Screens.adsOn(0);
        // closeAd 1 blocks ads even when status is "1".
        launch(answer("{\"status\":\"1\"}", 0, 1));
        assertTrue(AdConfig.adsBlocked);
        Screens.adsOn(0);
        launch(answer("{\"status\":\"1\",\"huawei\":\"1.5\"}", 0, -1));
        assertTrue(AdConfig.adsBlocked);
        Screens.adsOn(0);
        launch(answer("{\"status\":\"1\",\"huawei\":\"1.5\"}", 0, 0));
        assertFalse(AdConfig.adsBlocked);

        // vacation picks the cycles; an unknown one keeps them; meizu/baidu override them unless not a number.
        int[][] cycles = {{0, 10, 8}, {1, 3, 3}, {2, 1, 1}, {7, 1, 1}};
        for (int[] c : cycles) {
            Screens.adsOn(0);
            launch(answer("{\"status\":\"1\"}", c[0], 0));
            assertEquals(c[0], AdConfig.downloadMode);
            assertEquals(c[1], AdConfig.interstitialCycleLength);
            assertEquals(c[2], AdConfig.fullScreenVideoCycleLength);
        }
        Screens.adsOn(0);
        // meizu "5" replaces the interstitial cycle. baidu "many" is not a number, so the
        // full-screen cycle keeps the 3 that vacation 1 set.
        launch(answer("{\"status\":\"1\",\"meizu\":\"5\",\"baidu\":\"many\"}", 1, 0));
        assertEquals(5, AdConfig.interstitialCycleLength);
        assertEquals(3, AdConfig.fullScreenVideoCycleLength);

        // Without obj, or with another code, only closeAd decides.
        Screens.adsOn(0);
        launch("{\"5300001\":{\"code\":200,\"closeAd\":1}}");
        assertTrue(AdConfig.adsBlocked);
        Screens.adsOn(0);
        launch("{\"5300001\":{\"code\":500,\"closeAd\":0}}");
        assertFalse(AdConfig.adsBlocked);
    }

    @Test
    public void failedQueryIsRetriedOnceThenTheAppGoesOn() throws Exception {
        // Counts every request the failing server receives; each one is answered with status 500
        // and no body.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port.
        HttpServer failing = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Screens is pointed at the failing server before ThirdPartyInit.init runs again with the
        // app context.
        Screens.pointAt(failing);
        bqb.manage.scq.util.ThirdPartyInit.init(App.getContext());
        try {
            Screens.adsOn(0);
            AdConfig.setRewardSlotId("");
            LauncherActivity launcher = Screens.start(LauncherActivity.class, null);
            assertTrue(Screens.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null));
            assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            // Two requests means the first query plus exactly one retry; even after both fail, the
            // app still opens MainActivity with ads blocked.
            assertEquals(2, requests.get());
            assertTrue(AdConfig.adsBlocked);
        } finally {
            failing.stop(0);
            // Points Screens back at the shared server so later tests query it again.
            Screens.pointAt(server);
        }
    }
}
