/*
 * When a scheduled notification fires, this receiver decides whether to show it by asking a web
 * service whether any lesson starts today. The chain runs on OkHttp callback threads: fetch the
 * server time, derive a SHA-1 login token, log in with the first stored account, list the courses,
 * then fetch each course's lessons. One client instance, with its cookie jar, carries every
 * request in the chain. Each lesson reply or failure counts numberOfCourses down through
 * doNotification. Matches are collected in lessonDatesToday, and only the last reply can show the
 * notification.
 */
package de.appplant.cordova.plugin.notification;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TriggerReceiver extends AbstractTriggerReceiver {


    /**
     * Built fresh on each trigger and reused by every later request in the chain.
     */
    OkHttpClient client;
    String name;
    String pass;

    AccountManager am;
    /**
     * Today's date as yyyy-MM-dd text, compared by exact string equality with each lesson's
     * started_at.
     */
    String currentDate;



    /**
     * A Vector, so adds from concurrent lesson callbacks are synchronized.
     */
    Vector<String> lessonDatesToday ;
    Notification notify;
    String TAG  = "PesOnline";
    /**
     * Countdown of outstanding lesson replies, set in askServer before any lesson request is
     * enqueued.
     */
    Integer numberOfCourses;

    @Override
    public void onTrigger(Notification notification, boolean system) {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // The date uses the device's default time zone.
        currentDate = df.format(cal.getTime());

        am = AccountManager.get(notification.getContext());
        Account accounts[] = am.getAccountsByType("PesOnlineAccount");
        // With no account of this type, no request is made and the notification is never shown.
        if(accounts.length!=0) {
            name = accounts[0].name;
            pass = am.getPassword(accounts[0]);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            notify = notification;
            builder.cookieJar(new MyCookieJar());
            client = builder.build();
            // Reset on each trigger so matches from an earlier run don't count.
            lessonDatesToday = new Vector<String>();
            Request timeRequest = new Request.Builder()
                    .url("http://portal.example/api/mobile/gettime")
                    .build();
            client.newCall(timeRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseData = response.body().string();

                    try {
                        // Login token: server time rounded down to the minute, doubled plus 101,
                        // each digit substituted by a letter of the table, then SHA-1 hashed.
                        long timestamp = Integer.parseInt(responseData);
                        timestamp = timestamp - timestamp % 60;
                        timestamp += timestamp;
                        timestamp += 101;
                        String[] table = "TOKEN_SALT".split("");
                        String ttoken = timestamp+"";
                        // Each pass i replaces every digit i with table entry i followed by 9 - i.
                        // Each pass rewrites the whole string, so digits appended by earlier
                        // passes are subject to later ones.
                        for (int i = 0; i < table.length; i++)
                            ttoken = ttoken.replaceAll(i + "", table[i] + (9 - i));
                        MessageDigest md = null;
                        try {
                            md = MessageDigest.getInstance("SHA1");
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        md.update(ttoken.getBytes());
                        // Signum 1 keeps the value positive. Leading zero nibbles are dropped, so
                        // the hex can be shorter than 40 characters.
                        String coded = new BigInteger(1,md.digest()).toString(16);
                        RequestBody formBody = new FormBody.Builder()
                                .add("email", name)
                                .add("password", pass)
                                .add("token", coded)
                                .build();
                        Request loginRequest = new Request.Builder()
                                .url("https://portal.example/api/mobile/login")
                                .method("POST", formBody)
                                .build();
                        client.newCall(loginRequest).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String body = response.body().string();
                                Log.v(TAG, "index="+body);
                                // The course list is requested only after the login reply arrives,
                                // on the same client.
                                askServer();
                            }
                        });


                        // Runs as soon as the login call is enqueued, before its reply.
                        Log.v(TAG, "index=" );
                    }catch(NumberFormatException e)
                    {
                        Log.v(TAG, "No internet connection");
                    }
                }
            });


        }

        // Logs immediately, because all network work above is asynchronous.
        Log.v(TAG, "index="  );
    }

void askServer()
{
    Request courseRequest = new Request.Builder()
            .url("http://portal.example/student/api/courses")
            .build();
    client.newCall(courseRequest).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            String body = response.body().string();
            List<String> ids = new ArrayList<>();
            try {
                final JSONObject obj = new JSONObject(body);
                Iterator<String> keys = obj.keys();
                ArrayList<String> result = new ArrayList<String>();
                // Keys whose values are objects are counted first, so the countdown is complete
                // before any lesson reply can decrement it.
                while (keys.hasNext()) {
                    String key = keys.next();
                    if(obj.get(key) instanceof  JSONObject)
                        result.add(key);

                }
                // With zero courses no lesson request is sent and doNotification never runs.
                numberOfCourses = result.size();
                for (String key : result
                        ) {
                    if(obj.get(key) instanceof  JSONObject)
                    {
                        ids.add(key);
                        Request lessonRequest = new Request.Builder()
                                .url("http://portal.example/student/api/lessons/"+key)
                                .build();
                        client.newCall(lessonRequest).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                // A failed lesson request still counts down, so the last course
                                // can still trigger the check.
                                doNotification();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                                try {
                                    final JSONObject lessons = new JSONObject(response.body().string());
                                    Iterator<String> lessonids = lessons.keys();
                                    while (lessonids.hasNext()) {
                                        String lessonkey = lessonids.next();
                                        // A started_at holding anything beyond the bare yyyy-MM-dd
                                        // text won't match. A missing or non-string value throws
                                        // and skips the rest of this course.
                                        String when = (String) ((JSONObject)lessons.get(lessonkey)).get("started_at");
                                        if(when.equals(currentDate)) {
                                            lessonDatesToday.add(when);
                                        }

                                    }
                                    Log.v(TAG, "index="+lessonDatesToday  );
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Runs even after a JSON error, keeping the countdown consistent.
                                doNotification();
                            }
                        });
                    }
                }
                Log.v(TAG, "index="+ids  );

            } catch (JSONException e) {
                e.printStackTrace();
            }

           Log.v(TAG, "index="+body  );

        }

    });


}

    @Override
    public Notification buildNotification(Builder builder) {
        // Builds the notification from the builder without extra changes.
        return builder.build();
    }

    // Shows the notification once the last course has been checked and a lesson falls on today.
    synchronized void doNotification()
    {
        // Synchronized because lesson callbacks run on separate threads. With 3 courses the calls
        // see 3, 2 and 1, so only the final one can call show.
        if(numberOfCourses  == 1 &&  lessonDatesToday.size() > 0) {
            notify.show();
        }
        numberOfCourses--;
    }
}
