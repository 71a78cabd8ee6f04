/*
 * Runs the story chat screens under Robolectric against ViewsStubServer: the hot list, the played
 * list with its delete, a whole play over the socket, and the share screen. Each test resets the
 * server and ChatRoutes, then signs in with its own account and seeds the stories it needs. open
 * resolves a route and builds the activity from the intent the app recorded, and row lays a list
 * out tall enough for the rows read. Screens that follow one another are built in turn from the
 * intents the earlier screen started, so each test walks the same path a user would.
 */
package com.teltero.chat;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.stubserver.ChatRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import com.teltero.api.service.impl.view.SocketService;
import com.teltero.api.socket.AppSocket;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.chat.view.activity.StoryChatMainActivity;

import java.time.Duration;

/**
 * Story chats of the Views app against the stand-in backend: the hot stories, a play started from them, and the
 * played stories with a play deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsStoryChatTest {

    @Before
    public void startServer() {
        // The server is started before reset so the reset clears the running instance; no account
        // is signed in here because each test signs in with its own.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ChatRoutes.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /**
     * ARouter only records the start on the application under Robolectric, so the recorded intent
     * is fetched; a null one means the route did not start an activity.
     */
    private static Activity open(String path, Class<? extends Activity> screen) {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build(path).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A height of 4000 lets every row a test reads be bound at once, such as all four rows of
        // the play history.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aStoryStartedFromTheHotListIsAmongThePlayedStoriesUntilItsPlayIsDeleted() throws Exception {
        signIn("sam@example.com", 1);
        ChatRoutes.addStory("Lighthouse", 5, "mystery");
        // Harbor is added second but read as the first hot row below, so the hot list is not in
        // order of adding.
        ChatRoutes.addStory("Harbor", 40, "sea", "friends");

        Activity home = open("/story_chat_home_page/teltero/activity/", com.teltero.chat.view.activity.StoryChatHomeActivity.class);
        RecyclerView hot = home.findViewById(R.id.story_chat_hot_list_list_rv);
        waitUntil(() -> hot.getAdapter().getItemCount() == 2);
        View first = row(hot, 0);
        assertEquals("Harbor", ((TextView) first.findViewById(R.id.story_chat_hot_item_title_tv)).getText().toString());
        // The empty layout stays hidden once the list has rows.
        assertEquals(View.GONE, home.findViewById(R.id.story_chat_hot_list_null_layout).getVisibility());

        // Starting Harbor creates a play on the server; the played-stories screen is then opened
        // on its own, so its list comes fresh from the server.
        first.findViewById(R.id.story_chat_hot_item_start_rl).performClick();

        Activity used = open("/story_chat_home_use_page/teltero/activity/", com.teltero.chat.view.activity.StoryChatHomeUseActivity.class);
        RecyclerView plays = used.findViewById(R.id.story_chat_use_list_list_rv);
        waitUntil(() -> plays.getAdapter().getItemCount() == 1);
        View play = row(plays, 0);
        assertEquals("Harbor", ((TextView) play.findViewById(R.id.story_chat_hot_item_title_tv)).getText().toString());
        // a play still going on can be continued
        assertEquals(View.VISIBLE, play.findViewById(R.id.story_chat_hot_item_continue_rl).getVisibility());

        // Delete opens a confirmation dialog, and only its button removes the play; the list then
        // drops to zero rows and the empty layout appears.
        play.findViewById(R.id.story_chat_hot_item_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_content_bt).performClick();
        waitUntil(() -> plays.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, used.findViewById(R.id.story_chat_use_list_null_layout).getVisibility());
    }

    @Test
    public void aStoryIsPlayedToItsEndOverTheSocket() throws Exception {
        // the process-wide EventBus keeps an earlier test's main looper: a fresh one for the socket service's subscriber
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // installDefaultEventBus throws when a default bus already exists, so the static
        // defaultInstance is cleared first by reflection and a new default bus is installed for
        // this test.
        bus.setAccessible(true);
        bus.set(null, null);
        org.greenrobot.eventbus.EventBus.builder().installDefaultEventBus();
        if (AppSocket.getInstance() != null) {
            AppSocket.getInstance().close(); // a socket left by an earlier test talks to a server that is gone
        }
        // The story below has goal Reach the lamp and the two options Climb and Wait, which with
        // the line of one's own give the three choice rows awaited later.
        signIn("kim@example.com", 1);
        ChatRoutes.addStory("Lighthouse", 3, "Reach the lamp", "Keeper", 1, "Climb", "Wait");
        // The socket service is created and given one start command before any screen opens, and
        // the finally block destroys it whatever the test's outcome.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
        try {
            Activity home = open("/story_chat_home_page/teltero/activity/", com.teltero.chat.view.activity.StoryChatHomeActivity.class);
            RecyclerView hot = home.findViewById(R.id.story_chat_hot_list_list_rv);
            waitUntil(() -> hot.getAdapter().getItemCount() == 1);
            row(hot, 0).findViewById(R.id.story_chat_hot_item_start_rl).performClick();
            // A one-slot array lets the lambda store the intent it finds, since a lambda may only
            // capture effectively final locals.
            Intent[] started = new Intent[1];
            waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
            StoryChatMainActivity story = Robolectric.buildActivity(StoryChatMainActivity.class, started[0]).setup().get();

            // the story's opening comes back with its first choice (two options and a line of one's own)
            RecyclerView choices = story.findViewById(R.id.story_chat_main_recommend_list_rv);
            waitUntil(() -> choices.getAdapter().getItemCount() == 3);
            // The goal text is shown with the Goal: prefix in front of the story's goal.
            assertEquals("Goal: Reach the lamp", ((TextView) story.findViewById(R.id.story_chat_main_target_desc_tv)).getText().toString());

            // Each click in this test is preceded by FastClickUtil.reset, so the state one click
            // leaves does not affect the next.
            FastClickUtil.reset();
            story.findViewById(R.id.story_chat_main_target_ll).performClick();
            // Opening the goal shows the result title as the story name with the step count, here
            // 1/2.
            assertEquals("Lighthouse 1/2", ((TextView) story.findViewById(R.id.story_chat_main_result_title_tv)).getText().toString());
            // The scene text is typed out on the main looper's clock; five seconds of idle time
            // let it finish before its text is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the scene is typed out
            assertEquals("Lighthouse", ((TextView) story.findViewById(R.id.story_chat_main_result_tv)).getText().toString());

            FastClickUtil.reset();
            story.findViewById(R.id.story_chat_main_result_rl).performClick();
            assertEquals(View.VISIBLE, story.findViewById(R.id.story_chat_main_recommend_content_ll).getVisibility());
            FastClickUtil.reset();
            // Picking the first choice row sends Climb as the user's line, which is shown at once
            // in the user result view.
            row(choices, 0).findViewById(R.id.story_chat_recommend_list_item_rl).performClick();
            assertEquals("Climb", ((TextView) story.findViewById(R.id.story_chat_main_user_result_tv)).getText().toString());

            // the user's line ends the story, with its evaluation
            waitUntil(() -> story.findViewById(R.id.story_chat_main_end_ll).getVisibility() == View.VISIBLE);
            assertEquals("You: Climb", ((TextView) story.findViewById(R.id.story_chat_main_complete_desc_tv)).getText().toString());
            // The end panel shows the user's line as You: Climb and makes the level icon visible.
            assertEquals(View.VISIBLE, story.findViewById(R.id.story_chat_main_complete_level_iv).getVisibility());

            FastClickUtil.reset();
            // Saving the history finishes the story screen, which the test waits for before going
            // on.
            story.findViewById(R.id.story_chat_main_save_history_tv).performClick();
            waitUntil(story::isFinishing);

            // the play's history, from the played stories: the goal, the scenes and the user's line
            Activity used = open("/story_chat_home_use_page/teltero/activity/", com.teltero.chat.view.activity.StoryChatHomeUseActivity.class);
            RecyclerView plays = used.findViewById(R.id.story_chat_use_list_list_rv);
            waitUntil(() -> plays.getAdapter().getItemCount() == 1);
            row(plays, 0).findViewById(R.id.story_chat_hot_item_info_rl).performClick();
            Intent[] history = new Intent[1];
            waitUntil(() -> (history[0] = shadowOf(used).getNextStartedActivity()) != null);
            Activity log = Robolectric.buildActivity(com.teltero.chat.view.activity.StoryChatHistoryActivity.class, history[0]).setup().get();
            RecyclerView rows = log.findViewById(R.id.story_chat_history_list_rv);
            // Of the four history rows, row 2 holds the user's line Climb and row 3 the result
            // You: Climb.
            waitUntil(() -> rows.getAdapter().getItemCount() == 4);
            assertEquals("Climb", ((TextView) row(rows, 2).findViewById(R.id.story_chat_history_item_user_result_tv)).getText().toString());
            assertEquals("You: Climb", ((TextView) row(rows, 3).findViewById(R.id.story_chat_history_item_result_tv)).getText().toString());
        } finally {
            // The service is destroyed and any socket closed so no connection outlives this test's
            // server, which stopServer stops afterwards.
            socket.destroy();
            if (AppSocket.getInstance() != null) {
                AppSocket.getInstance().close();
            }
        }
    }

    @Test
    public void pickedStoryLinesAreShownForSharing() throws Exception {
        signIn("ivy@example.com", 1);
        // The picked lines are built as JSON rows with TYPE and CONTENT strings, and passed as one
        // string extra.
        com.google.gson.JsonArray picked = new com.google.gson.JsonArray();
        for (String[] m : new String[][] {{"1", "Climb"}, {"2", "The lamp is lit"}}) {
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            row.addProperty("TYPE", m[0]);
            row.addProperty("CONTENT", m[1]);
            picked.add(row);
        }
        com.google.gson.JsonObject story = new com.google.gson.JsonObject(); // as the history hands on its story
        story.addProperty("name", "Lighthouse");
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/story_chat_share_main/teltero/activity/")
                .withString("SIYA_CHAT_SELECT_DATA_KEY", picked.toString())
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", story.toString())
                .navigation(app);
        // The share screen is built straight from the recorded intent; it reads both extras when
        // it is created.
        Activity share = Robolectric.buildActivity(com.teltero.chat.view.activity.StoryChatShareActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = share.findViewById(R.id.chat_share_list);
        // Both picked rows are listed, with the TYPE 1 row's content in the user result view of
        // row 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Climb", ((TextView) row(rows, 0).findViewById(R.id.story_chat_history_item_user_result_tv)).getText().toString());
        // The footer name comes from the name field of the story JSON passed in the second extra.
        assertEquals("Lighthouse", ((TextView) share.findViewById(R.id.chat_share_fotter_name_tv)).getText().toString());
    }
}
