/*
 * Robolectric tests that call the plugin through the web view of the launched MainActivity.
 * `launchApp` takes the CordovaWebView from the engine view that is the content view's first
 * child. `exec` sends an action through the PluginManager, then drains the main looper so the
 * plugin's UI-thread work runs. `openCourse` takes the Android WebView out of the XWalkView in the
 * latest dialog. The tests then drive the JsObject that the page sees as "API" and check its
 * answers and error codes.
 */
package com.example.plugin.InAppBrowserXwalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xwalk.core.XWalkView;

import eu.peldarel.pes.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserXwalkTest {

    private CordovaWebView cordovaWebView;
    private PluginResult answer;

    @Before
    public void launchApp() {
        // `setup()` takes the activity through create, start and resume, so Cordova's web view
        // exists before the tests look it up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cordovaWebView = ((CordovaWebViewEngine.EngineView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getCordovaWebView();
    }

    /** Calls the plugin as the page's cordova.exec does, through Cordova's PluginManager. */
    private void exec(String action, String args) {
        // `execute` only posts a runnable to the UI thread, so nothing happens until the main
        // looper is idled.
        cordovaWebView.getPluginManager().exec("InAppBrowserXwalk", action, "InAppBrowserXwalk1", args);
        ShadowLooper.idleMainLooper();
    }

    /** Opens a course and gives the page's view inside the dialog shown. */
    private WebView openCourse(String url) {
        exec("open", "[\"" + url + "\"]");
        // The content view's first child is the XWalkView given to `setContentView`, and its first
        // child is the WebView that XWalkView wraps.
        XWalkView view = (XWalkView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) view.getChildAt(0);
    }

    @Test
    public void openShowsTheCourseAndCloseAnswersScoreAndStatus() throws Exception {
        WebView page = openCourse("https://portal.example/course/7/index.html");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BrowserDialog);
        assertTrue(dialog.isShowing());
        assertEquals("https://portal.example/course/7/index.html", shadowOf(page).getLastLoadedUrl());
        JsObject api = (JsObject) shadowOf(page).getJavascriptInterface("API");
        api.LMSSetValue("cmi.core.score.raw", "85");
        api.LMSSetValue("cmi.core.lesson_status", "passed");

        // `execute` is called directly with a CallbackContext whose `sendPluginResult` keeps the
        // result in `answer`, instead of sending it to the page.
        cordovaWebView.getPluginManager().getPlugin("InAppBrowserXwalk").execute("close", "[]",
                new CallbackContext("close1", cordovaWebView) {
                    @Override
                    public void sendPluginResult(PluginResult pluginResult) {
                        answer = pluginResult;
                    }
                });
        // The dismiss and the success call run only once the posted runnable is drained here.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // `getStatus` gives an int, so it is compared with the ordinal of OK.
        assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
        // The message is the JSON text of the array: the raw score set above, then the lesson
        // status.
        assertEquals("[\"85\",\"passed\"]", answer.getMessage());
        assertFalse(cordovaWebView.getPluginManager().getPlugin("InAppBrowserXwalk")
                .execute("resize", "[]", new CallbackContext("resize1", cordovaWebView)));
    }

    @Test
    public void scormApiFollowsTheRuntimeRules() throws Exception {
        WebView page = openCourse("https://portal.example/course/8/index.html");
        JsObject api = (JsObject) shadowOf(page).getJavascriptInterface("API");

        // LMSInitialize answers at once but evaluates its script later, so the looper is idled
        // before the script is checked.
        assertEquals("true", api.LMSInitialize(""));
        ShadowLooper.idleMainLooper();
        assertEquals("window.API._initialized = true", shadowOf(page).getLastEvaluatedJavascript());

        // The test expects a successful LMSSetValue to return the key itself.
        assertEquals("cmi.suspend_data", api.LMSSetValue("cmi.suspend_data", "page=3"));
        assertEquals("page=3", api.LMSGetValue("cmi.suspend_data"));
        assertEquals("cmi.core.lesson_location", api.LMSSetValue("cmi.core.lesson_location", "12"));
        assertEquals("12", api.LMSGetValue("cmi.core.lesson_location"));
        assertEquals("cmi.core.score.max", api.LMSSetValue("cmi.core.score.max", "100"));
        assertEquals("100", api.LMSGetValue("cmi.core.score.max"));
        // Before any set, the lesson status reads "incomplete".
        assertEquals("incomplete", api.LMSGetValue("cmi.core.lesson_status"));
        assertEquals(0, api.LMSGetLastError());

        // Reading adl.nav.request gives the quoted text "\"false\"" and error 201, and the next
        // good read resets the error to 0.
        assertEquals("\"false\"", api.LMSGetValue("adl.nav.request"));
        assertEquals(201, api.LMSGetLastError());
        assertEquals("page=3", api.LMSGetValue("cmi.suspend_data"));
        assertEquals(0, api.LMSGetLastError());
        // Setting adl.nav.request gives "false" and error 201, while a known cmi key such as
        // cmi.comments clears it again.
        assertEquals("false", api.LMSSetValue("adl.nav.request", "continue"));
        assertEquals(201, api.LMSGetLastError());
        assertEquals("cmi.comments", api.LMSSetValue("cmi.comments", "ok"));
        assertEquals(0, api.LMSGetLastError());

        // Keys that don't exist throw JSONException instead of setting an error code.
        assertThrows(JSONException.class, () -> api.LMSGetValue("cmi.core.no_such_key"));
        assertThrows(JSONException.class, () -> api.LMSSetValue("cmi.no_such_key", "x"));
        assertEquals("true", api.LMSCommit(""));
        assertEquals("true", api.LMSFinish(""));
    }
}
