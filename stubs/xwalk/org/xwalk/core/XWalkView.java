/*
 * Stand-in for Crosswalk's XWalkView (org.xwalk.core), a renderer that no registry here serves: a
 * plain view holding Android's own WebView, to which it hands each call the app makes.
 */
package org.xwalk.core;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class XWalkView extends FrameLayout {
    private final WebView webView;

    public XWalkView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView);
    }

    /** Loads the url, or the given content with the url as its base when content is not null. */
    public void load(String url, String content) {
        if (content == null) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(url, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * On API 17 and up, Android's WebView exposes only methods marked with
     * android.webkit.JavascriptInterface, not this package's annotation.
     */
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void evaluateJavascript(String script, final ValueCallback<Object> callback) {
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }
}
