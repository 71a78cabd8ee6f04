/*
 * Robolectric test of writing a chapter for human 1. The editor is opened from the intent its
 * route yields, filled in, taken on to the preview, and published from there to the stub server.
 * It also holds routed, which the other tests in this package use to turn a route path and one
 * string extra into the intent that route would start. The shared crop map of
 * CreateSiyaImgListEntity is cleared before and after each test, since the editor takes its
 * background from it.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.human.view.activity.HumanChapterDetailsActivity;
import com.teltero.human.view.activity.HumanChapterDetailsPreActivity;
import com.teltero.stubserver.HumanRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A chapter of a human: written in the editor opened by its route, previewed, and published to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanChapterTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
    }

    /**
     * Navigates through ARouter from the application context and takes the started intent from
     * Robolectric's shadow instead of running it. It asserts that an intent was started and that
     * its component is the expected class, so a wrong path fails here. The caller builds the
     * activity from the returned intent, which carries value under key.
     */
    static Intent routed(String path, String key, String value, Class<? extends Activity> type) {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build(path).withString(key, value).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aChapterWrittenIsPreviewedAndPublished() throws Exception {
        signIn("ann@example.com", 1);
        ActivityController<HumanChapterDetailsActivity> editor = Robolectric.buildActivity(HumanChapterDetailsActivity.class,
                routed("/human_chapter/teltero/activity/", "INTENT_HUMAN_DATA_KEY", "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\"}",
                        HumanChapterDetailsActivity.class)).setup();
        HumanChapterDetailsActivity page = editor.get();

        // an incomplete chapter does not go on to the preview
        page.findViewById(R.id.human_chapter_agreement_bt).performClick();
        // No started intent means the preview was not opened, since nothing has been filled in
        // yet.
        assertNull(shadowOf(page).getNextStartedActivity());

        // the background comes back from the image screen through the shared crop map
        CreateSiyaImgListEntity.CreateImgEntity image = new CreateSiyaImgListEntity.CreateImgEntity();
        // The image URL points at the stub server's base URL, read from a system property, and
        // must come back unchanged in the published chapter.
        String background = System.getProperty(ViewsStubServer.BASE_URL_PROPERTY) + "files/bg.png";
        image.setUpLoadPicUrl(background);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_BODY_CROP_TYPE", image);
        // Pausing and resuming the editor runs its resume step again, which picks up the entry
        // just put into the crop map.
        editor.pause().resume();

        ((EditText) page.findViewById(R.id.human_chapter_instruct_ed)).setText("A storm at sea");
        ((EditText) page.findViewById(R.id.human_chapter_story_prologue_ed)).setText("Hold the rope!");
        LinearLayout replies = page.findViewById(R.id.human_chapter_quick_reply_layout);
        // The quick-reply layout starts with three rows and each gets its own text. The count 3 is
        // checked again in the preview and in the saved chapter.
        assertEquals(3, replies.getChildCount());
        for (int i = 0; i < replies.getChildCount(); i++) {
            ((EditText) replies.getChildAt(i).findViewById(R.id.human_chapter_details_ed_layout_ed)).setText("reply " + i);
        }
        ((EditText) page.findViewById(R.id.human_chapter_title_ed)).setText("The storm");
        // The agreement button was already clicked once in this test, so the click state is reset
        // for this second click to be handled.
        FastClickUtil.reset();
        page.findViewById(R.id.human_chapter_agreement_bt).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("a complete chapter goes on to the preview", next);
        assertEquals(HumanChapterDetailsPreActivity.class.getName(), next.getComponent().getClassName());
        // The preview is built from the captured intent. Its prologue text and three replies show
        // that the editor's input travelled with it.
        HumanChapterDetailsPreActivity preview = Robolectric.buildActivity(HumanChapterDetailsPreActivity.class, next).setup().get();
        assertEquals("Hold the rope!", ((TextView) preview.findViewById(R.id.human_chapter_details_pre_tv)).getText().toString());
        assertEquals(3, ((RecyclerView) preview.findViewById(R.id.human_chapter_details_pre_talk_auto_list)).getAdapter().getItemCount());
        // At the preview nothing is published yet, so the server's chapter list is still empty.
        assertTrue(HumanRoutes.chapters().isEmpty());

        FastClickUtil.reset();
        preview.findViewById(R.id.title_bar_submit_tv).performClick();
        // Submitting finishes the preview. After that, exactly one chapter is stored, with the
        // title, human id, background URL and three instant replies as entered.
        waitUntil(preview::isFinishing);
        assertEquals(1, HumanRoutes.chapters().size());
        JsonObject saved = HumanRoutes.chapters().get(0);
        assertEquals("The storm", saved.get("title").getAsString());
        assertEquals("1", saved.get("virtualCharacterId").getAsString());
        assertEquals(background, saved.get("backgroundImg").getAsString());
        assertEquals(3, saved.getAsJsonArray("instantReplies").size());
    }
}
