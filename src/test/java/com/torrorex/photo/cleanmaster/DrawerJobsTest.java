/*
 * Drives the home screen's drawer under Robolectric. Each test taps a drawer row, checks the
 * started intent and builds the screen it names, then checks settings, feedback and its reply
 * count, sharing, or the apps page. Developer replies are simulated by writing JSON to the
 * conversation's file, and the drawer is opened with a synthetic drag from the left edge. Every
 * test launches MainActivity over a fresh DCIM folder, and idle() drains the main looper and waits
 * for the home scan to finish.
 */
package com.torrorex.photo.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.animation.FileUtils;
import com.torrorex.photo.cleanmaster.activity.AppsLinkActivity;
import com.torrorex.photo.cleanmaster.activity.FeedbackActivity;
import com.torrorex.photo.cleanmaster.activity.MainActivity;
import com.torrorex.photo.cleanmaster.activity.SettingActivity;
import com.torrorex.photo.cleanmaster.update.ReplyPrefs;
import com.torrorex.photo.host.MediaStoreStub;
import com.torrorex.photo.host.Screen;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The drawer's jobs (settings, feedback, share, apps page), each from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity home;

    @Before
    public void launch() throws Exception {
        // The media stub is installed before setup(), since the launch starts the home scan.
        MediaStoreStub.install(tmp.newFolder("DCIM"));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Butter Knife takes no click until a posted runnable ran: it must not be left queued. The home
     * scan ends here too, or it would read the disk after the test and hand the next test's looper
     * an empty disk.
     */
    @After
    public void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Screen.runUntil(home, this::homeScanDone, 30000);
    }

    @Test
    public void settingsFlipAndStayFlippedOnANewLaunch() {
        SettingActivity settings = open(R.id.menu_setting, SettingActivity.class);
        View big = settings.findViewById(R.id.layout_big);
        // The starting states are read rather than assumed, so the check holds whichever way the
        // rows begin.
        boolean wasOn = isOn(big);
        boolean similarOn = isOn(settings.findViewById(R.id.layout_similar));
        tap(big);
        assertEquals(!wasOn, isOn(big));
        tap(settings.findViewById(R.id.iv_left));
        assertTrue(settings.isFinishing());

        // A new SettingActivity reads the kept values: big stays flipped and similar is unchanged,
        // so the tap changed only its own setting.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!wasOn, isOn(again.findViewById(R.id.layout_big)));
        assertEquals(similarOn, isOn(again.findViewById(R.id.layout_similar)));
    }

    @Test
    public void feedbackSendsAndAWaitingDeveloperReplyShowsInTheDrawerAndTheList() throws Exception {
        FeedbackActivity feedback = open(R.id.menu_feedback, FeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.fb_send_content);
        ListView list = feedback.findViewById(R.id.fb_reply_list);
        input.setText("hello");
        tap(feedback.findViewById(R.id.fb_send_btn));
        // Sending empty text adds no row: the list holds the default reply and "hello", so the
        // count is 2 and "hello" is row 1.
        input.setText("");
        tap(feedback.findViewById(R.id.fb_send_btn));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("hello", rowText(list, 1));
        feedback.finish();

        // A developer reply waiting on disk is counted once the drawer is dragged open.
        dropDeveloperReplies("[\"Thanks, fixed in the next version\"]");
        dragDrawerOpen();
        assertEquals(home.getString(R.string.received_replies, 1), replyCountText());

        feedback = open(R.id.menu_feedback, FeedbackActivity.class);
        list = feedback.findViewById(R.id.fb_reply_list);
        // The reopened list adds the waiting reply after the default reply and "hello", and
        // opening feedback has emptied the drawer's count.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(home.getString(R.string.default_reply), rowText(list, 0));
        assertEquals("Thanks, fixed in the next version", rowText(list, 2));
        assertEquals("", replyCountText());
    }

    @Test
    public void shareSendsTheQrImage() throws Exception {
        // the home scan copies the QR image out of the assets
        Screen.runUntil(home, this::homeScanDone, 30000);
        File qr = new File(FileUtils.getAppDir(home), "qrcode.png");
        assertTrue(qr.length() > 0);
        home.findViewById(R.id.menu_share).performClick();
        // Sharing starts a chooser, and the ACTION_SEND intent inside it carries the QR file's Uri
        // as its stream.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(qr), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void appsPageLoadsTheSetAddressAndBackClosesIt() {
        // commit() writes at once, so the address is in place before the apps screen is created.
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putString(AppsLinkActivity.APPS_URL_KEY, "http://apps.test/list.html").commit();
        AppsLinkActivity apps = open(R.id.menu_app, AppsLinkActivity.class);
        WebView web = apps.findViewById(R.id.appswebview);
        assertEquals("http://apps.test/list.html", shadowOf(web).getLastLoadedUrl());
        // On this screen layout_setting acts as back.
        tap(apps.findViewById(R.id.layout_setting));
        assertTrue(apps.isFinishing());
    }

    /** The count is kept across launches and adds up; opening feedback clears it. */
    @Test
    public void replyCountAddsToTheKeptCountAndFeedbackClearsIt() throws Exception {
        // Two kept replies plus one waiting on disk show as 3 and are kept as 3.
        new ReplyPrefs(home).saveReplySize(2);
        dropDeveloperReplies("[\"one\"]");
        dragDrawerOpen();
        assertEquals(home.getString(R.string.received_replies, 3), replyCountText());
        assertEquals(3, new ReplyPrefs(home).getReplySize());

        // Tapping the feedback row alone clears the count, before any feedback screen is built.
        tap(home.findViewById(R.id.menu_feedback));
        assertEquals("", replyCountText());
        assertEquals(0, new ReplyPrefs(home).getReplySize());
    }

    /** Sync hands on each unsent user message once and delivers each waiting developer reply once. */
    @Test
    public void syncHandsOnNewMessagesAndDeliversWaitingRepliesOnce() throws Exception {
        Conversation conversation = new FeedbackAgent(home).getDefaultConversation();
        conversation.addUserReply("hello");
        dropDeveloperReplies("[\"hi\", \"what phone?\"]");
        // The asserts read list 0 as the sent messages and list 1 as the delivered replies, so
        // they rely on sync calling onSendUserReply before onReceiveDevReply.
        List<List<Reply>> first = sync(conversation);
        assertEquals(1, first.get(0).size());
        assertEquals(2, first.get(1).size());
        List<List<Reply>> second = sync(conversation);
        assertTrue(second.get(0).isEmpty());
        assertTrue(second.get(1).isEmpty());

        // A new agent reads the stored conversation: the user message comes first and the
        // developer replies follow, marked dev_reply.
        List<Reply> kept = new FeedbackAgent(home).getDefaultConversation().getReplyList();
        assertEquals(3, kept.size());
        assertFalse("dev_reply".equals(kept.get(0).type));
        assertEquals("what phone?", kept.get(2).content);
        assertEquals("dev_reply", kept.get(2).type);
    }

    private boolean homeScanDone() throws Exception {
        // scanDone is private, so it is read by reflection; renaming the field makes this throw
        // NoSuchFieldException.
        Field done = MainActivity.class.getDeclaredField("scanDone");
        done.setAccessible(true);
        return done.getBoolean(home);
    }

    private static List<List<Reply>> sync(Conversation conversation) {
        final List<List<Reply>> lists = new ArrayList<>();
        conversation.sync(new SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> replies) {
                lists.add(replies);
            }

            @Override
            public void onReceiveDevReply(List<Reply> replies) {
                lists.add(replies);
            }
        });
        // The lists are returned as soon as sync returns, so the callers' asserts expect sync to
        // call the listener before it returns.
        return lists;
    }

    private void dropDeveloperReplies(String json) throws Exception {
        // Files.write replaces any earlier content, so each call leaves exactly this JSON waiting.
        Files.write(new File(home.getFilesDir(), Conversation.DEV_REPLIES_FILE).toPath(),
                json.getBytes(StandardCharsets.UTF_8));
    }

    /** A finger drags the drawer out from the left edge. */
    private void dragDrawerOpen() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        long t = SystemClock.uptimeMillis();
        // Example: the press lands at x = 1, then eight moves go from 21 to 301 in steps of 40,
        // and event times of t + x keep the stream ordered before the lift at t + 400.
        int y = drawer.getHeight() / 2;
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int x = 21; x <= 301; x += 40) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 301, y, 0));
        // Idling runs the work the drag posted to the main looper before the caller reads the
        // reply count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String replyCountText() {
        return ((TextView) home.findViewById(R.id.txt_reply)).getText().toString();
    }

    private <T extends android.app.Activity> T open(int row, Class<T> screen) {
        tap(home.findViewById(row));
        // The started intent must name the expected screen, and building that screen with the
        // intent hands it any extras it was started with.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        // lets Butter Knife's debouncing take the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isOn(View row) {
        ImageView icon = row.findViewById(R.id.iv_right);
        // Drawables loaded from one resource share a ConstantState, so equal states mean the row
        // shows ic_on.
        return icon.getDrawable().getConstantState()
                == row.getContext().getDrawable(R.mipmap.ic_on).getConstantState();
    }

    private static String rowText(ListView list, int position) {
        // The row is inflated afresh from the adapter, with no recycled view.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.fb_reply_item)).getText().toString();
    }
}
