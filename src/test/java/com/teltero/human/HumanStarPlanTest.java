/*
 * An end-to-end test of joining a human's star plan. The owner signs in, is made the owner of
 * character 1 on the stub server, and follows that character. The star plan page is then opened
 * through its route, with the character id as an extra. The join button stays disabled until the
 * agreement icon is clicked. Clicking join opens a confirmation dialog, and the server's plan
 * status for the character changes from "0" to "1" only after that dialog's confirm button is
 * clicked.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.human.view.activity.HumanStarPlanActivity;
import com.teltero.stubserver.HumanRoutes;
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
 * A human's star plan: its owner joins once the human earned the credits and the agreement is ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanStarPlanTest {

    @Before
    public void startServer() {
        // Reset follows start so server data from earlier tests is cleared.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    @Test
    public void theOwnerJoinsTheStarPlanAfterTickingTheAgreement() throws Exception {
        // signIn returns the account's JSON; its "ownerId" becomes the owner of character 1.
        String owner = signIn("owen@example.com", 1).get("ownerId").getAsString();
        HumanRoutes.setOwner(1L, owner);
        // The character is followed before the page opens, so the page loads with that state
        // already on the server.
        post("/siya/virtualcharacter/follow", "{\"virtualCharacterId\":\"1\"}");

        // HumanChapterTest.routed builds the Intent for the page's route with INTENT_HUMAN_ID_KEY
        // set to "1".
        HumanStarPlanActivity plan = Robolectric.buildActivity(HumanStarPlanActivity.class,
                HumanChapterTest.routed("/human_star_plan/teltero/activity/", "INTENT_HUMAN_ID_KEY", "1", HumanStarPlanActivity.class))
                .setup().get();
        TextView earned = plan.findViewById(R.id.human_star_plan_integral_num_tv);
        // The credits text shows "100" once the page has its data from the server.
        waitUntil(() -> "100".contentEquals(earned.getText()));
        TextView join = plan.findViewById(R.id.huamn_star_plan_join_tv);
        assertFalse("joining waits for the agreement", join.isEnabled());

        // Clicking the agreement icon enables join.
        plan.findViewById(R.id.huamn_star_plan_agrement_iv).performClick();
        assertTrue(join.isEnabled());
        // Reset just before the join click.
        FastClickUtil.reset();
        join.performClick();
        // The dialog that join opened is the latest one shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // While the dialog is open the status is still "0": joining waits for confirmation.
        assertEquals("0", post("/siya/credit/vc/homepage", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data").get("status").getAsString());
        confirm.findViewById(R.id.dialog_message_content_bt).performClick();

        // After a successful join the button is disabled and shows the joined status text.
        waitUntil(() -> !join.isEnabled() && plan.getString(R.string.human_star_plan_join_status2_tv).contentEquals(join.getText()));
        assertEquals("1", post("/siya/credit/vc/homepage", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data").get("status").getAsString());
    }
}
