package de.appplant.cordova.plugin.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class TriggerReceiverTest {

    /**
     * `LocalDate.toString` gives yyyy-MM-dd, the format of the data file's lesson dates, so a
     * lesson given TODAY starts today.
     */
    private static final String TODAY = LocalDate.now().toString();

    private final Application app = RuntimeEnvironment.getApplication();
    private PortalServer portal;

    /** Starts the portal stand-in with two courses of one student, the lessons of course 2 given. */
    private void startPortal(String courseTwoLessonDate) throws Exception {
        Path data = Files.createTempFile("portal", ".txt");
        // One student owns both courses; only the third lesson's date varies, so it alone decides
        // whether a lesson falls today.
        Files.write(data, List.of(
                "student anna@example.org s3cret",
                "course 1 anna@example.org",
                "course 2 anna@example.org",
                "lesson 11 1 2020-01-06",
                "lesson 21 2 2020-01-07",
                "lesson 22 2 " + courseTwoLessonDate));
        Path keyStore = Files.createTempDirectory("portal").resolve("portal.p12");
        // Port 0 lets the system choose a free port, which `port()` reads back for the proxy
        // properties.
        portal = new PortalServer(0, data, keyStore);
        for (String scheme : List.of("http", "https")) {
            // These properties steer the JVM's default proxy selector, so requests for
            // portal.example reach the local proxy.
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", Integer.toString(portal.port()));
        }
        System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PortalServer.PASSWORD);
    }

    private void addAccount(String password) {
        AccountManager.get(app).addAccountExplicitly(
                new Account("anna@example.org", "PesOnlineAccount"), password, null);
    }

    /**
     * Schedules the reminder through the plugin, fires its alarm as Android does and checks that the
     * portal answered just so many calls.
     */
    private List<android.app.Notification> trigger(int calls) throws Exception {
        new Builder(app, new JSONObject().put("id", 7).put("title", "Lesson today")
                .put("text", "Your lesson starts today")).build().schedule();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm fired is the next one scheduled, the one that `schedule()` has just set.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // The calls are answered on other threads. The first loop waits up to 100 × 50 ms = 5 s
        // for them, and the second up to 20 × 50 ms = 1 s for a notification.
        for (int i = 0; i < 100 && portal.answered.get() < calls; i++) {
            Thread.sleep(50);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 20 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // An exact count, so extra calls fail too. The five calls expected here fit gettime, login
        // and courses, plus one lessons call for each of the two courses.
        assertEquals(calls, portal.answered.get());
        return shadowOf(manager).getAllNotifications();
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        // Properties are JVM-wide, so each test clears them to keep the next test's portal from
        // inheriting a stale port or trust store.
        for (String property : List.of("http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
                "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword")) {
            System.clearProperty(property);
        }
    }

    @Test
    public void lessonTodayPostsTheReminder() throws Exception {
        startPortal(TODAY);
        addAccount("s3cret");

        List<android.app.Notification> posted = trigger(5);

        assertEquals(1, posted.size());
        assertEquals("Lesson today", posted.get(0).extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("Your lesson starts today", posted.get(0).extras.getString(android.app.Notification.EXTRA_TEXT));
    }

    @Test
    public void nothingIsPostedWithoutALessonTodayOrAValidLogin() throws Exception {
        // Every lesson date is in the past, so the same five calls happen, but nothing is posted.
        startPortal("2020-01-08");
        addAccount("s3cret");
        assertEquals(0, trigger(5).size());

        // The second portal gets a new port and new temp files, so the first is stopped before the
        // properties are set again.
        portal.stop();
        startPortal(TODAY);
        AccountManager.get(app).setPassword(new Account("anna@example.org", "PesOnlineAccount"), "wrong");
        // gettime, the refused login, then the courses call that the portal refuses too
        assertEquals(0, trigger(3).size());
    }

    @Test
    public void withoutAnAccountThePortalIsNeverCalled() throws Exception {
        startPortal(TODAY);

        // With no account, the first wait ends at once because zero calls are expected; only the 1
        // s wait for a notification remains.
        assertEquals(0, trigger(0).size());
    }
}
