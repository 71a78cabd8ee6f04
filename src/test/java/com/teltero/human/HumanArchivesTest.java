/*
 * Robolectric tests that drive UserHumanArchivesActivity against a local stub server. Each test
 * signs in, opens the archives of human 1 through its route, and waits for the screen to show what
 * the server returns. The server is started and reset before every test and stopped after it, so a
 * follow or a published post from one test does not reach the next. Assertions read the server's
 * own state back through the same post helper, which ties what the screen shows to what the server
 * keeps.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.adapter.UserHumanPagerAdapter;
import com.teltero.human.view.activity.UserHumanArchivesActivity;
import com.teltero.stubserver.HumanRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A human's archives opened by their route: the human and its posts as the server has them, and following it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanArchivesTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        // Resetting after starting gives each test the server's seeded data. The counts asserted
        // below depend on it: human Mia with one post and zero followers.
        ViewsStubServer.reset();
        // FastClickUtil is used statically, so its state is reset alongside the server's before
        // every test.
        FastClickUtil.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /**
     * Opens the archives from the intent that HumanChapterTest.routed captures for human id "1",
     * and runs the activity through setup. It returns only once the name field reads Mia, which
     * shows the server's details are in, so callers can assert on follow state and counts right
     * away.
     */
    private static UserHumanArchivesActivity archivesOfMia() throws Exception {
        UserHumanArchivesActivity page = Robolectric.buildActivity(UserHumanArchivesActivity.class,
                HumanChapterTest.routed("/user_human_archives/teltero/activity/", "INTENT_HUMAN_ID_KEY", "1", UserHumanArchivesActivity.class))
                .setup().get();
        TextView name = page.findViewById(R.id.user_archives_name_tv);
        waitUntil(() -> "Mia".contentEquals(name.getText()));
        return page;
    }

    /**
     * Asks the server directly for human 1's details and returns its hasFollowed flag, independent
     * of what the activity shows.
     */
    private static boolean followedOnServer() throws Exception {
        return post("/siya/virtualcharacter/detail", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data").get("hasFollowed").getAsBoolean();
    }

    @Test
    public void theArchivesShowTheHumanAndItsPosts() throws Exception {
        signIn("ann@example.com", 1);
        UserHumanArchivesActivity page = archivesOfMia();
        // The bottom layout is checked only after the name has loaded, when the details have been
        // shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_human_bottom_layout).getVisibility());
        // The posts list is waited for on its own, and exactly one item matches the single seeded
        // post.
        waitUntil(() -> {
            RecyclerView posts = page.findViewById(R.id.user_archives_dynamic_list);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1;
        });
        // findViewById on the page returns the first view with this id, which here can only be the
        // row of the one post.
        TextView text = page.findViewById(R.id.user_archives_item_text_tv);
        waitUntil(() -> text != null && "first post".contentEquals(text.getText()));
    }

    @Test
    public void followingAHumanIsKeptByTheServerAndShown() throws Exception {
        signIn("ann@example.com", 1);
        UserHumanArchivesActivity page = archivesOfMia();
        // Before any click the page is not following, and the follower label begins with the count
        // 0 followed by a space.
        assertFalse(page.isFollowing());
        TextView followers = page.findViewById(R.id.user_human_archives_title_follow_num);
        assertTrue(followers.getText().toString().startsWith("0 "));

        // The attention icon toggles following. The test waits for the page's state before asking
        // the server, and the label then moves from 0 to 1.
        page.findViewById(R.id.user_archives_attention_iv).performClick();
        waitUntil(page::isFollowing);
        assertTrue(followedOnServer());
        assertTrue(followers.getText().toString().startsWith("1 "));

        // Resetting lets a second click on the same icon be handled right after the first; it
        // unfollows, and the server's flag goes back to false.
        FastClickUtil.reset();
        page.findViewById(R.id.user_archives_attention_iv).performClick();
        waitUntil(() -> !page.isFollowing());
        assertFalse(followedOnServer());
    }

    @Test
    public void detailsWithoutStatisticsStillFillTheArchives() throws Exception {
        signIn("ann@example.com", 1);
        // The details are fetched as the server sends them and their statistics object is removed,
        // giving details with no statistics at all.
        JsonObject mia = post("/siya/virtualcharacter/detail", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data");
        mia.remove("statistics");
        UserHumanArchivesActivity page = Robolectric.buildActivity(UserHumanArchivesActivity.class,
                HumanChapterTest.routed("/user_human_archives/teltero/activity/", "INTENT_HUMAN_ID_KEY", "1", UserHumanArchivesActivity.class))
                .create().start().get(); // the details are asked for on resume; here they are handed over as the presenter does
        // Parsing with GsonTools yields the entity type the page takes. Without statistics the
        // bottom layout still shows and the follower label still begins with "0 ".
        page.showUserDetails(GsonTools.getInstance().fromJson(mia.toString(), UserHumanDetailsEntity.class));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_human_bottom_layout).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.user_human_archives_title_follow_num)).getText().toString().startsWith("0 "));
    }

    @Test
    public void newTitlesReachTheTabStrip() {
        // The pager adapter is built on a plain FragmentActivity with no fragments and one title,
        // then bound to a bare RecyclerView that serves as the tab strip.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        UserHumanPagerAdapter pager = new UserHumanPagerAdapter(host, new java.util.ArrayList<>(), java.util.Arrays.asList("posts"));
        RecyclerView tabs = new RecyclerView(host);
        pager.bindTableLayout(tabs);
        // Replacing one title with two after binding leaves the bound strip's adapter at two
        // items, so titles set later still reach it.
        pager.updateTitles(java.util.Arrays.asList("posts", "chapters"));
        assertEquals(2, tabs.getAdapter().getItemCount());
    }

    @Test
    public void theOwnerSeesAPostThatHasNoType() throws Exception {
        // signIn returns the account's JSON. Its ownerId is made owner of human 1 on the server,
        // so the publish below is made as the owner.
        String owner = signIn("owen@example.com", 1).get("ownerId").getAsString();
        HumanRoutes.setOwner(1L, owner);
        // An empty postType publishes a post with no type. Together with the seeded post this
        // gives the two items waited for.
        post("/siya/community/publish", "{\"virtualCharacterId\":\"1\",\"content\":\"untyped post\",\"postType\":\"\"}");
        UserHumanArchivesActivity page = archivesOfMia();
        waitUntil(() -> {
            RecyclerView posts = page.findViewById(R.id.user_archives_dynamic_list);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2;
        });
        // The first item-text view found must read "untyped post", so the new post is also listed
        // before the seeded one.
        waitUntil(() -> {
            TextView text = page.findViewById(R.id.user_archives_item_text_tv);
            return text != null && "untyped post".contentEquals(text.getText());
        });
    }
}
