/*
 * Robolectric tests of UserHumanIntimacyActivity, opened through its route with the human id and
 * the intimacy JSON the stub server reports for human 1. The first test raises the score, locks
 * the intimacy at the second level through the choice dialog, and checks both the screen and the
 * server. The second removes the current level and checks that the first level is then selected.
 * The intimacy helper asks the server directly, so assertions on it see what was stored, not what
 * the page shows.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.human.adapter.UserHumanIntimacyListAdapter;
import com.teltero.human.view.activity.UserHumanIntimacyActivity;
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
 * The intimacy with a human: its levels as the server has them, and locking it at a level reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanIntimacyTest {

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
     * Fetches human 1's details and returns their intimacy object. Each call is a new request, so
     * later calls see what the page has changed.
     */
    private static JsonObject intimacy() throws Exception {
        return post("/siya/virtualcharacter/detail", "{\"virtualCharacterId\":\"1\"}").getAsJsonObject("data").getAsJsonObject("intimacy");
    }

    @Test
    public void theIntimacyIsLockedAtALevelReached() throws Exception {
        signIn("ann@example.com", 1);
        // The score is set before the intimacy is fetched, so the JSON handed to the page already
        // carries 150.
        HumanRoutes.setIntimacyScore(1L, 150);
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/user_human_intimacy/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", "1")
                .withString("INTENT_INTIMACY_INFO_KEY", intimacy().toString())
                .navigation(app);
        // The route's intent is captured instead of run, and the activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        UserHumanIntimacyActivity page = Robolectric.buildActivity(UserHumanIntimacyActivity.class, intent).setup().get();
        // Three levels are listed and, before locking, the lock title shows the unlocked string.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.user_human_intimacy_list_rv)).getAdapter().getItemCount());
        TextView lock = page.findViewById(R.id.user_human_intimacy_lock_title_tv);
        assertEquals(page.getString(R.string.user_human_intimacy_lock), lock.getText().toString());

        page.findViewById(R.id.user_human_intimacy_lock_ll).performClick();
        // The lock row opens a dialog, and getLatestDialog returns it.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        RecyclerView levels = choice.findViewById(R.id.dialog_intimacy_list_rv);
        waitUntil(() -> levels.getChildCount() == 4); // "not locked" and the three levels
        levels.getChildAt(2).performClick();       // the second level, "Friend", reached at 100
        // Confirming sends the lock. The test waits for the title to begin with the locking
        // string, and the second title then shows the level's name.
        choice.findViewById(R.id.dialog_intimacy_confirm_tv).performClick();

        waitUntil(() -> lock.getText().toString().startsWith(page.getString(R.string.user_human_intimacy_locking)));
        assertEquals("Friend", ((TextView) page.findViewById(R.id.user_human_intimacy_lock_title2_tv)).getText().toString());
        // The server now reports the intimacy as locked at level id "2". It matches the row at
        // index 2, because index 0 is the "not locked" row.
        assertTrue(intimacy().get("isLocked").getAsBoolean());
        assertEquals("2", intimacy().getAsJsonObject("currentIntimacy").get("intimacyId").getAsString());
        // Locking leaves the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void anIntimacyWithoutACurrentLevelSelectsTheFirst() throws Exception {
        signIn("ann@example.com", 1);
        JsonObject info = intimacy();
        // Without currentIntimacy the page still lists all three levels, and the first level's
        // entry is marked selected.
        info.remove("currentIntimacy");
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/user_human_intimacy/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", "1")
                .withString("INTENT_INTIMACY_INFO_KEY", info.toString())
                .navigation(app);
        UserHumanIntimacyActivity page = Robolectric.buildActivity(UserHumanIntimacyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        UserHumanIntimacyListAdapter levels = (UserHumanIntimacyListAdapter) ((RecyclerView) page.findViewById(R.id.user_human_intimacy_list_rv)).getAdapter();
        assertEquals(3, levels.getItemCount());
        assertTrue(levels.getData().get(0).isSelected());
    }
}
