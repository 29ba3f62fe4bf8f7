/*
 * Robolectric tests of the launcher screen. Each test starts a local app-list server on a free
 * port, points AppConfig.APP_LIST_URL at it, launches the manifest's launcher activity through
 * launch(), and checks the promo slots, the offline dialog, navigation, the store links and the
 * exit dialog. Links are checked by reading the next intent the activity started.
 * withoutStoreApp() makes the shadow package manager resolve intents, so market links fail and the
 * web fallback is expected. ScreensTest and RunApp reuse the static helpers and URL constants, so
 * changing them affects those files too.
 */
package com.branorex.kahaniya.app.veg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import applist.AppListServer;
import com.sun.net.httpserver.HttpServer;
import libs.AppConfig;
import libs.Navigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The test appends a package name to these prefixes: MARKET is the link expected first, and
     * WEB is expected once withoutStoreApp() leaves only an http handler.
     */
    static final String MARKET = "market://details?id=";
    static final String WEB = "http://play.google.com/store/apps/details?id=";
    static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Example+Developer";
    private HttpServer server;

    @Before
    public void startService() throws Exception {
        server = AppListServer.start(0);
        AppConfig.APP_LIST_URL = "http://localhost:" + server.getAddress().getPort() + "/app_list";
    }

    @After
    public void stopService() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Starts the launcher activity that the manifest names and lets its app-list loader finish. */
    static Start_activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launcher intent, not a fixed class, and
        // asSubclass throws ClassCastException if that activity is not a Start_activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ExecutorService background = Executors.newSingleThreadExecutor();
        // AsyncTask work started during setup runs on this single thread instead of the main
        // looper, so the test can wait for it below.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Start_activity activity = (Start_activity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Start_activity.class), launcher).setup().get();
        // shutdown() lets queued work finish. The false return of awaitTermination after 20
        // seconds is ignored, so a slow server shows up later as a failed assertion, not here.
        background.shutdown();
        background.awaitTermination(20, TimeUnit.SECONDS);
        // Runs the messages the background work posted to the main looper, so the views are filled
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Leaves a browser but no store app: market links throw ActivityNotFoundException. */
    static void withoutStoreApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checking on, startActivity throws ActivityNotFoundException for an intent that no
        // activity resolves. By default Robolectric records any intent as started.
        shadowOf(app).checkActivities(true);
        // Only VIEW intents with http data resolve, to a made-up browser component.
        // CATEGORY_DEFAULT is added because implicit startActivity calls only match filters that
        // declare it. market: and https: links find nothing.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    static String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * A dialog button's listener runs from a message posted to the main looper, so the looper is
     * idled after the click before the result is checked.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensWithItsViewsBound() throws Exception {
        Start_activity activity = launch();
        // Checks that the activity's fields point at the inflated views. A visible fixLayout11 is
        // the online case, in contrast to the offline test.
        assertEquals(activity.findViewById(R.id.img4), activity.iconView4);
        assertEquals(activity.findViewById(R.id.txt4), activity.titleView4);
        assertEquals(View.VISIBLE, activity.fixLayout11.getVisibility());
    }

    @Test
    public void promoSlotsFillFromTheServiceAndOpenTheirStorePages() throws Exception {
        Start_activity activity = launch();
        assertEquals("Recipes", activity.titleView1.getText().toString());
        assertEquals("Yoga Guide", activity.titleView2.getText().toString());
        assertEquals("Stories", activity.titleView4.getText().toString());
        ImageView[] icons = {activity.iconView1, activity.iconView2, activity.iconView3, activity.iconView4};
        for (ImageView icon : icons) {
            // Icons load separately from the server's icon URLs. Each icon is polled up to 100
            // times, and each round sleeps 20 ms of real time (about 2 s in all) for the network
            // and advances the main looper by 250 ms of fake time. The icon must then hold a
            // BitmapDrawable.
            for (int i = 0; i < 100 && !(icon.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        }

        // Store checks are off at first, so the market link counts as started. After
        // withoutStoreApp() the market link throws, and the activity is expected to open the web
        // link instead.
        activity.iconView2.performClick();
        assertEquals(Intent.ACTION_VIEW + " " + MARKET + "com.example.yoga", nextStarted(activity));
        withoutStoreApp();
        activity.iconView1.performClick();
        assertEquals(Intent.ACTION_VIEW + " " + WEB + "com.example.recipes", nextStarted(activity));
    }

    @Test
    public void slotsStayEmptyWhenTheServiceFailsOrRefuses() throws Exception {
        // A reply with success 0 but a non-empty list checks that the flag, not the list, decides.
        // /broken is not JSON, and nothing is expected to listen on localhost port 1.
        server.createContext("/refused", exchange -> answer(exchange, "{\"success\":0,\"app_list\":[{\"name\":\"x\",\"package\":\"x\",\"imgicon\":\"x\"}]}"));
        server.createContext("/broken", exchange -> answer(exchange, "<html>"));
        String base = AppConfig.APP_LIST_URL.replace("/app_list", "");
        for (String url : new String[]{base + "/refused", base + "/broken", "http://localhost:1/app_list"}) {
            AppConfig.APP_LIST_URL = url;
            Start_activity activity = launch();
            // The URL is passed as the assertion message, so a failure names the case. Clicking an
            // empty slot must start nothing.
            assertEquals(url, "", activity.titleView1.getText().toString());
            activity.iconView1.performClick();
            assertNull(nextStarted(activity));
        }
    }

    /**
     * Sends status 200 with the exact body length, then closes the exchange to end the response.
     */
    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void offlineHidesThePromosAndStartAsksToTurnOnTheInternet() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears both the active network and the mobile network info, so the activity sees no
        // connection during launch and in methodStart.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Start_activity activity = launch();
        assertEquals(View.GONE, activity.fixLayout.getVisibility());
        assertEquals(View.GONE, activity.fixLayout11.getVisibility());

        // A null View is passed, so methodStart must not use its argument. Offline, it is expected
        // to show a dialog whose positive button opens system settings in a new task.
        activity.methodStart(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        activity.methodStart(null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must dismiss the dialog and start nothing.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startOpensTheTitleList() throws Exception {
        Start_activity activity = launch();
        // Navigation.current is static, so it is reset first. The equality below then shows that
        // methodStart set it, not a value left over from earlier.
        Navigation.current = 0;
        activity.methodStart(null);
        assertEquals(Navigation.start, Navigation.current);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndMoreOpenTheStorePages() throws Exception {
        Start_activity activity = launch();
        activity.methodRate(null);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(MARKET + activity.getPackageName(), rate.getDataString());
        // Only these three flags are masked and compared, so other flags the activity adds still
        // pass.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, rate.getFlags() & flags);
        activity.methodmore(null);
        assertEquals(Intent.ACTION_VIEW + " " + DEVELOPER, nextStarted(activity));
        withoutStoreApp();
        activity.methodRate(null);
        assertEquals(Intent.ACTION_VIEW + " " + WEB + activity.getPackageName(), nextStarted(activity));
    }

    @Test
    public void optionsMenuOpensMoreAndRate() throws Exception {
        Start_activity activity = launch();
        // The handler returns true for items it handles. R.id.txt1 is a view id, not a menu item,
        // and is expected to give false.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.more)));
        assertEquals(Intent.ACTION_VIEW + " " + DEVELOPER, nextStarted(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals(Intent.ACTION_VIEW + " " + MARKET + activity.getPackageName(), nextStarted(activity));
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.txt1)));
        withoutStoreApp();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals(Intent.ACTION_VIEW + " " + WEB + activity.getPackageName(), nextStarted(activity));
    }

    @Test
    public void backAsksBeforeExitingAndOffersRating() throws Exception {
        Start_activity activity = launch();
        // Back must not finish at once but show a dialog. Its negative button is expected to open
        // the market page, and its positive button to finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW + " " + MARKET + activity.getPackageName(), nextStarted(activity));
        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
