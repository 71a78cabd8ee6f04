/*
 * Robolectric tests that drive the app's chat screens against a local HTTP server that
 * ViewsStubServer runs, with ChatRoutes seeding characters, sessions and stories and reading back
 * what the screens saved. Each test signs in through ViewsTestAccount.signIn and opens its screen
 * in one of two ways: an ARouter route whose started intent is taken from the shadow application
 * and built with Robolectric, or RouteHost for fragment routes. Server replies arrive
 * asynchronously, so results are polled with waitUntil rather than asserted at once. Process-wide
 * state is cleared so one test cannot leak into the next: server data, the FileProvider root
 * cache, FastClickUtil's last click time, the default EventBus, the AppSocket singleton, and the
 * conversations kept in opened.
 */
package com.teltero.chat;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.api.utils.SPHelper;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.dao.ChatMessageMoreDao;
import com.teltero.chat.view.activity.ChatMainSettingActivity;
import com.teltero.chat.view.activity.ChatSearchActivity;
import com.teltero.api.service.impl.view.SocketService;
import com.teltero.api.socket.AppSocket;
import com.teltero.chat.view.activity.ChatHomeMainActivity;
import com.teltero.chat.view.activity.ChatMainSettingStyleShowActivity;
import com.teltero.chat.view.fragment.ChatMainActivity;
import com.teltero.chat.view.fragment.ChatMainFragment;
import com.teltero.chat.view.fragment.ChatMainHomeFragment;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.stubserver.ChatRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat jobs of the Views app against the stand-in backend: the chat home's session list, and the chat style that
 * only a VIP user may keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsChatTest {

    /** Hosts a screen opened by its route, as HomeMainActivity hosts the chat home page. */
    public static class RouteHost extends BaseIQBActivity {
        /**
         * Read by initFragment when the activity is created, so it must be set before
         * buildActivity; being static, it keeps the previous test's route unless each test sets
         * its own.
         */
        public static String path;
        /**
         * Cached so that every initFragment call returns the same fragment instead of building a
         * new one through the router.
         */
        private BaseFragment fragment;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            // A theme applies only to views inflated after it is set, so it goes before
            // super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int setLayoutResourceID() {
            // This layout holds the container that initFragmentId names.
            return R.layout.chat_home_main_activity;
        }

        @Override
        protected void initOnClicked() {
        }

        @Override
        public BaseFragment initFragment() {
            // The fragment is built on the first call only; later calls return the cached one.
            if (fragment == null) {
                // For a fragment route, ARouter's navigation() without a context returns a new
                // fragment instance. The cast fails if path is not a fragment route.
                fragment = (BaseFragment) ARouter.getInstance().build(path).navigation();
            }
            return fragment;
        }

        @Override
        public int initFragmentId() {
            // Must be a container inside the layout from setLayoutResourceID, or the fragment has
            // nowhere to attach.
            return R.id.chat_home_main_container;
        }
    }

    @Before
    public void startServer() throws Exception {
        // The server is started before reset is called, and ChatRoutes is reset after it, so each
        // test begins with no sessions, characters or stories left from an earlier one.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ChatRoutes.reset();
        // FileProvider keeps the folders of the first app it served, and each test's app has folders of its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Conversations opened by a test; closed after it, so their presenters stop listening to the socket. */
    private static final java.util.List<ActivityController<ChatHomeMainActivity>> opened = new java.util.ArrayList<>();

    @After
    public void stopServer() {
        // Each conversation goes through pause, stop and destroy before the server stops; the list
        // is then cleared so the next test does not destroy them a second time.
        for (ActivityController<ChatHomeMainActivity> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
        ViewsStubServer.stop();
    }

    /**
     * Finds the session list inside the chat home page. The host's base fragment must be a
     * ChatMainHomeFragment, so RouteHost.path has to be the chat home route.
     */
    private static ChatMainFragment sessionPage(RouteHost host) {
        ChatMainHomeFragment home = (ChatMainHomeFragment) host.getBaseFragment();
        // Searches the home fragment's child fragments, not the activity's, because the session
        // page is nested inside the home page.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof ChatMainFragment) {
                return (ChatMainFragment) f;
            }
        }
        // Fails as an assertion instead of returning null, so a missing page shows up as a test
        // failure and not as a NullPointerException later on.
        throw new AssertionError("no session page");
    }

    @Test
    public void chatHomeLoadsTheSessionListFromTheServer() throws Exception {
        signIn("ann@example.com", 1);
        // Character 1 exists without being added; other tests here also use it as Mia.
        long mia = 1L;
        // addCharacter returns the new character's id, which is used to open the second session.
        long leo = ChatRoutes.addCharacter("Leo");
        // Two sessions are opened, so the loaded list is expected to hold exactly two rows.
        ChatRoutes.openSession(mia);
        ChatRoutes.openSession(leo);

        RouteHost.path = "/chat_main_home/teltero/fragment/";
        // setup() runs create, start and resume, so the fragment is attached and its first load
        // has begun.
        RouteHost host = Robolectric.buildActivity(RouteHost.class).setup().get();
        ChatMainFragment page = sessionPage(host);
        // Waits for the list to load, because the server's reply comes back on another thread.
        waitUntil(() -> page.getFollowList().size() == 2);

        RecyclerView list = host.findViewById(R.id.chat_session_list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // With rows present, the empty-list layout is expected to be hidden.
        assertEquals(android.view.View.GONE, host.findViewById(R.id.chat_main_null_layout).getVisibility());
        // The test expects the loaded session list to be cached in preferences as well, under the
        // name Leo.
        assertTrue(SPHelper.getSessionList().contains("Leo"));

        // a pinned session comes first after the reload
        long second = page.getFollowList().get(1).getSessionId();
        // Pins the row at position 1. After the reload, that session is expected at index 0 with
        // its pin flag set.
        page.getPresenter().togglePin(1);
        waitUntil(() -> page.getFollowList().get(0).getSessionId() == second && page.getFollowList().get(0).isPin());
    }

    /**
     * Opens the chat style screen for a character with a given style. The character goes in as a
     * JSON string, with its id as a string.
     */
    private static ChatMainSettingStyleShowActivity openStyle(long characterId, int style) {
        JsonObject human = new JsonObject();
        human.addProperty("virtualCharacterId", String.valueOf(characterId));
        human.addProperty("name", "Mia");
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/chat_main_setting_style_show/teltero/activity/")
                .withInt("INTENT_STYLE_COLOR_KEY", style)
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", human.toString())
                .navigation(app);
        // Robolectric records a started activity instead of launching it. The intent is taken from
        // the shadow application and built by hand; assertNotNull catches a route that started
        // nothing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(ChatMainSettingStyleShowActivity.class, intent).setup().get();
    }

    @Test
    public void aChatStyleIsSavedOnlyForAVipUser() throws Exception {
        // The signed-in profile is kept so that its vipLevel can be raised later in this test.
        JsonObject profile = signIn("bob@example.com", 1);
        ChatMainSettingStyleShowActivity screen = openStyle(1L, 3);
        FastClickUtil.reset(); // the last click time is kept across tests, on a clock that each test starts anew
        screen.findViewById(R.id.setting_style_show_save_tv).performClick();
        // Without VIP the save shows the no-permission toast and stores nothing, so character "1"
        // still reads 0.
        assertEquals(screen.getString(R.string.human_chat_main_not_permission_toast_tv), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SPHelper.getShowStyleColor("1"));

        FastClickUtil.reset(); // the screen ignores a second click within 400 ms
        // The VIP level is changed only in the saved profile. The test expects the screen to read
        // the profile again when the button is clicked.
        profile.addProperty("vipLevel", 4);
        ViewsTestAccount.saveProfile(profile);
        screen.findViewById(R.id.setting_style_show_save_tv).performClick();
        // Now the style passed to openStyle (3) is stored under the character id "1".
        assertEquals(3, SPHelper.getShowStyleColor("1"));
    }

    /**
     * Opens a conversation for a character and session by route. Both ids are passed as strings.
     */
    private static ChatMainActivity openConversation(long characterId, long sessionId) {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/chat_dialogue_main/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", String.valueOf(characterId))
                .withString("INTENT_SESSION_ID_KEY", String.valueOf(sessionId))
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        // The controller is kept in opened so that stopServer tears the screen down after the
        // test.
        ActivityController<ChatHomeMainActivity> screen = Robolectric.buildActivity(ChatHomeMainActivity.class, intent).setup();
        opened.add(screen);
        // The host's base fragment is the conversation itself.
        return (ChatMainActivity) screen.get().getBaseFragment();
    }

    /** Taps "chat" on the character's page, which opens the chat once the server has opened a session. */
    private static ChatMainActivity firstChatFromTheCharactersPage(long characterId) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/user_human_archives/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", String.valueOf(characterId))
                .navigation(app);
        com.teltero.human.view.activity.UserHumanArchivesActivity page = Robolectric.buildActivity(
                com.teltero.human.view.activity.UserHumanArchivesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Resets FastClickUtil first so the tap is not ignored as a repeat of an earlier test's
        // click.
        FastClickUtil.reset();
        page.findViewById(com.teltero.human.R.id.user_human_chat_tv).performClick();
        // A one-slot array lets the lambda below store the intent it finds; a plain local could
        // not be assigned inside the lambda.
        Intent[] next = new Intent[1];
        // The intent is started from the character's page, not from the application, so the page's
        // shadow is polled until the server reply leads to it.
        waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        ActivityController<ChatHomeMainActivity> screen = Robolectric.buildActivity(ChatHomeMainActivity.class, next[0]).setup();
        opened.add(screen);
        return (ChatMainActivity) screen.get().getBaseFragment();
    }

    /**
     * Linear scan for a row whose type and content both match; returns false for an empty list.
     * equals is called on the arguments, so they must be non-null, while a row's fields may be
     * null.
     */
    private static boolean shows(ChatMainActivity chat, String type, String text) {
        for (SIYAChatDataEntity row : chat.getMessageList()) {
            if (type.equals(row.getTYPE()) && text.equals(row.getCONTENT())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFirstChatFromTheCharactersPageGetsTheCharactersReplyAndStaysInTheHistory() throws Exception {
        // the process-wide EventBus keeps an earlier test's main looper (and subscribers): a fresh one for this test
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The default instance is cleared first because EventBus's installDefaultEventBus throws
        // if a default already exists.
        bus.set(null, null);
        org.greenrobot.eventbus.EventBus.builder().installDefaultEventBus();
        signIn("cat@example.com", 1);
        if (AppSocket.getInstance() != null) {
            AppSocket.getInstance().close(); // a socket left by an earlier test talks to a server that is gone
        }
        // the socket service, as the home screen starts it
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
        try {
            ChatMainActivity chat = firstChatFromTheCharactersPage(1L);
            // The session id arrives in the conversation's launch intent, put there after the
            // server opened the session.
            String session = chat.getLaunchIntent().getStringExtra("INTENT_SESSION_ID_KEY");
            assertNotNull("the chat opens with the session the server opened", session);
            // Sending needs a connected socket, so the test waits for it before typing.
            waitUntil(() -> AppSocket.getInstance() != null && AppSocket.getInstance().isConnected());
            android.widget.EditText input = chat.getView().findViewById(R.id.chat_main_send_ed);
            android.view.View send = chat.getView().findViewById(R.id.chat_main_send_tv);

            FastClickUtil.reset();
            // Spaces only count as empty: the send is refused with a toast.
            input.setText("   ");
            send.performClick();
            assertEquals(chat.getString(R.string.base_chat_send_null_tv), ShadowToast.getTextOfLatestToast());

            FastClickUtil.reset(); // the screen ignores a second click within 400 ms (of a clock that stands still here)
            input.setText("hello Mia");
            send.performClick();
            // Both the user's message and the server's reply, which echoes it as "You said: hello
            // Mia", must reach the message list.
            waitUntil(() -> shows(chat, "REQUEST", "hello Mia") && shows(chat, "RESULT", "You said: hello Mia"));
            // The input is expected to be cleared after a successful send.
            assertEquals("", input.getText().toString());

            // reopened, the conversation loads both messages from the server
            ChatMainActivity again = openConversation(1L, Long.parseLong(session));
            waitUntil(() -> shows(again, "REQUEST", "hello Mia") && shows(again, "RESULT", "You said: hello Mia"));
        } finally {
            // Runs even when an assertion fails, so the service is destroyed and the socket closed
            // before the next test starts.
            socket.destroy();
            if (AppSocket.getInstance() != null) {
                AppSocket.getInstance().close();
            }
        }
    }

    /** A message of a session's history, sent now, as the presenter hands it on. */
    private static SIYAChatDataEntity message(String type, String msgType, String content, String id) {
        SIYAChatDataEntity row = new SIYAChatDataEntity();
        row.setTYPE(type);
        row.setMSG_TYPE(msgType);
        row.setCONTENT(content);
        row.setMSG_ID(id);
        row.setTIME(System.currentTimeMillis());
        return row;
    }

    /** Lays {@code list} out 1080 x 4000 px, tall enough for a view holder for each of its rows. */
    private static void layOut(RecyclerView list) {
        // Both sizes are EXACTLY, so the list takes 1080 x 4000 px whatever its parent. Without
        // measure and layout, findViewHolderForAdapterPosition returns null because no holders are
        // bound.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aMessageInBoldShowsItsWholeTextInTheConversation() throws Exception {
        signIn("joy@example.com", 1);
        ChatMainActivity chat = openConversation(1L, ChatRoutes.openSession(1L));
        // Waiting first makes the server's own load land before replaceMessages, so the rows set
        // below are the ones shown.
        waitUntil(() -> !chat.getMessageList().isEmpty()); // the server's (empty) history is shown
        // the session's history as the presenter hands it on: one message all in bold, one with a bold end
        java.util.List<SIYAChatDataEntity> history = new java.util.ArrayList<>();
        // Two TEXT rows: a request wrapped entirely in ** and a reply whose bold part ends the
        // text.
        for (String[] m : new String[][] {{"REQUEST", "**hello Mia**"}, {"RESULT", "You said: **hello Mia**"}}) {
            history.add(message(m[0], "TEXT", m[1], m[0]));
        }
        chat.replaceMessages(history, false);
        RecyclerView list = chat.getView().findViewById(R.id.chat_main_list);
        layOut(list);
        // Header rows are the adapter items beyond the messages. For example, 3 items and 2
        // messages give a header of 1, so message index 0 sits at adapter position 1.
        int header = list.getAdapter().getItemCount() - chat.getMessageList().size(); // the character's card above the rows
        // indexOf finds the very entity objects that were passed, so the positions hold wherever
        // the list placed them.
        int request = header + chat.getMessageList().indexOf(history.get(0));
        int reply = header + chat.getMessageList().indexOf(history.get(1));
        // The markers are expected to be stripped: "**hello Mia**" shows as "hello Mia". trim
        // removes any padding around the shown text.
        assertEquals("hello Mia", ((android.widget.TextView) list.findViewHolderForAdapterPosition(request).itemView
                .findViewById(R.id.chat_item_request_tv)).getText().toString().trim());
        assertEquals("You said: hello Mia", ((android.widget.TextView) list.findViewHolderForAdapterPosition(reply).itemView
                .findViewById(R.id.chat_item_result_tv)).getText().toString().trim());
    }

    @Test
    public void aVoiceMessageWithoutItsClipIsShownInTheConversationAndForSharing() throws Exception {
        signIn("lea@example.com", 1);
        ChatMainActivity chat = openConversation(1L, ChatRoutes.openSession(1L));
        waitUntil(() -> !chat.getMessageList().isEmpty()); // the server's (empty) history is shown
        // a voice message of the session's history whose message is empty, as the presenter hands it on
        SIYAChatDataEntity voice = message("RESULT", "AUDIO", "", "v1");
        // A modifiable ArrayList is passed rather than the fixed-size singleton list.
        chat.replaceMessages(new java.util.ArrayList<>(java.util.Collections.singletonList(voice)), false);
        RecyclerView list = chat.getView().findViewById(R.id.chat_main_list);
        layOut(list);
        int header = list.getAdapter().getItemCount() - chat.getMessageList().size(); // the character's card above the rows
        // With no clip, the voice view of that row is expected to be hidden.
        assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(header + chat.getMessageList().indexOf(voice))
                .itemView.findViewById(R.id.chat_item_result_voice_tv).getVisibility());

        // and picked for sharing
        com.google.gson.JsonArray picked = new com.google.gson.JsonArray();
        // The entity is serialized with the app's GsonTools, so the share screen receives the same
        // field names the app writes.
        picked.add(com.teltero.api.utils.GsonTools.getInstance().toJsonTree(voice));
        com.teltero.chat.view.activity.ChatShareActivity share = openShare(picked);
        RecyclerView rows = share.findViewById(R.id.chat_share_list);
        layOut(rows);
        // Only one message was picked, so its row is at adapter position 0; layOut above makes
        // that holder exist.
        assertEquals(android.view.View.GONE, rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.chat_item_result_voice_tv).getVisibility());
    }

    /** The voice button's and the list items' press handlers, set up alike. */
    private interface LongPressSetup {
        /**
         * Matches the signature of both LongClickUtils.setLongClick and
         * LongItemClickUtils.setLongClick, so the test can loop over the two as method references.
         */
        void set(Handler handler, View view, long delay, LongClickUtils.ViewLongClick listener, TELTEROImageView cancel);
    }

    @Test
    public void aLongPressAfterOneLetGoOverTheCancelButtonIsNotCancelled() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The same press sequence is checked against both helpers.
        for (LongPressSetup setup : new LongPressSetup[] {LongClickUtils::setLongClick, LongItemClickUtils::setLongClick}) {
            View button = new View(app);
            boolean[] cancelled = new boolean[1];
            // The 300 ms delay matches the sleep in hold, so each press lasts long enough to count
            // as a long press.
            setup.set(new Handler(Looper.getMainLooper()), button, 300L, new LongClickUtils.ViewLongClick() {
                @Override
                public void onLongClick(View view) {
                }

                @Override
                public void clickRemove(boolean isCancelAudio) {
                    // Records the flag from the latest release, so each assertion below sees only
                    // the most recent press.
                    cancelled[0] = isCancelAudio;
                }
            }, new TELTEROImageView(app));
            // A move before the release makes the release count as over the cancel button, so the
            // press is reported as cancelled.
            hold(button, MotionEvent.ACTION_MOVE); // let go over the cancel button
            assertTrue(cancelled[0]);
            // The following plain press must report false: the earlier cancel must not carry over.
            hold(button); // the next press, let go without a move
            assertFalse(cancelled[0]);
        }
    }

    /** Presses at (10, 10), where an unattached cancel button lies, past the long press, and lets go. */
    private static void hold(View button, int... between) throws InterruptedException {
        // Event times are 0 because the helpers time the press with the wall clock, not with the
        // event times.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Any extra actions are sent at the same point, between the press and the release.
        for (int action : between) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        Thread.sleep(300); // the press is timed by the wall clock
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void theKeyboardsDoneKeySendsNoBlankMessage() throws Exception {
        signIn("kim@example.com", 1);
        ChatMainActivity chat = openConversation(1L, ChatRoutes.openSession(1L));
        android.widget.EditText input = chat.getView().findViewById(R.id.chat_main_send_ed);
        // Only spaces, which the screen treats as blank.
        input.setText("   ");
        // The Done key is sent straight to the editor action, the same as a keyboard's Done
        // button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(chat.getString(R.string.base_chat_send_null_tv), ShadowToast.getTextOfLatestToast());
        // The blank text is left in place, not cleared, after the refusal.
        assertEquals("   ", input.getText().toString());
    }

    @Test
    public void chatSearchFindsASentWord() throws Exception {
        JsonObject profile = signIn("dan@example.com", 1);
        // The owner id from the profile is the key the local store files messages under, so the
        // search can find them.
        String owner = profile.get("ownerId").getAsString();
        // the messages of chat 1 that the send kept on the device
        for (String text : new String[] {"see you at the lighthouse", "good night"}) {
            SIYAChatDataEntity row = new SIYAChatDataEntity();
            row.setTYPE("REQUEST");
            row.setMSG_TYPE("TEXT");
            row.setCONTENT(text);
            row.setTIME(System.currentTimeMillis());
            // Written straight to the on-device store for character "1". The search reads from
            // this store, not from the server.
            ChatMessageMoreDao.getInstance(ApplicationProvider.getApplicationContext()).addMessage(owner, "1", row);
        }
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/chat_main_search/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", "1")
                .withString("SIYA_CHAT_VIRTUAL_NAME_KEY", "Mia")
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ChatSearchActivity search = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        android.widget.EditText query = search.findViewById(R.id.chat_search_result_search_ed);
        RecyclerView results = search.findViewById(R.id.chat_search_result_list_rv);

        query.setText("lighthouse");
        // The search runs on the keyboard's search action. Results are asserted at once, with no
        // waiting.
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Only the first stored message contains "lighthouse", so one row is shown and the no-data
        // text is hidden.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, search.findViewById(R.id.chat_search_no_data_tv).getVisibility());

        query.setText("sunrise");
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // No message matches "sunrise", so the earlier result is cleared and the no-data text is
        // shown.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.chat_search_no_data_tv).getVisibility());
    }

    @Test
    public void chatSettingsSaveThePinAndTheModelAtTheServer() throws Exception {
        signIn("eve@example.com", 1);
        long session = ChatRoutes.openSession(1L);
        JsonObject human = new JsonObject();
        human.addProperty("virtualCharacterId", "1");
        human.addProperty("name", "Mia");
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/chat_main_setting/teltero/activity/")
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", human.toString())
                .withString("INTENT_SESSION_ID_KEY", String.valueOf(session))
                .navigation(app);
        // The settings screen gets the character as JSON and the session id as a string, both
        // taken from the route's extras.
        ChatMainSettingActivity settings = Robolectric.buildActivity(ChatMainSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        FastClickUtil.reset();
        settings.findViewById(R.id.chat_main_setting_chat_top_open_iv).performClick();
        // The pin is checked at the server, by polling that session's isPin field.
        waitUntil(() -> ChatRoutes.sessionState(session).get("isPin").getAsBoolean());

        // The model id is expected to reach the server and the label to reach the screen.
        settings.getPresenter().changeChatModel("model-2", "Creative");
        android.widget.TextView model = settings.findViewById(R.id.chat_main_setting_model_status_tv);
        waitUntil(() -> "Creative".equals(model.getText().toString()));
        assertEquals("model-2", ChatRoutes.sessionState(session).get("chatModelId").getAsString());

        // the member rows open the mask worn towards this character and, for the history kept, its memory page
        FastClickUtil.reset();
        settings.findViewById(R.id.chat_main_setting_member_mask_ll).performClick();
        Intent mask = shadowOf(app).getNextStartedActivity();
        // The mask row opens HumanMaskActivity with the character's JSON, checked only by its
        // containing the name Mia.
        assertEquals(com.teltero.human.view.activity.HumanMaskActivity.class.getName(), mask.getComponent().getClassName());
        assertTrue(mask.getStringExtra("INTENT_HUMAN_DATA_KEY").contains("Mia"));
        FastClickUtil.reset();
        settings.findViewById(R.id.chat_main_setting_member_history_ll).performClick();
        Intent memory = shadowOf(app).getNextStartedActivity();
        // The history row opens HumanMemoryActivity with the same character JSON.
        assertEquals(com.teltero.human.view.activity.HumanMemoryActivity.class.getName(), memory.getComponent().getClassName());
        assertTrue(memory.getStringExtra("INTENT_HUMAN_DATA_KEY").contains("Mia"));

        // the background row: a picture from the album, cropped, becomes the background of this chat at the server
        FastClickUtil.reset();
        settings.findViewById(R.id.chat_main_setting_member_chat_bg_ll).performClick();
        // The background row starts the album picker.
        assertEquals(Intent.ACTION_PICK, shadowOf(app).getNextStartedActivity().getAction());
        java.io.File picked = java.io.File.createTempFile("beach", ".png");
        // The picked file is 3 bytes and the cropped one 4, so the uploaded size later shows which
        // file reached the server.
        java.nio.file.Files.write(picked.toPath(), new byte[] {1, 2, 3});
        java.io.File cropped = java.io.File.createTempFile("beach-crop", ".png");
        java.nio.file.Files.write(cropped.toPath(), new byte[] {4, 5, 6, 7});
        // Delivers the album result directly, with request code 17 and the picked file's Uri; the
        // screen is expected to start cropping next.
        settings.onActivityResult(17, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        assertEquals(com.teltero.api.utils.UCropUtils.REQUEST_CROP, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        // The crop result carries the cropped file's Uri.
        settings.onActivityResult(com.teltero.api.utils.UCropUtils.REQUEST_CROP, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(cropped)));
        waitUntil(() -> ChatRoutes.background(1L) != null);
        // The upload stored under the new background URL is 4 bytes long, so it is the cropped
        // file, not the picked one.
        assertEquals(4, com.teltero.stubserver.CreateRoutes.uploads().get(ChatRoutes.background(1L)).length);
        // The screen's own character details must end up showing the same background URL.
        waitUntil(() -> ChatRoutes.background(1L).equals(settings.getHumanDetails().getCustomizeChatBackgroundImgUrl()));
    }

    @Test
    public void theConversationOpensTheCharacterAndTakesPicturesFromTheCameraAndTheAlbum() throws Exception {
        signIn("ivy@example.com", 1);
        ChatMainActivity chat = openConversation(1L, ChatRoutes.openSession(1L));
        // The host activity receives activity results, so camera and album results are delivered
        // to it below.
        ChatHomeMainActivity host = (ChatHomeMainActivity) chat.getActivity();
        Application app = ApplicationProvider.getApplicationContext();

        FastClickUtil.reset();
        chat.getView().findViewById(R.id.chat_main_avatar_img).performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(com.teltero.human.view.activity.UserHumanArchivesActivity.class.getName(), profile.getComponent().getClassName());
        // The avatar opens the character's page, passing the character id "1".
        assertEquals("1", profile.getStringExtra("INTENT_HUMAN_ID_KEY"));

        // a photo taken comes back to the host page, which hands it on (once)
        FastClickUtil.reset();
        chat.getView().findViewById(R.id.chat_main_issue_camera_img).performClick();
        // The camera is started for a result by the host activity, so the request is read from the
        // host's shadow.
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        java.io.File photo = com.teltero.api.utils.OpenSystemIntent.getTakeImageFile();
        // The file's folder may not exist under a fresh test app, so it is created before the
        // photo bytes are written.
        photo.getParentFile().mkdirs();
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The camera result has no data intent; the photo is read from the file that
        // OpenSystemIntent names.
        shadowOf(host).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals(1, chat.getSelectedMedia().size());

        // and so does a picture from the album, put first
        FastClickUtil.reset();
        chat.getView().findViewById(R.id.chat_main_issue_img).performClick();
        Intent album = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        java.io.File picture = java.io.File.createTempFile("shell", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[] {1, 2});
        shadowOf(host).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The album picture is added on top of the camera photo, giving two, and is placed at
        // index 0.
        assertEquals(2, chat.getSelectedMedia().size());
        assertEquals(picture.getAbsolutePath(), chat.getSelectedMedia().get(0).getRealPath());
    }

    @Test
    public void theCameraIsGivenAContentUriOfTheFileThatIsReadBack() throws Exception {
        // Only create() is run; a created activity is enough to start another for a result.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).create().get();
        com.teltero.api.utils.OpenSystemIntent.takePhoto(screen);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri with write permission instead of a file Uri.
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Written after the intent was built, so the query below reads the file's current size.
        java.nio.file.Files.write(com.teltero.api.utils.OpenSystemIntent.getTakeImageFile().toPath(), new byte[] {1, 2, 3, 4});
        // FileProvider answers the query with the display name and size of the file behind the
        // Uri. This works only because startServer cleared the cached roots.
        try (android.database.Cursor file = screen.getContentResolver().query(output, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("take_photo.jpg", file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            // The size is the 4 bytes written above.
            assertEquals(4, file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }

    @Test
    public void aCancelledPhotoAddsNothingToTheConversation() throws Exception {
        signIn("ivy@example.com", 1);
        ChatMainActivity chat = openConversation(1L, ChatRoutes.openSession(1L));
        // Leaves a photo file in place, so a cancelled result could wrongly pick it up.
        ViewsTestAccount.leaveEarlierPhoto(); // a photo taken before
        // A cancelled camera result with no data must add nothing, even though a photo file
        // exists.
        chat.onActivityResult(com.teltero.api.utils.OpenSystemIntent.REQUEST_CAMERA, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(0, chat.getSelectedMedia().size());
    }

    @Test
    public void pickedMessagesAreShownForSharingWithTheInviteLink() throws Exception {
        signIn("fay@example.com", 1);
        // The invite link is fetched from the server first, so the copied text can be compared
        // with it.
        String link = ViewsTestAccount.post("/siya/user/inviter/data", "{}").getAsJsonObject("data").get("shareLink").getAsString();
        com.google.gson.JsonArray picked = new com.google.gson.JsonArray();
        for (String[] m : new String[][] {{"REQUEST", "hello Mia"}, {"RESULT", "You said: hello Mia"}}) {
            // Rows are raw JSON using the entity's upper-case field names, as the share screen
            // receives them.
            JsonObject row = new JsonObject();
            row.addProperty("TYPE", m[0]);
            row.addProperty("MSG_TYPE", "TEXT");
            row.addProperty("CONTENT", m[1]);
            row.addProperty("MSG_ID", m[0]);
            row.addProperty("TIME", 1L);
            picked.add(row);
        }
        com.teltero.chat.view.activity.ChatShareActivity share = openShare(picked);
        RecyclerView rows = share.findViewById(R.id.chat_share_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The footer shows the character's name from the JSON passed in openShare.
        assertEquals("Mia", ((android.widget.TextView) share.findViewById(R.id.chat_share_fotter_name_tv)).getText().toString());

        // (saving the image is left untried: closing a MediaStore stream needs java.io opened to Robolectric)

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) share.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The click is repeated inside the poll because a click before the server sends the link
        // copies nothing.
        waitUntil(() -> {
            share.findViewById(R.id.chat_share_link_ll).performClick(); // the link is copied once the server has given it
            return clipboard.hasPrimaryClip();
        });
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The share screen for the messages {@code picked} of the character Mia, opened by its route. */
    private static com.teltero.chat.view.activity.ChatShareActivity openShare(com.google.gson.JsonArray picked) {
        JsonObject human = new JsonObject();
        human.addProperty("virtualCharacterId", "1");
        human.addProperty("name", "Mia");
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/chat_share_main/teltero/activity/")
                .withString("SIYA_CHAT_SELECT_DATA_KEY", picked.toString())
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", human.toString())
                .navigation(app);
        return Robolectric.buildActivity(com.teltero.chat.view.activity.ChatShareActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The session of the conversation on the pager's page {@code page}, once that page has opened it. */
    private static String sessionOnPage(androidx.fragment.app.FragmentActivity screen, int page) {
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, which
        // by default is the page position.
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + page);
        // Returns null while the page's fragment does not exist or has no launch intent yet, so
        // callers can poll on it.
        return f == null || ((ChatMainActivity) f).getLaunchIntent() == null ? null
                : ((ChatMainActivity) f).getLaunchIntent().getStringExtra("INTENT_SESSION_ID_KEY");
    }

    @Test
    public void theChatListOpensTheChosenConversationAndPagesToTheOthers() throws Exception {
        signIn("gus@example.com", 1);
        ChatRoutes.openSession(1L);
        ChatRoutes.openSession(ChatRoutes.addCharacter("Leo"));
        // The list is fetched from the server, so the screen gets rows in the shape the server
        // sends.
        com.google.gson.JsonArray rows = ViewsTestAccount.post("/siya/session/list", "{}").getAsJsonObject("data").getAsJsonArray("rows");
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/user_chat_main_list/teltero/activity/")
                .withString("INTENT_CHAT_LIST_KEY", rows.toString())
                .withInt("INTENT_CHAT_LIST_POSITION_KEY", 1)
                .navigation(app);
        ActivityController<com.teltero.chat.view.activity.ChatMainListActivity> screen =
                Robolectric.buildActivity(com.teltero.chat.view.activity.ChatMainListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        try {
            androidx.viewpager2.widget.ViewPager2 pager = screen.get().findViewById(R.id.chat_main_list_pager);
            assertEquals(2, pager.getAdapter().getItemCount());
            assertEquals(1, pager.getCurrentItem());
            String second = rows.get(1).getAsJsonObject().get("sessionId").getAsString();
            // The page's fragment is created after layout, so the test waits until page 1 holds
            // the second session.
            waitUntil(() -> second.equals(sessionOnPage(screen.get(), 1)));
            // the page shows the character of its conversation, from the server
            android.widget.TextView name = screen.get().getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.chat_main_name_tv);
            // The name comes from the server after the page loads, so it is polled against the
            // row's name.
            waitUntil(() -> rows.get(1).getAsJsonObject().get("name").getAsString().equals(name.getText().toString()));

            // Switches without smooth scrolling, so page 0 is created without waiting for an
            // animation.
            pager.setCurrentItem(0, false);
            String first = rows.get(0).getAsJsonObject().get("sessionId").getAsString();
            waitUntil(() -> first.equals(sessionOnPage(screen.get(), 0)));
        } finally {
            // This screen is not in opened, so it is torn down here, even when an assertion fails.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theStoryHomeShowsTheHotStoriesAndSwitchesToThePlayedOnes() throws Exception {
        signIn("hal@example.com", 1);
        // One story is added, so the hot list is expected to show exactly one row.
        ChatRoutes.addStory("Lighthouse", 5, "mystery");
        RouteHost.path = "/story_chat_home/teltero/fragment/";
        RouteHost host = Robolectric.buildActivity(RouteHost.class).setup().get();
        RecyclerView hot = host.findViewById(R.id.story_chat_hot_list_list_rv);
        // The adapter may be set only after the reply arrives, so it is checked for null before
        // its count.
        waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 1);
        androidx.viewpager.widget.ViewPager pager = host.findViewById(R.id.story_chat_home_vp_pager);

        host.findViewById(R.id.story_chat_home_use_tv).performClick();
        // The played-stories tab moves the pager to page 1 and marks that tab selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(host.findViewById(R.id.story_chat_home_use_tv).isSelected());
        // nothing played yet
        waitUntil(() -> host.findViewById(R.id.story_chat_use_list_null_layout).getVisibility() == android.view.View.VISIBLE);

        host.findViewById(R.id.story_chat_home_hot_ll).performClick();
        // The hot tab takes the pager back to page 0 and marks itself selected.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(host.findViewById(R.id.story_chat_home_hot_ll).isSelected());
    }
}
