/*
 * Tests the update path against UpdateServerStub, a server fed by a properties file that names a
 * version, release notes and an APK. The long test points UpdateApi's server property at the stub
 * and launches MainActivity. It then walks the launch check, the menu check's dialog, the
 * DownloadManager request and the install intent, and ends with the no-update and try-again
 * toasts. The other tests cover version comparison, parsing the server's JSON answer and the
 * once-a-day report of a saved newer version.
 */
package com.torrorex.photo.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.torrorex.photo.cleaner.animation.DateUtil;
import com.torrorex.photo.cleaner.animation.PrefsUtil;
import com.torrorex.photo.cleanmaster.activity.MainActivity;
import com.torrorex.photo.cleanmaster.update.UpdateChecker;
import com.torrorex.photo.cleanmaster.update.UpdateInfoParser;
import com.torrorex.photo.cleanmaster.update.api.UpdateApi;
import com.torrorex.photo.cleanmaster.update.model.DeviceInfo;
import com.torrorex.photo.cleanmaster.update.tools.UpdatePrefs;
import com.torrorex.photo.cleanmaster.update.tools.VersionCompare;
import com.torrorex.photo.host.MediaStoreStub;
import com.torrorex.photo.host.UpdateServerStub;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

/** Job 8: the update check, download and install, against the stub update server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set to null once a test stops it, so stopServer does not stop it again.
     */
    private UpdateServerStub server;

    /** The build's address for the update server (see pom.xml), put back after each test. */
    private final String buildServer = System.getProperty(UpdateApi.SERVER_PROPERTY);

    @After
    public void stopServer() {
        // The server address is a system property shared by the whole run, so the build's value is
        // put back for later tests.
        System.setProperty(UpdateApi.SERVER_PROPERTY, buildServer);
        if (server != null) server.stop();
    }

    @Test
    public void drawerUpdateShowsDownloadsAndInstallsOrSaysNoUpdateOrTryAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File versionFile = tmp.newFile("version.properties");
        File apk = tmp.newFile("app.apk");
        // 3 × 1024 bytes is what the dialog shows as 3.0 KB.
        Files.write(apk.toPath(), new byte[3 * 1024]);
        offer(versionFile, "1.0.1", apk);
        server = new UpdateServerStub(versionFile).start(0);
        // Set before the launch, so the launch's check already asks the stub.
        System.setProperty(UpdateApi.SERVER_PROPERTY, server.checkUrl());
        MediaStoreStub.install(tmp.newFolder("DCIM"));
        // a new process: the launch's requests build the device details
        DeviceInfo.instance = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the first launch of a day: the check names the package and is offered 1.0.1, and the
        // daily report is taken; the silent check shows no toast
        String today = DateUtil.formatDate(new Date());
        // Both the launch's dialog and today's daily report must appear, and until also waits for
        // the check thread to end.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && today.equals(PrefsUtil.getString(app, "daily", "")));
        assertNull(ShadowToast.getTextOfLatestToast());
        AlertDialog launchDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Dismissed so the menu's dialog can be told apart from it by identity.
        launchDialog.dismiss();

        home.findViewById(R.id.menu_update).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != launchDialog);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The version, size and notes in the message all come from the offered properties and the
        // APK's length.
        assertTrue(message, message.contains("1.0.1") && message.contains("3.0 KB") && message.contains("Faster scans"));
        assertNull(home.findViewById(R.id.iv_version).getAnimation());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long id = AppContext.getInstance().getDownloadId();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id kept in AppContext finds the DownloadManager request, whose address is
        // the stub's download path for the offered version.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(server.baseUrl() + "/download/PhotoCleaner_1.0.1.apk", request.getUri().toString());

        // Completing that id leads to an install intent that opens the file at the request's
        // destination as an APK.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(request.getDestination().getPath(), install.getData().getPath());

        // The same server now offers 1.0.0, which the menu check answers with the no-update toast.
        offer(versionFile, "1.0.0", apk);
        home.findViewById(R.id.menu_update).performClick();
        until(() -> app.getString(R.string.soft_update_no).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(home.findViewById(R.id.iv_version).getAnimation());

        server.stop();
        // Cleared so stopServer skips it; with no server the check fails and asks the user to try
        // again.
        server = null;
        home.findViewById(R.id.menu_update).performClick();
        until(() -> app.getString(R.string.soft_update_again).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(home.findViewById(R.id.iv_version).getAnimation());
    }

    @Test
    public void versionsCompareByNumberNotByText() {
        // Example: 1.0.10 beats 1.0.9 because the parts compare as numbers, while as text 1.0.10
        // would sort first; a missing part equals 0 and empty text gives 0.
        assertTrue(VersionCompare.toVersionCode("1.0.10") > VersionCompare.toVersionCode("1.0.9"));
        assertEquals(VersionCompare.toVersionCode("1.0"), VersionCompare.toVersionCode("1.0.0"));
        assertEquals(0, VersionCompare.toVersionCode(""));
        assertTrue(UpdateChecker.isNewerVersion("1.0.0", "1.0.1"));
        assertFalse(UpdateChecker.isNewerVersion("1.0.1", "1.0.1"));
        assertFalse(UpdateChecker.isNewerVersion("1.2.0", "1.1.9"));
        // a test build is never offered an update
        assertFalse(UpdateChecker.isNewerVersion("1.0.0test", "2.0.0"));
    }

    @Test
    public void parserReadsTheAnswerAndRejectsBrokenText() {
        UpdateInfoParser.UpdateInfo info = UpdateInfoParser.parse("{\"status\":1,\"version\":\"1.0.1\","
                + "\"downurl\":\"http://h/a.apk\",\"size\":\"3.0 MB\",\"info\":\"notes\"}");
        assertEquals("1.0.1", info.version);
        assertEquals("http://h/a.apk", info.downloadUrl);
        assertEquals("3.0 MB", info.size);
        assertEquals("notes", info.info);
        // A well-formed answer with status 0 means no update and returns null, while null, empty,
        // HTML or truncated text throws.
        assertNull(UpdateInfoParser.parse("{\"status\":0}"));
        for (String broken : new String[]{null, "", "<html>502</html>", "{\"status\":1,"}) {
            try {
                UpdateInfoParser.parse(broken);
                // fail's AssertionError is not an IllegalArgumentException, so it escapes the
                // catch.
                fail("parsed " + broken);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void savedNewerVersionIsReportedOncePerDay() {
        UpdateChecker checker = new UpdateChecker(RuntimeEnvironment.getApplication());
        // On the same day, the first check of a saved newer version reports it and the second does
        // not.
        UpdatePrefs.saveVersion("1.0.1");
        assertTrue(checker.hasNewVersion());
        assertFalse(checker.hasNewVersion());
        // a fresh answer from the server clears the flag
        UpdatePrefs.clearCheckFlag();
        assertTrue(checker.hasNewVersion());
        // a flag of yesterday does not count
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("update_check_date", String.format("%tF", yesterday)).commit();
        assertTrue(checker.hasNewVersion());
        UpdatePrefs.clearCheckFlag();
        // An older saved version is not reported, even with the flag cleared.
        UpdatePrefs.saveVersion("1.0.0");
        assertFalse(checker.hasNewVersion());
    }

    private static void offer(File versionFile, String version, File apk) throws Exception {
        // Three properties: the offered version, its notes and the APK's absolute path; ISO-8859-1
        // is the encoding java.util.Properties reads from streams.
        String props = "version=" + version + "\ninfo=Faster scans\napk=" + apk.getAbsolutePath() + "\n";
        Files.write(versionFile.toPath(), props.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The check runs on its own thread and answers through the main looper. */
    private static void until(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        // The loop ends only when the condition holds and no check thread is alive, so a check
        // still running cannot post into the next step; after 10 seconds the test fails.
        while (!(done.call() && !checkRunning())) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean checkRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The check thread is found by its class name, the binary name of UpdateChecker's
            // nested CheckUpdateThread.
            if (t.getClass().getName().endsWith("UpdateChecker$CheckUpdateThread")) return true;
        }
        return false;
    }
}
