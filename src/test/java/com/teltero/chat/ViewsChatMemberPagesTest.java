/*
 * Signs in accounts through ViewsTestAccount, one with 2 and one with 1, opens the chat settings
 * through ARouter as a conversation does, and then opens the mask or bond page from a settings
 * row. With 2, both pages load the character's data, save the typed alias and first-meeting text,
 * and finish, and the saved values are read back from the server. With 1, saving the mask starts
 * HumanDotInsufficientActivity instead. ViewsStubServer and ChatRoutes are reset before each test,
 * so saved data and sessions do not carry over.
 */
package com.teltero.chat;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.chat.view.activity.ChatMainSettingActivity;
import com.teltero.human.view.activity.HumanDotInsufficientActivity;
import com.teltero.human.view.activity.HumanFetterActivity;
import com.teltero.human.view.activity.HumanMaskActivity;
import com.teltero.stubserver.ChatRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mask and the bond opened from a chat's settings save for a member above the first level; below it, saving
 * leads to the enable page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsChatMemberPagesTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // ChatRoutes is reset along with the server, so the sessions it opens start fresh in each
        // test.
        ChatRoutes.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /** The settings of the chat with Mia, as the conversation opens them, and the page that the row {@code row} opens. */
    private static <T extends Activity> T fromSettings(int row, Class<T> page) {
        Application app = ApplicationProvider.getApplicationContext();
        // Navigating with the application context records the started intent on the application's
        // shadow, which is why it is read through shadowOf(app).
        ARouter.getInstance().build("/chat_main_setting/teltero/activity/")
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\"}")
                .withString("INTENT_SESSION_ID_KEY", String.valueOf(ChatRoutes.openSession(1L)))
                .navigation(app);
        // Built from the recorded intent, so the character and session extras reach the settings
        // screen.
        ChatMainSettingActivity settings = Robolectric.buildActivity(ChatMainSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FastClickUtil.reset();
        settings.findViewById(row).performClick();
        // Reset again after the click, so the opened page's own first click is taken.
        FastClickUtil.reset();
        return Robolectric.buildActivity(page, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMemberSavesTheMaskAndTheBondFromTheChatSettings() throws Exception {
        signIn("kim@example.com", 2);
        HumanMaskActivity mask = fromSettings(R.id.chat_main_setting_member_mask_ll, HumanMaskActivity.class);
        // Waits until the page's load has put the character id into the presenter's entity, then
        // edits the field.
        waitUntil(() -> mask.getPresenter().getGravityEntity().getVirtualCharacterId() != null);
        ((EditText) mask.findViewById(com.teltero.human.R.id.human_mask_name_tv)).setText("Captain");
        mask.findViewById(com.teltero.human.R.id.human_mask_release_bt).performClick();
        // The page finishing marks a successful save.
        waitUntil(mask::isFinishing);

        HumanFetterActivity bond = fromSettings(R.id.chat_main_setting_member_fetter_ll, HumanFetterActivity.class);
        waitUntil(() -> bond.getPresenter().getFetterEntity().getVirtualCharacterId() != null);
        ((EditText) bond.findViewById(com.teltero.human.R.id.human_fetter_first_tv)).setText("On a night train");
        bond.findViewById(com.teltero.human.R.id.human_fetter_release_bt).performClick();
        waitUntil(bond::isFinishing);

        // Reads the stored values straight from the server, so this checks what was saved, not
        // what the pages display.
        JsonObject kept = post("/siya/gravitation/get", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data");
        assertEquals("Captain", kept.get("alias").getAsString());
        assertEquals("On a night train", kept.get("howMeet").getAsString());
    }

    @Test
    public void belowTheSecondLevelSavingTheMaskLeadsToTheEnablePage() throws Exception {
        signIn("lou@example.com", 1);
        HumanMaskActivity mask = fromSettings(R.id.chat_main_setting_member_mask_ll, HumanMaskActivity.class);
        // Saved at once, without waiting for the page's load; the next activity the mask page
        // starts must be the enable page.
        mask.findViewById(com.teltero.human.R.id.human_mask_release_bt).performClick();
        assertEquals(HumanDotInsufficientActivity.class.getName(), shadowOf(mask).getNextStartedActivity().getComponent().getClassName());
    }
}
