package bqb.manage.scq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.manage.ad.AdConfig;
import app.manage.ad.AdSdkInitializer;

import configserver.ConfigServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import bqb.manage.scq.util.ThirdPartyInit;

/** Shared by the tests and LaunchApp: starting screens, idling the main looper, finding views. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts the config server stand-in on a free port of this machine and points the app at it;
     * call it before the application starts (main, @BeforeClass).
     */
    public static HttpServer startConfigServer(File data) throws Exception {
        HttpServer server = ConfigServer.start(0, data);
        pointAt(server);
        return server;
    }

    /** Points the app's requests (from its next start, or ThirdPartyInit.init) at a server of this machine. */
    public static void pointAt(HttpServer server) {
        System.setProperty(ThirdPartyInit.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Destroys every screen started, so none stays registered on the EventBus for the next test. */
    public static void destroyAll() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        started.clear();
    }

    /** Takes a started screen to the background and back, as when the user returns to it. */
    public static void comeBack(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /** Ads on with the given download mode, counters at the start of a cycle, the ad SDK set up. */
    public static void adsOn(int downloadMode) {
        AdConfig.adsEnabled = true;
        AdConfig.adsBlocked = false;
        AdConfig.downloadMode = downloadMode;
        AdConfig.interstitialCounter = 0;
        AdConfig.fullScreenVideoCounter = 0;
        AdConfig.setAppId("5300001");
        AdConfig.setRewardSlotId("887000001");
        AdConfig.setInterstitialSlotId("887000002");
        AdSdkInitializer.initialize(null);
    }

    /** Starts the activity that from last started, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, letting the clock run, until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** The first view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
