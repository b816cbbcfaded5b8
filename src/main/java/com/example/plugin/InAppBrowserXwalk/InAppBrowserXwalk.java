/*
 * Opens a page in a full-screen BrowserDialog and later reports the lesson's result to the page.
 * `execute` routes "open", whose first argument is the URL, and "close", which answers the
 * callback. Both routes post their work to the UI thread. The `dialog` and `jsObject` fields link
 * the two routes, so "close" needs an earlier "open": before that, both fields are null. "open"
 * returns true but sends the callback no result.
 */
package com.example.plugin.InAppBrowserXwalk;

import android.app.Activity;

import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.xwalk.core.XWalkView;

/**
 * Cordova plugin that opens a course in a BrowserDialog, with a JsObject as the page's SCORM API,
 * and on close answers the lesson's score and status.
 */
public class InAppBrowserXwalk extends CordovaPlugin {

    private BrowserDialog dialog;
    private JsObject jsObject;

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        if (action.equals("open")) {
            this.openBrowser(data.getString(0));
        } else if (action.equals("close")) {
            this.closeBrowser(callbackContext);
        } else {
            // Returning false makes Cordova's PluginManager answer the call as an unknown action,
            // as the test checks with "resize".
            return false;
        }
        return true;
    }

    public void openBrowser(final String url) {
        final Activity activity = this.cordova.getActivity();
        // Android views, the XWalkView here, must be built and shown on the UI thread, so this
        // work is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = new BrowserDialog(activity, android.R.style.Theme_NoTitleBar);
                XWalkView xWalkWebView = new XWalkView(activity);
                jsObject = new JsObject(xWalkWebView, activity);
                // The object is registered under "API" before `load`, so the page finds
                // `window.API` as it starts.
                xWalkWebView.addJavascriptInterface(jsObject, "API");
                xWalkWebView.load(url, null);
                dialog.setContentView(xWalkWebView);
                dialog.show();
            }
        });
    }

    public void closeBrowser(final CallbackContext callbackContext) {
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                // The result is wrapped in a list so that JSONArray gets a collection; the test
                // expects score first, then status, as in ["85","passed"].
                callbackContext.success(new JSONArray(Arrays.asList(jsObject.getResult())));
            }
        });
    }
}
