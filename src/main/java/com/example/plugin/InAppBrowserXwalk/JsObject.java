/*
 * Keeps a learner-data tree in memory and exposes LMS-style calls to page script in an XWalkView
 * through the @JavascriptInterface methods. Script reads and writes dotted "cmi.…" paths with
 * LMSGetValue and LMSSetValue, which walk the same shared JSONObject. Each of those calls also
 * sets lastError, which LMSGetLastError reports afterwards. Native code calls getResult to read
 * back the score and status that script left in the tree.
 */
package com.example.plugin.InAppBrowserXwalk;

import android.app.Activity;
import android.util.Log;
import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkView;

class JsObject {
	XWalkView xwalkView;
	Activity activity;
    public JSONObject cmi;
    public Integer lastError;

    JsObject(XWalkView view, Activity activity) {
        try {
            // Each leaf is an object holding a "value" and a "type" flag (RO, RW or WO). Neither
            // the getter nor the setter checks that flag.
            this.cmi = new JSONObject("{core:{_children:{value:\"student_id,student_name,lesson_location,lesson_status,entry,exit,session_time,score\",type:\"RO\"},student_id:{value:this._studentId,type:\"RO\"},student_name:{value:this._studentName,type:\"RO\"},lesson_location:{value:\"0\",type:\"RW\"},lesson_status:{value:\"incomplete\",type:\"RW\"},lesson_mode:{value:\"normal\",type:\"RO\"},entry:{value:\"ab-initio\",type:\"RO\"},exit:{value:\"\",type:\"WO\"},session_time:{value:\"\",type:\"WO\"},score:{_children:{value:\"raw,min,max\",type:\"RO\"},raw:{value:\"0\",type:\"RW\"},min:{value:\"0\",type:\"RW\"},max:{value:\"0\",type:\"RW\"}}},suspend_data:{value:\"\",type:\"RW\"},launch_data:{value:\"\",type:\"RO\"},comments:{value:\"\",type:\"RW\"},objectives:{_children:{value:\"\",type:\"RO\"},_count:{value:\"0\",type:\"RO\"}},student_data:{_children:{value:\"\",type:\"RO\"}},student_preference:{_children:{value:\"\",type:\"RO\"}},interactions:{_children:{value:\"\",type:\"RO\"},_count:{value:\"0\",type:\"RO\"}}}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xwalkView = view;
        this.activity = activity;
        this.lastError = 0;
    }

    /**
     * Returns {raw score, lesson status}, which is {"0", "incomplete"} on an untouched tree. If a
     * lookup throws, it falls back to {"0", "false"}.
     */
    public String[] getResult() {
        String[] result;
        try {
            result = new String[]{
                LMSGetValue("cmi.core.score.raw"),
                LMSGetValue("cmi.core.lesson_status")
            };
        } catch (JSONException e) {
            e.printStackTrace();
            result = new String[]{"0", "false"};
        }
        return result;
    }

    @JavascriptInterface
    public String LMSInitialize(String param) {
		// evaluateJavascript is posted to the UI thread, so "true" is returned before the flag is
		// set in the page.
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
                xwalkView.evaluateJavascript("window.API._initialized = true", new ValueCallback<Object>(){
                    @Override
                    public void onReceiveValue(Object s){
                        Log.v("OK","Done");
                    }
                });
            }
        });
		return "true";
    }
    
    @JavascriptInterface
    public String LMSGetValue(String element) throws JSONException {
        this.lastError = 0;
        String[] property = element.split("\\.");
        int len = property.length;
        if (property[0].equals("cmi")) {
            // A "cmi" path with one part, or with five or more parts, skips this block and returns
            // "\"false\"" with lastError still 0.
            if (len > 1 && len < 5) {
                JSONObject item = this.cmi.getJSONObject(property[1]);
                if (len == 2) {
                    return  item.getString("value");
                } else {
                    JSONObject sub_item = item.getJSONObject(property[2]);
                    if (len == 3) {
                        return sub_item.getString("value");
                    } else {
                        return sub_item.getJSONObject(property[3]).getString("value");
                    }
                }
            }
        } else {
            // Only a first part other than "cmi" sets error 201.
            this.lastError = 201;
            return "\"false\"";
        }
        return "\"false\"";
    }

    @JavascriptInterface
    public String LMSSetValue(String element, String value) throws JSONException {
        this.lastError = 0;
        String[] property = element.split("\\.");
        int len = property.length;
        if (property[0].equals("cmi") && len > 1 && len < 5) {
            JSONObject item;
            if (len == 2) {
                item = this.cmi.getJSONObject(property[1]);
            } else {
                JSONObject sub_item = this.cmi.getJSONObject(property[1]).getJSONObject(property[2]);
                if (len == 3) {
                    item = sub_item;
                } else {
                    item = sub_item.getJSONObject(property[3]);
                }
            }
            item.remove("value");
            item.put("value", value);
        } else {
            this.lastError = 201;
            element = "false";
        }
    	return element;
    }

    @JavascriptInterface
    public int LMSGetLastError() {
    	return this.lastError;
    }
    
    @JavascriptInterface
    public String LMSCommit(String param) {
    	return "true";
    }
    
    @JavascriptInterface
    public String LMSFinish(String param) {
		return "true";
    }
}
