/*
 * Robolectric test of HumanMemoryActivity, opened through its route for human 1 by a user signed
 * in with 2 instead of the 1 other tests use. It checks that the memory image is the two-day
 * drawable and that the chat button finishes the page.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.human.view.activity.HumanMemoryActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A human's memory prompt: it shows how long the user's VIP level keeps memories, and closes on its way to the dot packages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanMemoryTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    @Test
    public void theMemoryPromptShowsHowLongTheVipLevelKeepsMemories() throws Exception {
        // The 2 passed here, against 1 in the other tests, is what leads the prompt to show the
        // two-day image.
        signIn("ann@example.com", 2);
        HumanMemoryActivity memory = Robolectric.buildActivity(HumanMemoryActivity.class,
                HumanChapterTest.routed("/human_memory/teltero/activity/", "INTENT_HUMAN_DATA_KEY", "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\"}",
                        HumanMemoryActivity.class)).setup().get();
        ImageView days = memory.findViewById(R.id.human_memory_content_img);
        // Robolectric's shadow records which resource a drawable was created from, so the image is
        // compared by resource id.
        assertEquals(R.mipmap.human_ic_momory_two_day, shadowOf(days.getDrawable()).getCreatedFromResId());

        memory.findViewById(R.id.human_memory_chat_tv).performClick();
        // Finishing is checked right after the click, with no wait.
        assertTrue(memory.isFinishing());
    }
}
