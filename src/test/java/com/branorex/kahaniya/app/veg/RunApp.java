package com.branorex.kahaniya.app.veg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import applist.AppListServer;
import com.sun.net.httpserver.HttpServer;
import libs.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app with Robolectric as its host: the app-list service stand-in on this machine, then
 * the launcher activity that the manifest names; prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        HttpServer server = AppListServer.start(0);
        AppConfig.APP_LIST_URL = "http://localhost:" + server.getAddress().getPort() + "/app_list";
        // finally stops the server even when launch throws, so the port is freed.
        try {
            Start_activity home = HomeScreenTest.launch();
            System.out.println("Home screen of " + home.getTitle() + ":");
            print(home.findViewById(android.R.id.content));
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view) {
        // Only a TextView's own visibility is checked; text inside a hidden ViewGroup still
        // prints, and so do TextView subclasses.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
