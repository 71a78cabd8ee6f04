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
import org.robolectric.shadows.ShadowDialog;

/**
 * Story chats of the Views app against the stand-in backend: the hot stories, a play started from them, and the
 * played stories with a play deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsStoryChatTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ChatRoutes.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static Activity open(String path, Class<? extends Activity> screen) {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build(path).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aStoryStartedFromTheHotListIsAmongThePlayedStoriesUntilItsPlayIsDeleted() throws Exception {
        signIn("sam@example.com", 1);
        ChatRoutes.addStory("Lighthouse", 5, "mystery");
        ChatRoutes.addStory("Harbor", 40, "sea", "friends");

        Activity home = open("/story_chat_home_page/teltero/activity/", com.teltero.chat.view.activity.StoryChatHomeActivity.class);
        RecyclerView hot = home.findViewById(R.id.story_chat_hot_list_list_rv);
        waitUntil(() -> hot.getAdapter().getItemCount() == 2);
        View first = row(hot, 0);
        assertEquals("Harbor", ((TextView) first.findViewById(R.id.story_chat_hot_item_title_tv)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.story_chat_hot_list_null_layout).getVisibility());

        first.findViewById(R.id.story_chat_hot_item_start_rl).performClick();

        Activity used = open("/story_chat_home_use_page/teltero/activity/", com.teltero.chat.view.activity.StoryChatHomeUseActivity.class);
        RecyclerView plays = used.findViewById(R.id.story_chat_use_list_list_rv);
        waitUntil(() -> plays.getAdapter().getItemCount() == 1);
        View play = row(plays, 0);
        assertEquals("Harbor", ((TextView) play.findViewById(R.id.story_chat_hot_item_title_tv)).getText().toString());
        // a play still going on can be continued
        assertEquals(View.VISIBLE, play.findViewById(R.id.story_chat_hot_item_continue_rl).getVisibility());

        play.findViewById(R.id.story_chat_hot_item_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_content_bt).performClick();
        waitUntil(() -> plays.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, used.findViewById(R.id.story_chat_use_list_null_layout).getVisibility());
    }
}
