/*
 * Robolectric tests of HumanMaskActivity. The first opens it through the route for human 1 and
 * waits for the server's mask. It then edits name, age and gender, saves, and checks both the
 * server's stored mask and a reopened page. The second builds the page from an intent whose human
 * is the JSON text "null" and checks that choosing a gender still reaches the presenter's entity.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.human.view.activity.HumanMaskActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mask the user wears towards a human: opened by its route, edited and saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanMaskTest {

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

    /**
     * Builds the route with human 1 as JSON and the enable flag set, and captures the started
     * intent from the application's shadow. It returns the activity after setup; each call gives a
     * separate instance.
     */
    private static HumanMaskActivity mask() {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/human_mask/teltero/activity/")
                .withString("INTENT_HUMAN_DATA_KEY", "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\"}")
                .withBoolean("INTENT_HUMAN_DATA_ENABLE_KEY", true)
                .navigation(app);
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(HumanMaskActivity.class, intent).setup().get();
    }

    @Test
    public void aMaskEditedAndSavedIsWhatTheServerKeeps() throws Exception {
        signIn("ann@example.com", 1);
        HumanMaskActivity page = mask();
        waitUntil(() -> page.getPresenter().getGravityEntity().getVirtualCharacterId() != null); // the server's mask is in
        EditText name = page.findViewById(R.id.human_mask_name_tv);
        name.setText("Captain");
        ((EditText) page.findViewById(R.id.human_mask_age_tv)).setText("31");
        // The girl option is stored as gender 1, as the server's value below shows.
        page.findViewById(R.id.human_mask_girl_layout).performClick();
        // Reset so the save click is handled right after the option click.
        FastClickUtil.reset();
        page.findViewById(R.id.human_mask_release_bt).performClick();
        waitUntil(page::isFinishing);

        // The mask is read back from the server, which keeps the alias, the age as a string, and
        // the gender as a number.
        JsonObject kept = post("/siya/gravitation/get", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data");
        assertEquals("Captain", kept.get("alias").getAsString());
        assertEquals("31", kept.get("age").getAsString());
        assertEquals(1, kept.get("gender").getAsInt());

        // A new instance loads the saved mask, and its name field shows Captain once the server's
        // data is in.
        HumanMaskActivity again = mask();
        EditText shown = again.findViewById(R.id.human_mask_name_tv);
        waitUntil(() -> "Captain".contentEquals(shown.getText()));
    }

    @Test
    public void theMaskCanBeEditedBeforeTheHumanIsKnown() {
        // The chat settings hand over their human as JSON, which is "null" until its details are in.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HumanMaskActivity.class)
                .putExtra("INTENT_HUMAN_DATA_KEY", "null")
                .putExtra("INTENT_HUMAN_DATA_ENABLE_KEY", true);
        HumanMaskActivity page = Robolectric.buildActivity(HumanMaskActivity.class, intent).setup().get();
        // With no human known, the gender choice is still stored in the presenter's entity as 1.
        page.findViewById(R.id.human_mask_girl_layout).performClick();
        assertEquals(Integer.valueOf(1), page.getPresenter().getGravityEntity().getGender());
    }
}
