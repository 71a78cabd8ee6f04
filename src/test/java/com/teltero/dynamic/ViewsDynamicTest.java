/*
 * Robolectric tests for posts, run against the server's routes. Before every test an account is
 * added and signed in through the app's own ApiService: a code is requested, read back from the
 * server, and sent with signIn. Screens are opened by their ARouter paths through open(), which
 * catches the intent Robolectric records and builds that activity. collectButton() reuses open()
 * for the first post's collect screen, and WorldHost gives the world feed fragment an activity to
 * live in. Each click is preceded by FastClickUtil.reset(), and results that arrive later are
 * awaited with waitUntil instead of being asserted at once.
 */
package com.teltero.dynamic;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.dynamic.DynamicListEntity.RowsDTO;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.dynamic.adapter.DynamicMomentWorldListAdp;
import com.teltero.dynamic.clicklisten.DynamicMomentWorldFrgClickRestriction;
import com.teltero.dynamic.view.activity.DynamicCollectActivity;
import com.teltero.dynamic.view.activity.DynamicDetailsActivity;
import com.teltero.dynamic.view.activity.DynamicIssueActivity;
import com.teltero.dynamic.view.activity.DynamicTransferActivity;
import com.teltero.human.view.activity.UserHumanArchivesActivity;
import com.teltero.stubserver.DynamicRoutes;
import com.teltero.stubserver.SubscriptionRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts: a post liked on its detail screen, and a post issued (an empty one refused), each screen
 * opened by its route, against the stand-in backend; a post issued is shown in the world feed and its details;
 * a post's card collected with dots; an own post deleted from its details, opened from its character's posts;
 * a post added from an own character's archives issued as that character.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsDynamicTest {
    /**
     * One address for adding the account, requesting and reading the code, and naming the owner of
     * characters and credits in the tests.
     */
    private static final String EMAIL = "poster@example.com";

    @Before
    public void signIn() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ViewsStubServer.addAccount(EMAIL);
        // blockingFirst makes each call finish before the next, since the code can only be read
        // back after getCode has asked the server to send it.
        ApiService api = RestApi.getInstance().create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("username", EMAIL);
        api.getCode(params).blockingFirst();
        // The same map is reused: username stays, and loginType and the sent code are added for
        // signIn.
        params.put("loginType", "email");
        params.put("verifyCode", ViewsStubServer.sentCode(EMAIL));
        api.signIn(params).blockingFirst();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }


    /** Opens {@code path} the way the app does (ARouter) and builds the screen it started. */
    private static <T extends Activity> T open(String path, Class<T> type, String postJson) {
        // The post's JSON goes in under SIYA_DYNAMIC_DETAILS_KEY. The issue tests pass null
        // because their screen needs no post.
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build(path).withString("SIYA_DYNAMIC_DETAILS_KEY", postJson).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // The started intent is checked to target type before building. A route that points at
        // another screen fails here, not later as a missing view.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The first post's collect screen, opened by its route: its submit button, once the price is in. */
    private static TextView collectButton() throws Exception {
        // A minimal first post: postId and senderId 1, visibility 0, postType 0.
        String post = "{\"postId\":\"1\",\"senderId\":\"1\",\"content\":\"first post\",\"postType\":\"0\",\"visibility\":0}";
        DynamicCollectActivity collect = open("/dynamic_collect/teltero/activity/", DynamicCollectActivity.class, post);
        TextView submit = collect.findViewById(R.id.dynamic_collect_submit_tv);
        // Callers get the button only after this wait, so they can assert its buying or held state
        // straight away.
        waitUntil(() -> submit.getTag() != null);
        return submit;
    }

    @Test
    public void postIsLikedOnItsDetails() throws Exception {
        // The post starts unliked with likeCount 0, so one click must take the label from 0 to 1.
        String post = "{\"postId\":\"1\",\"senderId\":\"1\",\"content\":\"first post\",\"isLike\":false,\"likeCount\":0,"
                + "\"postType\":\"0\",\"visibility\":0,\"isMine\":false,\"collectCount\":\"0\"}";
        DynamicDetailsActivity details = open("/dynamic_details/teltero/activity/", DynamicDetailsActivity.class, post);
        TextView likes = details.findViewById(R.id.dynamic_details_like_tv);
        assertEquals("0", likes.getText().toString());

        FastClickUtil.reset();
        details.findViewById(R.id.dynamic_details_like_layout).performClick();
        waitUntil(() -> "1".equals(likes.getText().toString()));
        // The stored post is found by postId 1 among all posts. get() throws if it is missing,
        // which fails the test.
        JsonObject stored = DynamicRoutes.posts().stream().filter(p -> p.get("postId").getAsLong() == 1).findFirst().get();
        // likeStatus 1 and likeCount 1 show that exactly one like was stored.
        assertEquals(1, stored.get("likeStatus").getAsInt());
        assertEquals(1, stored.get("likeCount").getAsInt());
    }

    @Test
    public void anOwnPostWithoutATypeOpensItsDetails() throws Exception {
        // ownCharacter gives the signed-in account a character named Nova and returns its id, used
        // here as the sender.
        long nova = DynamicRoutes.ownCharacter(EMAIL, "Nova");
        // The post is published without a postType, and the details JSON has none either, so the
        // screen has to cope with the missing field.
        String postId = ViewsTestAccount.post("/siya/community/publish", "{\"virtualCharacterId\":\"" + nova + "\",\"content\":\"untyped\"}")
                .getAsJsonObject("data").get("postId").getAsString();
        String post = "{\"postId\":\"" + postId + "\",\"senderId\":\"" + nova + "\",\"content\":\"untyped\",\"isLike\":false,\"likeCount\":0,"
                + "\"visibility\":0,\"isMine\":true}";
        DynamicDetailsActivity details = open("/dynamic_details/teltero/activity/", DynamicDetailsActivity.class, post);
        // As the account's own post, it shows the more menu while the collect entry stays hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.dynamic_details_more_tv).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.dynamic_details_collect_layout).getVisibility());
    }

    @Test
    public void aFollowersOnlyVideoPlaysOnlyOnceItsSenderIsFollowed() throws Exception {
        // visibility 1 with hasFollowed false puts the post behind a lock. The single media URL is
        // what would play once it is unlocked.
        String post = "{\"postId\":\"1\",\"senderId\":\"1\",\"content\":\"first post\",\"isLike\":false,\"likeCount\":0,"
                + "\"postType\":\"0\",\"visibility\":1,\"isMine\":false,\"hasFollowed\":false,\"multimediaUrls\":[\"http://127.0.0.1:9/clip.mkv\"]}";
        DynamicDetailsActivity details = open("/dynamic_details/teltero/activity/", DynamicDetailsActivity.class, post);
        View lock = details.findViewById(R.id.dynamic_details_voice_gauss_layout);
        android.view.ViewGroup video = details.findViewById(R.id.wallet_details_video_layout);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals("no video plays behind the lock", 0, video.getChildCount());
        // the follow button acts once the post's details are in, which hide the memory row of another's post
        View memory = details.findViewById(R.id.dynamic_details_voice_memory_layout);
        waitUntil(() -> memory.getVisibility() == View.GONE);

        FastClickUtil.reset();
        // Tapping the follow button follows the sender. Then the lock hides and exactly one video
        // view is added to the layout.
        details.findViewById(R.id.dynamic_details_voice_default_tv).performClick();
        waitUntil(() -> lock.getVisibility() == View.GONE);
        assertEquals(1, video.getChildCount());
    }

    /** Hosts the world feed, opened by its route as a fragment (no screen of the app hosts it). */
    public static class WorldHost extends BaseIQBActivity {
        /**
         * Created once by initFragment and kept, so repeated calls return the same fragment
         * instead of navigating again.
         */
        private BaseFragment fragment;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it applies to the views inflated there.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int setLayoutResourceID() {
            // The chat home layout is used for its chat_home_main_container, the id initFragmentId
            // hands back for the fragment.
            return R.layout.chat_home_main_activity;
        }

        @Override
        protected void initOnClicked() {
        }

        @Override
        public BaseFragment initFragment() {
            if (fragment == null) {
                // The fragment is built from its route with DYNAMIC_TYPE_WORLD under
                // DYNAMIC_TYPE_KEY.
                fragment = (BaseFragment) ARouter.getInstance().build("/dynamic_world_moment/teltero/fragment/")
                        .withString("DYNAMIC_TYPE_KEY", "DYNAMIC_TYPE_WORLD").navigation();
            }
            return fragment;
        }

        @Override
        public int initFragmentId() {
            return R.id.chat_home_main_container;
        }
    }

    /** {@code n} plain posts of the world feed. */
    private static ArrayList<RowsDTO> worldRows(int n) {
        ArrayList<RowsDTO> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each row has postId and content numbered from 0, postType 0, visibility 0 and no
            // likes. Rows are parsed with the app's GsonTools so the fields map as they do in
            // server answers.
            rows.add(GsonTools.getInstance().fromJson("{\"postId\":\"" + i + "\",\"content\":\"post " + i
                    + "\",\"postType\":\"0\",\"visibility\":0,\"isLike\":false,\"likeCount\":0}", RowsDTO.class));
        }
        return rows;
    }

    @Test
    public void aReloadOfTheWorldFeedShowsAsManyRowsAsItBrings() {
        // The host only gives the adapter an activity context. The list below is a new
        // RecyclerView that is not part of the host's layout.
        WorldHost host = Robolectric.buildActivity(WorldHost.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Three rows are bound first, then refresh swaps in one. A height of 100000 pixels lays
        // out every row, so the child count equals the rows shown.
        DynamicMomentWorldListAdp adapter = new DynamicMomentWorldListAdp(worldRows(3), new DynamicMomentWorldFrgClickRestriction(), host);
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        adapter.refresh(worldRows(1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        // Going from 3 rows to 1, exactly one child must remain: refresh replaces the rows instead
        // of adding to them.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void issuedPostIsShownInTheWorldFeedAndItsDetails() throws Exception {
        // Nova exists before the issue page opens, so the page shows Nova as the poster once it
        // has loaded.
        DynamicRoutes.ownCharacter(EMAIL, "Nova");
        DynamicIssueActivity issue = open("/dynamic_issue/teltero/activity/", DynamicIssueActivity.class, null);
        TextView who = issue.findViewById(R.id.dynamic_issue_name_tv);
        waitUntil(() -> "Nova".equals(who.getText().toString()));
        ((EditText) issue.findViewById(R.id.dynamic_issue_ed)).setText("seen by the world");
        FastClickUtil.reset();
        issue.findViewById(R.id.dynamic_issue_tv).performClick();
        // The issue page finishing marks the publish as done.
        waitUntil(issue::isFinishing);

        // signed in on the device, as the app keeps it after sign-in
        SPHelper.changeLogin(ApiApplication.getApplication(), true);
        // The profile is saved from the server's homepage answer before the feed host is built.
        ViewsTestAccount.saveProfile(ViewsTestAccount.post("/siya/user/homepage", "{}").getAsJsonObject("data"));
        WorldHost host = Robolectric.buildActivity(WorldHost.class).setup().get();
        RecyclerView feed = host.findViewById(R.id.dynamic_moment_list);
        // A one-element array lets the lambda record the row index, with -1 meaning not found yet.
        // If several rows match, the last one wins.
        int[] at = {-1};
        waitUntil(() -> {
            // The adapter's data is scanned rather than its views, so a matching row counts even
            // before it is laid out.
            List<?> rows = ((com.teltero.api.adapter.BaseRecycleAdapter<?>) feed.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                if ("seen by the world".equals(((com.teltero.been.dynamic.DynamicListEntity.RowsDTO) rows.get(i)).getContent())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // findViewHolderForAdapterPosition gives null for rows outside the laid-out 1920 pixels,
        // so layout is forced before the click.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 1920);
        FastClickUtil.reset();
        feed.findViewHolderForAdapterPosition(at[0]).itemView.performClick();

        // The row click starts the details screen through the application, where Robolectric
        // records the intent.
        Intent started = shadowOf(ApiApplication.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DynamicDetailsActivity.class.getName(), started.getComponent().getClassName());
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, started).setup().get();
        waitUntil(() -> {
            // The view is looked up inside the wait, so one that appears only after loading is
            // still found.
            TextView content = details.findViewById(R.id.dynamic_details_details_tv);
            return content != null && "seen by the world".equals(content.getText().toString());
        });
    }

    @Test
    public void anOwnPostIsDeletedFromItsDetailsOpenedFromItsCharactersPosts() throws Exception {
        long nova = DynamicRoutes.ownCharacter(EMAIL, "Nova");
        String postId = ViewsTestAccount.post("/siya/community/publish", "{\"virtualCharacterId\":\"" + nova + "\",\"content\":\"gone by noon\"}")
                .getAsJsonObject("data").get("postId").getAsString();
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/user_human_archives/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(nova)).navigation(app);
        UserHumanArchivesActivity archives = Robolectric.buildActivity(UserHumanArchivesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The more button is awaited until it exists and carries a tag, as the sign that the
        // character's posts are in.
        waitUntil(() -> archives.findViewById(R.id.user_archives_more_tv) != null && archives.findViewById(R.id.user_archives_more_tv).getTag() != null);
        FastClickUtil.reset();
        archives.findViewById(R.id.user_archives_more_tv).performClick(); // the post's menu is on its details

        // The details screen is started by the archives activity, so its intent is read from that
        // activity's shadow, not the application's.
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, shadowOf(archives).getNextStartedActivity()).setup().get();
        FastClickUtil.reset();
        details.findViewById(R.id.dynamic_details_more_tv).performClick();
        // The more menu opens a dialog. Its delete row is taken from the latest dialog and its
        // label is checked against the app's string.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_moment_delete_tv);
        assertEquals(details.getString(R.string.src_pop_delete_tv), delete.getText().toString());
        delete.performClick();
        waitUntil(details::isFinishing);
        // Once details finishes, no stored post may still carry the deleted postId.
        assertTrue(DynamicRoutes.posts().stream().noneMatch(p -> postId.equals(p.get("postId").getAsString())));
    }

    @Test
    public void postIsIssuedAndAnEmptyOneRefused() throws Exception {
        long nova = DynamicRoutes.ownCharacter(EMAIL, "Nova");
        DynamicIssueActivity issue = open("/dynamic_issue/teltero/activity/", DynamicIssueActivity.class, null);
        TextView publish = issue.findViewById(R.id.dynamic_issue_tv);
        TextView who = issue.findViewById(R.id.dynamic_issue_name_tv);
        waitUntil(() -> "Nova".equals(who.getText().toString()));
        assertFalse("an empty post can't be issued", publish.isEnabled());

        ((EditText) issue.findViewById(R.id.dynamic_issue_ed)).setText("hello world");
        // Typing text enables publish, which was disabled while the field was empty.
        assertTrue(publish.isEnabled());
        FastClickUtil.reset();
        publish.performClick();
        waitUntil(issue::isFinishing);

        List<JsonObject> posts = DynamicRoutes.posts();
        // Index 0 is taken as the post just issued. A total of 2 means exactly one post existed
        // before it.
        JsonObject newest = posts.get(0);
        assertEquals("hello world", newest.get("content").getAsString());
        assertEquals(nova, newest.get("virtualCharacterId").getAsLong());
        assertEquals(2, posts.size());
    }

    @Test
    public void aPostAddedFromACharactersArchivesGoesOutAsThatCharacter() throws Exception {
        DynamicRoutes.ownCharacter(EMAIL, "Nova");
        // Nova is made first and Vega second, and Vega's archives are opened. The post must go out
        // as Vega even though another character exists.
        long vega = DynamicRoutes.ownCharacter(EMAIL, "Vega");
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/user_human_archives/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(vega)).navigation(app);
        UserHumanArchivesActivity archives = Robolectric.buildActivity(UserHumanArchivesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Non-null user details show the archives have loaded before the add button is used.
        waitUntil(() -> archives.getUserDetails() != null);
        FastClickUtil.reset();
        archives.findViewById(R.id.user_dynamic_add_img).performClick();

        DynamicIssueActivity issue = Robolectric.buildActivity(DynamicIssueActivity.class, shadowOf(archives).getNextStartedActivity()).setup().get();
        ((EditText) issue.findViewById(R.id.dynamic_issue_ed)).setText("from Vega's page");
        // Enabled is awaited rather than asserted, since the button may turn on only after the
        // text is set.
        waitUntil(() -> issue.findViewById(R.id.dynamic_issue_tv).isEnabled());
        FastClickUtil.reset();
        issue.findViewById(R.id.dynamic_issue_tv).performClick();
        waitUntil(issue::isFinishing);
        assertEquals(vega, DynamicRoutes.posts().get(0).get("virtualCharacterId").getAsLong());
    }

    @Test
    public void postIsCollectedWithDotsAndThenHeld() throws Exception {
        // 25 dots are credited. The balance of 15 after collecting shows that 10 were taken (25 -
        // 10 = 15).
        SubscriptionRoutes.credit(EMAIL, 25);
        TextView submit = collectButton();
        assertEquals(View.VISIBLE, submit.getVisibility());
        FastClickUtil.reset();
        submit.performClick();

        // The submit click starts the transfer screen, where the collect is recorded.
        Intent started = shadowOf(ApiApplication.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DynamicTransferActivity.class.getName(), started.getComponent().getClassName());
        DynamicTransferActivity transfer = Robolectric.buildActivity(DynamicTransferActivity.class, started).setup().get();
        // The collect is awaited on the server, through the collectors of post 1, before the
        // balance is checked.
        waitUntil(() -> DynamicRoutes.collectorsOf(1).contains(EMAIL));
        assertEquals(15, SubscriptionRoutes.balance(EMAIL));
        FastClickUtil.reset();
        transfer.findViewById(R.id.dynamic_transfer_content_submit_tv).performClick();
        // The transfer submit finishes the screen at once, without a wait.
        assertTrue(transfer.isFinishing());

        // Opening the collect screen again for the same post must now show the card as held.
        TextView held = collectButton();
        assertEquals("a card held can't be bought again", View.INVISIBLE, held.getVisibility());
    }

    @Test
    public void theCollectSequenceGoesOnAfterAPauseInItsIntro() throws Exception {
        // The intro rewinds its sound each cycle, also while the sound's thread has a player with
        // no source yet. A device answers that seek with an error, as EMULATE does; Robolectric's
        // default goes on with the seek and fails on the missing media info.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        SubscriptionRoutes.credit(EMAIL, 25);
        TextView submit = collectButton();
        FastClickUtil.reset();
        submit.performClick();

        ActivityController<DynamicTransferActivity> transfer = Robolectric.buildActivity(DynamicTransferActivity.class,
                shadowOf(ApiApplication.getApplication()).getNextStartedActivity()).setup();
        // Pausing and resuming interrupts the intro; the sequence must still carry on past it.
        transfer.pause().resume();
        View intro = transfer.get().findViewById(R.id.dynamic_transfer_center_anima_start);
        waitUntil(() -> {
            // Each check advances the main looper's clock by one second so the intro's timed steps
            // run. Its view turning GONE marks the sequence moving on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return intro.getVisibility() == View.GONE;
        });
    }
}
