/*
 * Drives StoryChangeVirtualActivity under Robolectric against ViewsStubServer. Each test starts
 * with a fresh server, a signed-in account, one story, a play session on it and one followed
 * character. open resolves the route with the session and plot ids and builds the activity from
 * the intent the app recorded. page finds a pager page's view by its fragment tag, and row lays a
 * list out so its rows exist. The tests read the three lists, pick and confirm a character, and
 * check the outcome through the server's own API.
 */
package com.teltero.chat;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.chat.view.activity.StoryChangeVirtualActivity;
import com.teltero.stubserver.ChatRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Switching the character of a story's play, against the stand-in backend: the recommended, followed and own
 * characters, one picked and confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsStoryChangeVirtualTest {
    /**
     * Session id the server returned for the play created in startServer; open hands it to the
     * screen, and the first test reads the play back by it.
     */
    private String sessionId;
    private String plotId;

    /**
     * The server is started before it is reset, so the reset acts on the running instance; the
     * route and click state are reset as well, so list counts depend only on what this setup adds.
     */
    @Before
    public void startServer() throws Exception {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ChatRoutes.reset();
        FastClickUtil.reset();
        signIn("eve@example.com", 1);
        // The story id is turned into a string because the screen's route extras below are
        // strings.
        plotId = String.valueOf(ChatRoutes.addStory("Lighthouse", 3, "Reach the lamp", "Keeper", 2, "Climb"));
        // The session is made through the HTTP API, not the UI, and its id is read from
        // data.sessionId of the response.
        sessionId = post("/siya/plot/session/create", "{\"plotId\":\"" + plotId + "\"}").getAsJsonObject("data").get("sessionId").getAsString();
        long noa = ChatRoutes.addCharacter("Noa");
        // Following Noa makes her the only row of the followed tab, and per the first test the
        // first recommended row.
        post("/siya/virtualcharacter/follow", "{\"virtualCharacterId\":" + noa + "}");
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /**
     * Under Robolectric, ARouter's navigation only records the start on the application, so the
     * recorded intent is fetched and the activity is built from it with setup, which runs create
     * through resume.
     */
    private StoryChangeVirtualActivity open() {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/story_change_virtual/teltero/activity/")
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .withString("INTENT_PLOT_ID_KEY", plotId)
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(StoryChangeVirtualActivity.class, intent).setup().get();
    }

    /** The page {@code position} of the screen's lists (0 recommended, 1 followed, 2 own). */
    private static View page(StoryChangeVirtualActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.story_change_virtual_vp_pager);
        // FragmentPagerAdapter tags each page's fragment with the android:switcher prefix, the
        // pager id and the position; if that page's fragment has not been made, findFragmentByTag
        // gives null and getView throws.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand at 1080 by 2000 so it binds view holders; a
        // position outside the laid-out area would give a null holder here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aRecommendedCharacterPickedAndConfirmedBecomesTheStorysCharacter() throws Exception {
        StoryChangeVirtualActivity screen = open();
        RecyclerView recommended = page(screen, 0).findViewById(R.id.story_change_recommend_list_list_rv);
        // Rows arrive from an asynchronous request, so the test waits for both before reading the
        // first.
        waitUntil(() -> recommended.getAdapter().getItemCount() == 2);
        View first = row(recommended, 0);
        // the most followed first
        assertEquals("Noa", ((TextView) first.findViewById(R.id.story_change_recommend_item_name_tv)).getText().toString());
        View change = screen.findViewById(R.id.story_change_virtual_change_tv);
        // Change stays disabled until a row is picked.
        assertFalse(change.isEnabled());

        first.performClick();
        assertTrue(change.isEnabled());
        // Change opens a confirmation dialog, and only its button sends the switch; the screen
        // closes once that is done.
        change.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_content_bt).performClick();
        waitUntil(screen::isFinishing);

        // The check goes to the server's plot view, so it proves the session's mainCharacter
        // changed, not only what the screen shows.
        assertEquals("Noa", post("/siya/plot/view", "{\"sessionId\":\"" + sessionId + "\"}")
                .getAsJsonObject("data").getAsJsonObject("mainCharacter").get("name").getAsString());
    }

    @Test
    public void theFollowedTabListsTheFollowedCharactersAndTheOwnListIsEmpty() throws Exception {
        StoryChangeVirtualActivity screen = open();
        // Tapping the followed tab both moves the pager to page 1 and shows that tab's underline.
        screen.findViewById(R.id.story_change_virtual_follow_ll).performClick();
        ViewPager pager = screen.findViewById(R.id.story_change_virtual_vp_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.story_change_virtual_follow_line_tv).getVisibility());

        RecyclerView followed = page(screen, 1).findViewById(R.id.story_change_recommend_list_list_rv);
        waitUntil(() -> followed.getAdapter().getItemCount() == 1);
        assertEquals("Noa", ((TextView) row(followed, 0).findViewById(R.id.story_change_recommend_item_name_tv)).getText().toString());

        View own = page(screen, 2);
        // The account owns no characters, so the own page shows its empty layout and an adapter of
        // zero rows.
        waitUntil(() -> own.findViewById(R.id.story_change_recommend_list_null_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) own.findViewById(R.id.story_change_recommend_list_list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void pullingUpAgainAfterTheShortLastPageAddsNoRowTwice() throws Exception {
        // With these 19 the recommended list has 21 characters in all, the 2 of the first test
        // plus 19: a first page of 20 rows, then a short last page of 1.
        for (int i = 0; i < 19; i++) {
            ChatRoutes.addCharacter("Extra " + i);
        }
        View recommendedPage = page(open(), 0);
        RecyclerView recommended = recommendedPage.findViewById(R.id.story_change_recommend_list_list_rv);
        SmartRefreshLayout refresh = recommendedPage.findViewById(R.id.story_change_recommend_list_refreshLayout);
        waitUntil(() -> recommended.getAdapter().getItemCount() == 20);
        for (int pull = 0; pull < 2; pull++) {
            // autoLoadMore starts the same load a pull-up does; the first pull brings the 1
            // remaining row and the second finds none, so the count must stay at 21 after each.
            refresh.autoLoadMore();
            // the footer's animations run on the clock: the load ends with the footer back at rest
            waitUntil(() -> {
                // idleFor advances the main looper's clock by 100 ms on each check, letting the
                // footer's timed animations run on to the None state.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return refresh.getState() == RefreshState.None;
            });
            assertEquals(21, recommended.getAdapter().getItemCount());
        }
    }
}
