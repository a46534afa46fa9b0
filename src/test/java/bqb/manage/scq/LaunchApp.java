/*
 * Runs a scripted launch of the app outside the normal test run. main serves the config data over
 * HTTP, runs Run through JUnitCore, then stops the server and exits with 0 only if Run passed. Run
 * finds the launcher activity through the package manager and agrees to the consent dialog if it
 * is showing. It then starts each screen the current one opens until none follows within the wait,
 * and draws the last screen's window into a PNG.
 */
package bqb.manage.scq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a unit test (surefire skips it by name). Starts the config server stand-in on this machine,
 * then the manifest's launcher activity under Robolectric, agrees to the consent dialog, follows
 * each screen the app opens, prints them and writes target/launch.png of the last one.
 * Run: mvn -q test-compile exec:exec@launch
 */
public final class LaunchApp {
    public static void main(String[] args) throws Exception {
        // The server has to be up before JUnitCore starts Run, because startConfigServer also sets
        // the base URL property that ThirdPartyInit reads when the application starts.
        HttpServer server = Screens.startConfigServer(new File("stubs/config-server.json"));
        Result result = JUnitCore.runClasses(Run.class);
        server.stop(0);
        // Failure traces are printed before exiting, since System.exit ends the process without
        // any other report.
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void launch() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
            // Takes the first activity that answers the launcher intent; if there is none, get(0)
            // throws IndexOutOfBoundsException.
            ResolveInfo info = ctx.getPackageManager().queryIntentActivities(main, 0).get(0);
            Activity activity = Screens.start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
            System.out.println("Screen: " + activity.getClass().getName() + " (application " + activity.getApplication().getClass().getName() + ")");
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                System.out.println("Consent dialog: agree");
                consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            // A one-element array, so the lambda passed to waitFor reads the screen that the loop
            // reassigns.
            Activity[] current = {activity};
            // Each pass gives the current screen up to 10 s to start another. When none is
            // started, the loop stops with current[0] on the last screen reached.
            while (Screens.waitFor(() -> shadowNext(current[0]))) {
                current[0] = Screens.next(current[0]);
                System.out.println("Screen: " + current[0].getClass().getName());
            }
            View decor = current[0].getWindow().getDecorView();
            // Bitmap.createBitmap throws if the decor view has zero width or height, so the screen
            // must have been laid out by now.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/launch.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot of the last screen: " + png.getAbsolutePath());
        }

        /**
         * Peeks without removing the intent, so Screens.next can still take it from the queue.
         */
        private static boolean shadowNext(Activity activity) {
            return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        }
    }
}
