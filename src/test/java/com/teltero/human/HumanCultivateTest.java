/*
 * Robolectric test of HumanCultivateActivity, opened through its route for human 1 with the
 * signed-in user made its owner. It picks the first chat model in the list and saves it, then
 * checks the task counter on screen and the model name in the server's training program. The
 * shared CreateSiyaCharacterEntity instance is set to null before and after, so no character from
 * another test is present.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.human.view.activity.HumanCultivateActivity;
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
 * A human's cultivation, opened by its route: a chat model chosen and applied is kept by the server and its task is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanCultivateTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

    @Test
    public void aChatModelChosenAndAppliedCompletesItsTask() throws Exception {
        // The signed-in account is made owner of human 1 before the page is opened.
        HumanRoutes.setOwner(1L, signIn("owen@example.com", 1).get("ownerId").getAsString());
        HumanCultivateActivity page = Robolectric.buildActivity(HumanCultivateActivity.class,
                HumanChapterTest.routed("/human_cultivate/teltero/activity/", "SUBSCRIPTION_HUMAN_KEY",
                        "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\"}", HumanCultivateActivity.class)).setup().get();
        TextView done = page.findViewById(R.id.human_cultivate_num_tv);
        waitUntil(() -> "1/6".equals(done.getText().toString()));   // the human's first post

        // Tapping the model layout shows the model list. Rows exist only once the list has loaded,
        // hence the wait on both visibility and child count.
        page.findViewById(R.id.human_cultivate_model_layout).performClick();
        RecyclerView models = page.findViewById(R.id.human_cultivate_model_list);
        waitUntil(() -> models.getVisibility() == View.VISIBLE && models.getChildCount() > 0);
        models.getChildAt(0).performClick();
        // The name is read after choosing, so it is the label shown for the chosen model, later
        // compared with the server's value.
        String chosen = ((TextView) page.findViewById(R.id.human_cultivate_model_tv)).getText().toString();
        // Reset so the save click is handled right after the row click.
        FastClickUtil.reset();
        page.findViewById(R.id.human_cultivate_model_save_img).performClick();

        // Saving completes one more task, taking the counter from 1/6 to 2/6. The server's
        // training program then reports the chosen model under vcInfo.chatModel.
        waitUntil(() -> "2/6".equals(done.getText().toString()));
        JsonObject program = post("/siya/trainingprogram/detail", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data");
        assertEquals(chosen, program.getAsJsonObject("vcInfo").getAsJsonObject("chatModel").get("chatModelName").getAsString());
    }
}
