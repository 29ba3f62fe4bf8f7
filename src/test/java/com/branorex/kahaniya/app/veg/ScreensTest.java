/*
 * Robolectric tests of the tip screens and app start-up. They follow the title list to the tips
 * list to the detail screen, checking each step by tapping a list row and reading the intent that
 * was started. They also check the list screen's menu and the push setup done by the custom
 * Application class. The store-link helpers and constants come from HomeScreenTest.
 */
package com.branorex.kahaniya.app.veg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import push.NotificationAction;
import push.OpenResult;
import push.PushNotifications;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Asks the adapter for the row view directly, with no view to reuse, so the text is checked
     * without laying out the list.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.lists_text_style)).getText().toString();
    }

    /**
     * Performs the click with a null view and id 0. The started intent is read from the
     * application's shadow, so no activity handle is needed.
     */
    private static Intent tap(ListView list, int position) {
        list.performItemClick(null, position, 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void titleListOpensTheTipsOfTheTappedTitle() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvData);
        // The title screen is expected to list six titles. Tapping row 2 must open
        // NextPageActivity with that row's title as the "title" extra.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(activity.titles[5], row(list, 5));
        Intent next = tap(list, 2);
        assertEquals(NextPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.titles[2], next.getStringExtra("title"));
    }

    @Test
    public void tipsListOpensTheDetailOfTheTappedTip() {
        // The title extra is an arbitrary "t", yet the list is expected to hold every ContentData
        // entry, so the tips shown do not depend on the title passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NextPageActivity.class).putExtra("title", "t");
        ListView list = Robolectric.buildActivity(NextPageActivity.class, intent).setup().get().findViewById(R.id.lvDataNext);
        // The last row checks the index mapping at the end of the arrays: its tap must send
        // titles[last] as "title" and descriptions[last] as "dis".
        int last = ContentData.titles.length - 1;
        assertEquals(ContentData.titles.length, list.getAdapter().getCount());
        assertEquals(ContentData.titles[last], row(list, last));
        Intent detail = tap(list, last);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ContentData.titles[last], detail.getStringExtra("title"));
        assertEquals(ContentData.descriptions[last], detail.getStringExtra("dis"));
    }

    @Test
    public void detailShowsTitleAndDescription() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("title", "Be yourself").putExtra("dis", "Honesty builds trust.");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Be yourself", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Honesty builds trust.", ((TextView) activity.findViewById(R.id.txtDis)).getText().toString());
    }

    @Test
    public void listScreenMenuOpensMoreAndRate() throws Exception {
        // Built without extras, so the menu must work even when no "title" was passed.
        // withoutStoreApp() comes last because it changes intent resolution for the rest of the
        // test.
        NextPageActivity activity = Robolectric.buildActivity(NextPageActivity.class).setup().get();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.more)));
        assertEquals(Intent.ACTION_VIEW + " " + HomeScreenTest.DEVELOPER, HomeScreenTest.nextStarted(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals(Intent.ACTION_VIEW + " " + HomeScreenTest.MARKET + activity.getPackageName(), HomeScreenTest.nextStarted(activity));
        HomeScreenTest.withoutStoreApp();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals(Intent.ACTION_VIEW + " " + HomeScreenTest.WEB + activity.getPackageName(), HomeScreenTest.nextStarted(activity));
    }

    @Test
    public void appStartInitialisesPushWithItsOpenHandler() throws Exception {
        // The manifest's Application class is expected to set the push log levels and its open
        // handler at start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneSigApplication);
        assertSame(PushNotifications.LogLevel.DEBUG, PushNotifications.logLevel);
        assertSame(PushNotifications.LogLevel.NONE, PushNotifications.visualLevel);
        assertTrue(PushNotifications.openHandler instanceof OneSigApplication.NotificationOpenHandler);
        // The handler is called once with an ActionTaken action and custom data, and once with a
        // default OpenResult. The test passes if neither call throws.
        OpenResult opened = new OpenResult();
        opened.action.type = NotificationAction.ActionType.ActionTaken;
        opened.notification.payload.additionalData = new JSONObject().put("customkey", "value");
        PushNotifications.openHandler.onNotificationOpened(opened);
        PushNotifications.openHandler.onNotificationOpened(new OpenResult());
    }
}
